package com.fenretia.wallet.messagecenter.ui;

/**
 * inject() casts the result of generatedComponent() to this type and calls it once.
 */
public interface MessageCenterInjector {
    void injectActivity(MessageCenterActivity activity);
}
