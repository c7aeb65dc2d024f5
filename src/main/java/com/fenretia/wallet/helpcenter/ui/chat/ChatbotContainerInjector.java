package com.fenretia.wallet.helpcenter.ui.chat;

/**
 * ChatbotContainerBaseActivity casts the object from generatedComponent to this type before injecting.
 */
public interface ChatbotContainerInjector {
  void injectChatbotContainerActivity(ChatbotContainerActivity chatbotContainerActivity);
}
