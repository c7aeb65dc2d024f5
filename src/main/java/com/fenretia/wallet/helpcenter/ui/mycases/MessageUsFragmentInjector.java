package com.fenretia.wallet.helpcenter.ui.mycases;

/**
 * Cast target for yM() in HiltMessageUsFragment.injectOnce.
 */
public interface MessageUsFragmentInjector {
    void injectMessageUsFragment(MessageUsFragment messageUsFragment);
}
