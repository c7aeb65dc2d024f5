package com.fenretia.chatbot

import android.content.Context
import app.network.ApplicationConfig
import app.network.AuthTokenCallbackConfig
import app.network.ChatError
import app.network.ChatbotConfig
import app.network.FaqColorConfig
import app.network.MiawConfig
import app.network.NetworkConfig
import app.network.UserConfig
import chatbot.session.ChatbotSdkImpl
import com.fenretia.chatbot.presentation.view.chat.model.Message

/**
 * Entry point of the SDK. Callers reach the shared instance through getInstance, and listeners and
 * configuration are set on that instance.
 */
interface ChatbotSdk {

    /**
     * Optional variable of type [OnError] for handling error messages
     */
    var onErrorListener: OnError?

    /**
     * Optional variable of type [OnSessionStart] for monitoring starting of a new session
     */
    var onSessionStartListener: OnSessionStart?

    /**
     * Optional variable of type [OnMessageReceived] for monitoring new incoming messages
     */
    var onMessageReceivedListener: OnMessageReceived?

    /**
     * Optional variable of type [OnMessageSend] for monitoring outgoing messages
     */
    var onMessageSendListener: OnMessageSend?

    /**
     * Optional variable of type [OnRequestTransferToAgent] for monitoring requests for starting
     * connection with agent
     */
    var onRequestTransferToAgent: OnRequestTransferToAgent?

    /**
     * Optional variable of type [OnChatFragmentClosed] for monitoring closing event of
     * the chat fragment
     */
    var onChatFragmentClosed: OnChatFragmentClosed?

    /**
     * Variable of type [UserConfig] for providing user configuration
     */
    var userConfig: UserConfig

    /**
     * Variable of type [OnLinkClick] for handling interaction with links in chat
     */
    var onLinkClickListener: OnLinkClick?

    /**
     * Variable of type [AuthTokenCallbackConfig] for providing access token
     */
    val authTokenCallbackConfig: AuthTokenCallbackConfig

    /**
     * Provider of [FaqColorConfig] which contains color configuration for FAQ
     * messages in chat
     */
    var getFaqMessageColorConfig: () -> FaqColorConfig

    val networkConfig : NetworkConfig

    val applicationConfig: ApplicationConfig

    /**
     * Variable with true / false value for demo mode
     */
    var isDemoMode: Boolean

    /**
     * Function for SDK initialization
     * @param applicationContext current application context
     * @param config instance of [ChatbotConfig]
     */
    fun initialize(
        applicationContext: Context,
        config: ChatbotConfig
    )

    fun getAvailability(callback: ChatAvailabilityCallback)

    val featureFlagConfig: MiawConfig?

    interface OnError {
        fun onError(error: ChatError)
    }

    interface OnSessionStart {
        fun onSessionStart(message: Message.Announcement.SessionStart)
    }

    interface OnMessageReceived {
        fun onMessageReceived(message: Message)
    }

    interface OnMessageSend {
        fun onMessageSend(message: String)
    }

    interface OnRequestTransferToAgent {
        fun onRequestTransferToAgent()
    }

    interface OnChatFragmentClosed {
        fun onChatFragmentClosed()
    }

    interface OnLinkClick {
        fun onLinkClick(url: String?) : Boolean
    }

    interface ChatAvailabilityCallback {
        fun onSuccess(isAvailable: Boolean)
        fun onFailure(throwable: Throwable)
    }

    companion object {
        /**
         * Volatile lets a thread that skips the lock on the first check still see an instance
         * written inside the lock.
         */
        @Volatile
        private var instance: ChatbotSdk? = null

        // Double-checked locking for the lazily created singleton
        private fun getOrCreateInstance(): ChatbotSdk {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a ChatbotSdkImpl.
            return instance ?: synchronized(this) {
                instance ?: ChatbotSdkImpl()
                    .also { instance = it }
            }
        }

        /**
         * Clear the cached singleton instance
         */
        @JvmStatic
        fun clearInstance() {
            // The next getInstance call builds a fresh ChatbotSdkImpl. Listeners and config set on
            // the old instance are not copied over, and anyone still holding the old reference
            // keeps using it.
            instance = null
        }

        /**
         * Getter for ChatbotSdk instance
         * @return current singleton instance of ChatbotSdk
         */
        @JvmStatic
        fun getInstance(): ChatbotSdk {
            return getOrCreateInstance()
        }
    }
}
