package com.fenretia.wallet.userprofile.ui.personaldetails;

/**
 * {@link PersonalDetailsActivity} Component Injector.
 */
public interface PersonalDetailsActivityInjector {
    /**
     * injectMembers casts generatedComponent() to this type, so any other type throws ClassCastException.
     */
    void inject(PersonalDetailsActivity personalDetailsActivity);
}
