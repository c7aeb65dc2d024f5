package com.fenretia.wallet.userprofile.ui.userprofile;

/**
 * {@link UserProfileActivity} Component Injector.
 */
public interface UserProfileActivityInjector {
    /**
     * injectMembers in UserProfileBaseActivity casts generatedComponent() to this type, so any other type throws
     * ClassCastException.
     */
    void inject(UserProfileActivity activity);
}
