package com.fenretia.wallet.web.ui;

/**
 * WebViewFragmentBase casts the object from generatedComponent() to this type before injecting.
 */
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment webViewFragment);
}
