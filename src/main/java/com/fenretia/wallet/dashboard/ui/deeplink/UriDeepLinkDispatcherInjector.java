package com.fenretia.wallet.dashboard.ui.deeplink;

/**
 * Implemented by whatever generatedComponent() returns; the base activity casts to this type.
 */
public interface UriDeepLinkDispatcherInjector {
  void inject(UriDeepLinkDispatcherActivity uriDeepLinkDispatcherActivity);
}
