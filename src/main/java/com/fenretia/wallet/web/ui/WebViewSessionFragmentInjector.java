package com.fenretia.wallet.web.ui;

/**
 * WebViewSessionFragmentBase casts the object from generatedComponent() to this type before injecting.
 */
public interface WebViewSessionFragmentInjector {
    void injectWebViewSessionFragment(WebViewSessionFragment webViewSessionFragment);
}
