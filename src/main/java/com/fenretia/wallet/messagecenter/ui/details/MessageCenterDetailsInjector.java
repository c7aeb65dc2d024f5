package com.fenretia.wallet.messagecenter.ui.details;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() throws.
 */
public interface MessageCenterDetailsInjector {
    void injectActivity(MessageCenterDetailsActivity activity);
}
