package com.fenretia.wallet.web.ui;

/**
 * WebActivityBase casts the object from generatedComponent() to this type before injecting.
 */
public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
