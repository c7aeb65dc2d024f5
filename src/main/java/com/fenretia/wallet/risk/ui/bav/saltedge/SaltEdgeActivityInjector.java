package com.fenretia.wallet.risk.ui.bav.saltedge;

/**
 * The base activity casts generatedComponent() to this type and calls inject once.
 */
public interface SaltEdgeActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(SaltEdgeActivity activity);
}
