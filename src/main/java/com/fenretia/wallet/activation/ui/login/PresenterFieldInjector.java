/*
 * Static helper that stores the given WebNavigator in the webViewFlow field of a
 * BaseLoginActivity, for any view and presenter pair.
 */
package com.fenretia.wallet.activation.ui.login;

import welsavik.WebNavigator;

public final class PresenterFieldInjector<V extends AuthView, P extends AuthPresenterContract<V>> {
    public static <V extends AuthView, P extends AuthPresenterContract<V>> void injectDependency(
            BaseLoginActivity<V, P> target,
            WebNavigator webNavigator
    ) {
        target.webViewFlow = webNavigator;
    }
}
