package com.fenretia.wallet.loyalty.ui.enroll;

import androidx.annotation.NonNull;

public interface LoyaltyEnrollmentFragmentInjector {

    /**
     * InjectableLoyaltyEnrollmentFragment casts the object from generatedComponent() to this type.
     */
    void injectLoyaltyEnrollmentFragment(@NonNull LoyaltyEnrollmentFragment injectableFragment);
}
