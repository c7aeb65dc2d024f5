package com.fenretia.wallet.withdraw.ui.addinterac;

/**
 * AddInteracBaseActivity casts yM() to this type, so that object must implement it.
 */
public interface AddInteracInjector {
    void inject(AddInteracActivity addInteracActivity);
}
