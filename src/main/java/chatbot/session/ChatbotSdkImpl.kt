/*
 * Holds the chatbot SDK's listeners and configuration, and serves config values, an availability
 * check and a GIF-capable image loader. initialize must run first, because it stores the context
 * and config and creates the ChatbotModule that getAvailability queries. The config properties and
 * the image loader are lazy, so each one reads its source once on first access and keeps that
 * value.
 */
package chatbot.session

import android.content.Context
import android.os.Build
import app.network.ApplicationConfig
import app.network.AuthTokenCallbackConfig
import app.network.ChatbotConfig
import app.network.FaqColorConfig
import app.network.MiawConfig
import app.network.NetworkConfig
import app.network.UserConfig
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.internal.di.ChatbotModule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class ChatbotSdkImpl : ChatbotSdk {
    // NOTE: region Accessors

    override var onSessionStartListener: ChatbotSdk.OnSessionStart? = null
    override var onRequestTransferToAgent: ChatbotSdk.OnRequestTransferToAgent? = null
    override var onMessageSendListener: ChatbotSdk.OnMessageSend? = null
    override var onMessageReceivedListener: ChatbotSdk.OnMessageReceived? = null
    override var onLinkClickListener: ChatbotSdk.OnLinkClick? = null
    override var onErrorListener: ChatbotSdk.OnError? = null
    override var onChatFragmentClosed: ChatbotSdk.OnChatFragmentClosed? = null

    override lateinit var getFaqMessageColorConfig: () -> FaqColorConfig
    override lateinit var userConfig: UserConfig

    override var isDemoMode: Boolean = false

    lateinit var chatbotModule : ChatbotModule
    lateinit var applicationContext: Context
    private lateinit var config: ChatbotConfig
    /**
     * SupervisorJob stops one failed child from cancelling the scope's other coroutines, and the
     * work runs on Dispatchers.Default.
     */
    internal val scope: CoroutineScope =
        CoroutineScope(SupervisorJob(null) + Dispatchers.Default)

    // NOTE: region Internals

    fun hasFaqMessageColorConfig() = ::getFaqMessageColorConfig.isInitialized

    /**
     * These checks let callers test a lateinit before reading it, since reading an unset one
     * throws.
     */
    fun hasUserConfig() = ::userConfig.isInitialized

    // NOTE: region Chatbot initialization && configuration

    override fun initialize(applicationContext: Context, config: ChatbotConfig) {
        this.applicationContext = applicationContext
        this.config = config
        // Each call builds a fresh ChatbotModule that replaces the previous one.
        chatbotModule = ChatbotModule()
    }

    // Application Config
    override val applicationConfig: ApplicationConfig by lazy {
        // Read once, on first access. Reading it before initialize throws, and a later initialize
        // leaves the cached value unchanged.
        config.applicationConfig
    }

    // Network Config
    override val networkConfig: NetworkConfig by lazy {
        config.networkConfig
    }

    // Auth callback config
    override val authTokenCallbackConfig: AuthTokenCallbackConfig by lazy {
        config.authTokenCallbackConfig
    }

    // Feature Flag Config
    override val featureFlagConfig: MiawConfig? by lazy {
        config.featureFlagConfig
    }

    override fun getAvailability(callback: ChatbotSdk.ChatAvailabilityCallback) {
        val exceptionHandler = AvailabilityExceptionHandler(
            CoroutineExceptionHandler,
            callback
        )
        // Uses a new scope instead of the scope field, so failures from the repository call go to
        // onFailure. No dispatcher is given, so the block runs on Dispatchers.Default.
        CoroutineScope(exceptionHandler).launch {
            val living = chatbotModule.remoteRepository.isVirtualAssistantAvailable(
                config.applicationConfig.language
            )
            // Runs on the coroutine's background thread, not the main thread.
            callback.onSuccess(living)
        }
    }

    // Image loader

    // Init must be called before accessing this
    internal val imageLoader: ImageLoader by lazy {
        // Reads applicationContext, so a first access before initialize throws.
        val builder = ImageLoader.Builder(applicationContext)
        val registryBuilder = ComponentRegistry.Builder()

        // GIFs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registryBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            registryBuilder.add(GifDecoder.Factory())
        }

        builder.components(registryBuilder.build()).build()
    }
}
