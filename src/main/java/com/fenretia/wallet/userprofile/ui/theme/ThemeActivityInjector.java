package com.fenretia.wallet.userprofile.ui.theme;

/**
 * {@link ThemeActivity} Component Injector.
 */
public interface ThemeActivityInjector {
    /**
     * injectMembers casts generatedComponent() to this type, so any other type throws ClassCastException.
     */
    void inject(ThemeActivity activity);
}
