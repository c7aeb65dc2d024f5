/*
 * Presenter contract for a ChatbotContainerView that initialises, shows ChatError values and
 * handles chat-fragment closing.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import app.network.ChatError
import app.mvp.MvpPresenter

interface ChatbotContract : MvpPresenter<ChatbotContainerView> {
    fun showError(chatbotError: ChatError)
    fun init()
    fun onChatFragmentClosed()
}
