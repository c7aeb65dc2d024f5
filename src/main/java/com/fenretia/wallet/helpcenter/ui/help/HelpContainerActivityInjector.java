package com.fenretia.wallet.helpcenter.ui.help;

/**
 * Cast target for yM() in HiltHelpContainerActivity.injectOnce.
 */
public interface HelpContainerActivityInjector {
    void injectHelpContainer(HelpContainerActivity helpContainerActivity);
}
