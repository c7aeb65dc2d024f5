package com.fenretia.wallet.withdraw.ui.addinterac;

/**
 * AddInteracBaseActivity casts generatedComponent() to this type, so that object must implement it.
 */
public interface AddInteracInjector {
    void inject(AddInteracActivity addInteracActivity);
}
