package com.fenretia.wallet.web.ui;

/**
 * WebActivityBase casts the object from yM() to this type before injecting.
 */
public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
