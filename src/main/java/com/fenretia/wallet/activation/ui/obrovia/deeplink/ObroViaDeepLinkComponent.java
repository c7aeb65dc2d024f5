/*
 * Single injection method, reached from ObroViaDeepLinkBaseActivity.injectActivity through a cast
 * of the generated component.
 */
package com.fenretia.wallet.activation.ui.obrovia.deeplink;

public interface ObroViaDeepLinkComponent {
    void inject(ObroViaDeepLinkDispatcherActivity activity);
}
