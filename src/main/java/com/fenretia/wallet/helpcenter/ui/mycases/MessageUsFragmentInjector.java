package com.fenretia.wallet.helpcenter.ui.mycases;

/**
 * Cast target for generatedComponent() in HiltMessageUsFragment.injectOnce.
 */
public interface MessageUsFragmentInjector {
    void injectMessageUsFragment(MessageUsFragment messageUsFragment);
}
