/*
 * The presenter behind ChatbotContainerActivity. init must put the session email into the chatbot
 * configuration before it asks the view to show the chat. Chat errors and the chat-closed event
 * are turned into view calls.
 */
package com.fenretia.wallet.helpcenter.ui.chat

import app.network.ChatError
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.ui.chat.util.ChatbotConfigurator
import app.auth3.ModelProvider as PresenterFacade
import session.SessionStorage

class ChatbotPresenter(
    presenterFacade: PresenterFacade,
    private val sessionStorage: SessionStorage,
    private val chatbotConfigurator: ChatbotConfigurator
) : BasePresenter<ChatbotContainerView>(presenterFacade), ChatbotContract {

    override fun showError(chatbotError: ChatError) {
        // General, Server and Technical errors all share the generic error. Only Unauthorized
        // shows credentials expired.
        when (chatbotError) {
            is ChatError.General, is ChatError.Server, is ChatError.Technical -> {
                applyOnView { showGeneralError() }
            }
            is ChatError.Unauthorized -> {
                applyOnView { showCredentialsExpired() }
            }
        }
    }

    override fun init() {
        val email = sessionStorage.email
        // When the email is null, only a log line is written; the view gets no call, so
        // showChatFragment never installs the SDK listeners.
        if (email != null) {
            chatbotConfigurator.updateUserEmail(email)
            analyticsTracker.logger().log("successfully configured chat")
            applyOnView { showChatFragment() }
        } else {
            analyticsTracker.logger().log("email is null, unable to open chat")
        }
    }

    override fun onChatFragmentClosed() {
        applyOnView { closeScreen() }
    }
}
