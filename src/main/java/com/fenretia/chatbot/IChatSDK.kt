package com.fenretia.chatbot

import android.app.Application
import com.fenretia.chatbot.presentation.view.chat.model.Message
import retrofit2.Retrofit

/**
 * Setup contract that ChatSDK implements. Call configure first: it is the only place that stores
 * the context, brand and language the other calls depend on. setBrand and setLanguage are declared
 * only on ChatSDK, so code holding just an IChatSDK cannot change them after configure. ChatSDK
 * keeps each nested listener as a nullable property, and null means no listener is set.
 */
interface IChatSDK {

    /**
     * Use to set the brand, associated with a dedicated personnalized AI assistant supplied by the server.
     * @param application The android Application instance.
     * @param brand Brand to be used from server.
     * @param language Language to be used on labels and SDK flow i.e. (en, pt, es).
     */
    fun configure(application: Application, brand: String, language: String)

    /**
     * Obtain the availability of the chat for a specific language.
     * @param callback Where to receive the result.
     */
    fun getAvailability(callback: ChatAvailabilityCallback)

    /**
     * Use this flag to tell sdk that you are using a demo app or not.
     * @param enable Boolean with true for enabling demo mode and false for disabling it.
     */
    fun setDemoMode(enable: Boolean)

    /**
     * Use this flag to verify if demo mode is enabled for not.
     * @return True if it is enabled and false if it is disabled.
     */
    fun isDemoMode(): Boolean

    /**
     * Set a main and optional polling Retrofit.Builder for usage within the SDK for the client socket connection.
     */
    fun setRetrofitBuilders(defaultRetrofitBuilder: Retrofit.Builder?, polling: Retrofit.Builder?)

    /**
     * Set's user id and email to be used by SDK in order to identify it during agent interaction.
     * @param id String containing user id.
     * @param email String containing user email.
     */
    fun setUser(id: String, email: String)

    /** Interface to define the result type of the request of ChatSDK.getAvailability() */
    interface ChatAvailabilityCallback {
        /** Callback when the request was successful.
         * @property isAvailable True if the chat is available for the selected language.*/
        fun onSuccess(isAvailable: Boolean)

        /** Callback when the request wasn't successful. [throwable] has the reason. */
        fun onFailure(throwable: Throwable)
    }

    /**
     * Interface definition to get informed when something went wrong.
     */
    interface OnError : OnChatSdkListener {
        /** Called when the request fails. [ex] has more information.*/
        fun onError(ex: Exception)
    }

    /**
     * Interface definition to get when chat is closing. Has callback to give the user opportunity to interact with chat before closing it.
     */
    interface OnChatCloseWarning : OnChatSdkListener {
        /** Called before the chat checking if the user wants to close the fragment.
         * Use the [func] to notify the SDK about the user final decision.
         *
         * @property func True if the user wants close the chat fragment and false to continue the chat.
         */
        fun onChatCloseWarning(func: (Boolean) -> Unit)
    }

    /**
     * Interface definition to get when chat fragment closes.
     */
    interface OnChatFragmentClosed : OnChatSdkListener {
        /** Called right after the chat fragment is closed.*/
        fun onChatFragmentClosed()
    }

    /**
     * Interface definition to get when a new chat session starts.
     */
    interface OnSessionStart : OnChatSdkListener {
        /** Called when a new session starts. Gives the [Message.Announcement.SessionStart] used to start the session*/
        fun onSessionStart(message: Message.Announcement.SessionStart)
    }

    /**
     * Interface definition to get when a message from the client is sent.
     */
    interface OnMessageSend : OnChatSdkListener {
        /** Called when a new message from the user is sent. [message] */
        fun onMessageSend(message: String)
    }

    /**
     * Interface definition to get when a message from the IA Agent is received. Returns a [Message] containing more details.
     */
    interface OnMessageReceived : OnChatSdkListener {
        /** Called when a new message is received by the user. Gives a [Message] containing more details.*/
        fun onMessageReceived(message: Message)
    }

    /**
     * Interface definition to get when a URL link is clicked.
     */
    interface OnLinkClick : OnChatSdkListener {
        /**
         * Called when a URL link is clicked.
         * @property url Url of the clicked link.
         */
        fun onLinkClick(url: String?): Boolean
    }

    /**
     * Interface definition to get wanting to handle error when uploading a file.
     */
    interface OnFileSendError : OnChatSdkListener {
        /** Outputs information about the exception that occurred when the upload of file has failed.*/
        fun onFileSendError(ex: Exception, func: (Int) -> Unit)
    }

    /**
     * Interface definition to get when the transfer to agent was requested.
     */
    interface OnRequestTransferToAgent : OnChatSdkListener {
        /** Called when the transfer to agent is requested.*/
        fun onRequestTransferToAgent()
    }

    /**
     * Marker type with no members. Every listener interface here extends it, so they all share one
     * supertype. It adds no callbacks, so implementing only this interface receives no events.
     */
    interface OnChatSdkListener
}
