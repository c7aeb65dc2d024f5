package com.fenretia.wallet.risk.ui.quaririx.occupation.search;

/**
 * generatedComponent() must return an object of this type, or injectActivity fails its cast.
 */
public interface OccupationSearchInjector {
    void inject(OccupationSearchActivity occupationSearchActivity);
}
