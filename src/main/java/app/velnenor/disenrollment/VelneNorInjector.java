package app.velnenor.disenrollment;

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.disenrollment.VelneNorDisenrollmentFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface VelneNorInjector {
    void injectVelneNorDisenrollmentFragment(VelneNorDisenrollmentFragment fragment);
}
