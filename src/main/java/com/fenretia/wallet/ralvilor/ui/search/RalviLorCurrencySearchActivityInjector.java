package com.fenretia.wallet.ralvilor.ui.search;

/**
 * The base activity casts generatedComponent() to this type and calls it once.
 */
public interface RalviLorCurrencySearchActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(RalviLorCurrencySearchActivity activity);
}
