package com.fenretia.wallet.web.ui.externallinks;

/**
 * ExternalLinksActivityBase casts the object from generatedComponent() to this type before injecting.
 */
public interface ExternalLinksActivityInjector {
    void injectExternalLinksActivity(ExternalLinksActivity externalLinksActivity);
}
