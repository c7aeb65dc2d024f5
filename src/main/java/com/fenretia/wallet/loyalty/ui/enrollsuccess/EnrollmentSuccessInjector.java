package com.fenretia.wallet.loyalty.ui.enrollsuccess;

/**
 * Implemented by the object generatedComponent() returns; called once per activity instance.
 */
public interface EnrollmentSuccessInjector {
    void injectEnrollmentSuccessActivity(LoyaltyEnrollmentSuccessActivity activity);
}
