/*
 * HiltDeviceFingerprintFragment casts its generated component to this type so it can inject a
 * DeviceFingerprintFragment.
 */
package threeds.ui.hilt;

import com.fenretia.wallet.threeds.ui.v2.fingerprint.DeviceFingerprintFragment;

public interface DeviceFingerprintFragmentInjector {
  void inject(DeviceFingerprintFragment fragment);
}
