/*
 * Writes the injected WebNavigator straight into the fragment's webViewFlow field; a null instance
 * throws NullPointerException.
 */
package app.velnenor.disenrollment;

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.disenrollment.VelneNorDisenrollmentFragment;

import welsavik.WebNavigator;

public final class VelneNorFragmentFields {
    public static void setVelneNorDependency(VelneNorDisenrollmentFragment instance, WebNavigator velneNorDependency) {
        instance.webViewFlow = velneNorDependency;
    }
}
