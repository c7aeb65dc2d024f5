/*
 * Static helper that stores the given DeepLinkLauncher in the postLoginFlow field of a
 * BaseLoginActivity2, for any PinView and PinPresenter pair.
 */
package com.fenretia.wallet.activation.ui.login;

import app.navigation.DeepLinkLauncher;

public final class SecondaryPresenterFieldInjector<V extends PinView, P extends PinPresenter<V>> {
    public static <V extends PinView, P extends PinPresenter<V>> void injectDependency(
            BaseLoginActivity2<V, P> target,
            DeepLinkLauncher deepLinkLauncher
    ) {
        target.postLoginFlow = deepLinkLauncher;
    }
}
