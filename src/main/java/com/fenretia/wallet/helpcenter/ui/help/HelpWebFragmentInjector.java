package com.fenretia.wallet.helpcenter.ui.help;

/**
 * Cast target for yM() in HiltHelpWebFragment.injectOnce.
 */
public interface HelpWebFragmentInjector {
  void injectHelpWebFragment(HelpWebFragment helpWebFragment);
}
