package com.fenretia.wallet.helpcenter.ui.chat;

/**
 * ChatbotBaseFragment casts the object from generatedComponent to this type before injecting.
 */
public interface ChatbotFragmentInjector {
  void injectChatbotFragment(ChatbotFragment chatbotFragment);
}
