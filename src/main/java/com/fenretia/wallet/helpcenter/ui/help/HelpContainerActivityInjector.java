package com.fenretia.wallet.helpcenter.ui.help;

/**
 * Cast target for generatedComponent() in HiltHelpContainerActivity.injectOnce.
 */
public interface HelpContainerActivityInjector {
    void injectHelpContainer(HelpContainerActivity helpContainerActivity);
}
