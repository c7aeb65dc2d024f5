package com.fenretia.wallet.helpcenter.ui.help;

/**
 * Cast target for generatedComponent() in HiltHelpWebFragment.injectOnce.
 */
public interface HelpWebFragmentInjector {
  void injectHelpWebFragment(HelpWebFragment helpWebFragment);
}
