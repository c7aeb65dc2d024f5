/*
 * Presents the chatbot container. init configures the chatbot with the stored session email and
 * tells the view the chat is ready. Confirmations and chat errors are passed to the view through
 * applyOnView, and general exceptions go to notifyError. Without an email, init only logs, so
 * markChatReady is never called.
 */
package com.fenretia.wallet.contactus.ui.chat

import com.fenretia.wallet.base.ui.BasePresenter
import session.SessionStorage
import chatbot.ChatbotContainerContract
import chatbot.ChatbotContainerView
import chatbotconfig.ChatbotConfiguratorAndroidHelper
import app.auth3.ModelProvider as PresenterFacade

class ChatbotContainerPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage,
    private val chatbotConfiguratorAndroidHelper: ChatbotConfiguratorAndroidHelper,
) : BasePresenter<ChatbotContainerView>(presenterFacade),
    ChatbotContainerContract {

    /**
     * The callback goes to the view unchanged, and the view decides how to answer it.
     */
    override fun confirmChat(confirmation: (Boolean) -> Unit) {
        applyOnView { forwardConfirmation(confirmation) }
    }

    override fun init() {
        sessionStorage.email?.let { email ->
            chatbotConfiguratorAndroidHelper.configure(email)
            facade().logger().i("successfully configured chat")
            applyOnView { markChatReady() }
        } ?: facade().logger().i("email is null, unable to open chat")
    }

    override fun onError(ex: Exception) {
        notifyError(ex)
    }

    override fun onChatError() {
        applyOnView { showChatError() }
    }
}
