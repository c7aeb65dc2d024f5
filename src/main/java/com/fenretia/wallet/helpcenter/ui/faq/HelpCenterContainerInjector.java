package com.fenretia.wallet.helpcenter.ui.faq;

/**
 * HelpCenterBaseActivity casts the object from generatedComponent to this type before injecting.
 */
public interface HelpCenterContainerInjector {
  void injectHelpCenterContainerActivity(HelpCenterContainerActivity helpCenterContainerActivity);
}
