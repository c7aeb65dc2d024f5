package com.fenretia.wallet.userprofile.ui.itemselector;

/**
 * Implemented by whatever generatedComponent() returns. injectMembers calls it at most once per activity.
 */
public interface ItemSelectorInjector {
  void inject(ItemSelectorActivity instance);
}
