package com.fenretia.wallet.referafriend.ui;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts it to this type.
 */
public interface RafActivityInjector {

    /**
     * Injects the dependencies of the activity.
     *
     * @param activity the activity that requests injection.
     */
    void inject(RafActivity activity);
}
