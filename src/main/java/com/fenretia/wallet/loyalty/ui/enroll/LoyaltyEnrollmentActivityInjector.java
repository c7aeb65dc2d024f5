package com.fenretia.wallet.loyalty.ui.enroll;

import androidx.annotation.NonNull;

/**
 * Injects a {@link LoyaltyEnrollmentContainerActivity}.
 */
public interface LoyaltyEnrollmentActivityInjector {

    /**
     * InjectableLoyaltyEnrollmentActivity casts the object from generatedComponent() to this type.
     */
    void injectEnrollmentContainer(@NonNull LoyaltyEnrollmentContainerActivity injectableFragment);
}
