package com.fenretia.chatbot

import android.app.Application
import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.fenretia.chatbot.internal.di.ChatbotModule as ChatSDKModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import app.network.FaqColorConfig as FaqMessageColorConfig

/**
 * Class used to setup the Chat SDK and enabling the communication between the user and an IA agent.
 */
object ChatSDK : IChatSDK {

    /**
     * Set only by configure. Reading it, or applicationContext, applicationLanguage or
     * applicationBrand, before configure runs throws UninitializedPropertyAccessException.
     */
    internal lateinit var chatSDKModule: ChatSDKModule
    internal lateinit var applicationContext: Context
    internal lateinit var applicationLanguage: String
    internal lateinit var applicationBrand: String
    /**
     * Set only by setUser, so userId and userEmail throw if read before that call.
     */
    internal lateinit var userId: String
    internal lateinit var userEmail: String
    /**
     * Null until setRetrofitBuilders supplies a builder.
     */
    internal var defaultRetrofitBuilder: Retrofit.Builder? = null
    internal var pollingRetrofitBuilder: Retrofit.Builder? = null
    internal var demoMode: Boolean = false

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope itself.
     */
    internal val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Image loader with animated image support: ImageDecoder on API 28+, GifDecoder below.
    internal val imageLoader: ImageLoader by lazy {
        // Lazy reads applicationContext on first access, so that access must come after configure.
        // If it throws, lazy keeps no value and tries again on the next access.
        ImageLoader.Builder(applicationContext)
                .components(ComponentRegistry.Builder().run {
                    // ImageDecoderDecoder needs API 28 (P); older devices fall back to GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        this.add(ImageDecoderDecoder.Factory())
                    else this.add(GifDecoder.Factory())
                }
                        .build())
                .build()
    }
    /**
     * lateinit function type, so calling it before assignment throws.
     */
    lateinit var getFaqMessageColorConfig: () -> FaqMessageColorConfig

    /**
     * Interface to get if something went wrong in one chat message.
     * Use [ChatSDK.onErrorListener] to set this listener.
     * @See onErrorListener
     */
    var onErrorListener: IChatSDK.OnError? = null

    /**
     * Interface to get when chat fragment closing.
     * Use [ChatSDK.onChatFragmentClosed] to set this listener.
     * @See onChatFragmentClosed
     */
    var onChatFragmentClosed: IChatSDK.OnChatFragmentClosed? = null

    /**
     * Interface to get when a new chat session starts.
     * Use [ChatSDK.onSessionStartListener] to set this listener.
     * @See onSessionStartListener
     */
    var onSessionStartListener: IChatSDK.OnSessionStart? = null

    /**
     * Interface to get when a message from the client is sent.
     * Returns String.
     * Use [ChatSDK.onMessageSendListener] to set this listener.
     * @See onMessageSendListener
     */
    var onMessageSendListener: IChatSDK.OnMessageSend? = null

    /**
     * Interface to get when message from IA Agent is received.
     * Returns [Message].
     * Use [ChatSDK.onMessageReceivedListener] to set this listener.
     * @See onMessageReceivedListener
     */
    var onMessageReceivedListener: IChatSDK.OnMessageReceived? = null

    /**
     * Interface to get when a URL link in the chat is clicked.
     * Use [ChatSDK.onLinkClickListener] to set this listener.
     * @See onLinkClickListener
     */
    var onLinkClickListener: IChatSDK.OnLinkClick? = null

    /**
     * Interface to get when there are errors when uploading a file.
     * Use [ChatSDK.onFileSendErrorListener] to set this listener.
     * @See onFileSendErrorListener
     */
    var onFileSendErrorListener: IChatSDK.OnFileSendError? = null

    /**
     * Interface to get when the transfer to agent was requested.
     * Use [ChatSDK.onRequestTransferToAgent] to set this listener.
     * @See onRequestTransferToAgent
     */
    var onRequestTransferToAgent: IChatSDK.OnRequestTransferToAgent? = null

    /**
     * Interface to get when the chat is being closed so the user has a chance to interact with the chat before closing it.
     * Use [ChatSDK.onChatCloseWarning] to set this listener.
     * @See onChatCloseWarning
     */
    var onChatCloseWarning: IChatSDK.OnChatCloseWarning? = null

    /**
     * Every call builds a new ChatSDKModule, replacing the previous one. Holding the application
     * context keeps this singleton from referencing an Activity.
     */
    override fun configure(application: Application, brand: String, language: String) {
        applicationContext = application.applicationContext
        applicationBrand = brand
        applicationLanguage = language
        chatSDKModule = ChatSDKModule()
    }

    override fun getAvailability(callback: IChatSDK.ChatAvailabilityCallback) {
        // Each call gets its own scope. With no dispatcher given, the callbacks run on a
        // Dispatchers.Default thread, not the main thread. Anything thrown inside the block goes
        // to onFailure, including an uninitialized applicationLanguage or an exception from
        // onSuccess.
        CoroutineScope(CoroutineExceptionHandler { _, throwable ->
            callback.onFailure(throwable)
        }).launch {
            callback.onSuccess(chatSDKModule.remoteRepository.isVirtualAssistantAvailable(applicationLanguage))
        }
    }

    override fun setDemoMode(enable: Boolean) {
        demoMode = enable
    }

    override fun isDemoMode(): Boolean {
        return demoMode
    }

    override fun setUser(id: String, email: String) {
        userId = id
        userEmail = email
    }

    /**
     * Passing null clears a builder that was set earlier.
     */
    override fun setRetrofitBuilders(defaultRetrofitBuilder: Retrofit.Builder?, polling: Retrofit.Builder?) {
        this.defaultRetrofitBuilder = defaultRetrofitBuilder
        this.pollingRetrofitBuilder = polling
    }

    /**
     * Enables you to set the brand associated with the dedicated AI assistant on the server.
     * @param brand The brand key for the AI assistant configuration.
     */
    fun setBrand(brand: String) {
        // Overrides the brand from configure without rebuilding chatSDKModule.
        applicationBrand = brand
    }

    /**
     * Override the language value used to load chat configurations.
     * Example of values: "en", "fr", "de"
     */
    fun setLanguage(language: String) {
        // Overrides the language from configure. getAvailability reads it when its coroutine runs,
        // so a call made during a request can still change the language that request uses.
        applicationLanguage = language
    }
}
