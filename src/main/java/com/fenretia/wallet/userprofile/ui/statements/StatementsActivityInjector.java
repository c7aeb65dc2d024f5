package com.fenretia.wallet.userprofile.ui.statements;

/**
 * {@link ReportsAndStatementsActivity} Component Injector.
 */
public interface StatementsActivityInjector {
    /**
     * injectMembers casts generatedComponent() to this type, so any other type throws ClassCastException.
     */
    void inject(ReportsAndStatementsActivity activity);
}
