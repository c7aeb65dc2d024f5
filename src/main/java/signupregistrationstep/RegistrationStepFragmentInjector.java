/*
 * Field injection for ObroViaRegistrationStepFragment, setting its progress icon helper from a
 * static method.
 */
package signupregistrationstep;

import com.fenretia.wallet.obrovia.ui.registrationstep.ObroViaRegistrationStepFragment;
import com.fenretia.wallet.obrovia.ui.registrationstep.utils.RegistrationProgressIconGeneratorAndroidHelper;

public final class RegistrationStepFragmentInjector {
  /**
   * Must run before the fragment first uses the helper; a null argument is stored as is.
   */
  public static void injectRegistrationProcessIconGeneratorHelper(
      ObroViaRegistrationStepFragment instance,
      RegistrationProgressIconGeneratorAndroidHelper registrationProgressIconGeneratorAndroidHelper) {
    // Writes the field directly, so it must stay non-private on the fragment.
    instance.registrationProgressIconGeneratorAndroidHelper = registrationProgressIconGeneratorAndroidHelper;
  }
}
