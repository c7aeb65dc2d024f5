/*
 * Builds the chatbot's collaborators lazily and wires them into one ChatbotComponents exposed as
 * controller. Settings come from ChatbotSdk.getInstance() (auth token mode, network config) and
 * ChatbotSdkAccessor.getSdkImpl() (application context, demo mode, feature flags). Both are read
 * only when a property is first touched, so the SDK must be set up before that. Two ChatbotService
 * instances share one parameter builder and differ only in timeout. Demo mode swaps the live-agent
 * and message repositories for mock ones. Each lazy runs once and is then shared, so properties
 * may refer to ones declared further down.
 */
package com.fenretia.chatbot.internal.di

import android.content.res.Resources
import chatbot.api.ChatbotService
import app.attachment2.FailureMessageMapper
import chatbot.ChatAvailabilityRepositoryImpl as ChatAvailabilityRepository
import chatbot.ChatFileUploader
import chatbot.ChatFileUploaderImpl
import chatbot.ChatMessageRepository
import chatbot.LiveAgentRepository
import chatbot.LiveAgentRepositoryImpl
import chatbot.MessagesRepositoryImpl
import chatbot.VirtualAssistantAvailability
import com.google.gson.GsonBuilder
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.internal.data.api.deserializer.AgentMessageDeserializer
import com.fenretia.chatbot.internal.data.api.deserializer.BotMessageDeserializer
import com.fenretia.chatbot.internal.data.api.request.FileMultipartBodyListMapper
import com.fenretia.chatbot.internal.data.cache.MessagesLocalCache
import com.fenretia.chatbot.internal.data.poll.MessagesPoller
import com.fenretia.chatbot.internal.data.repository.mock.MockBotMessageProvider
import com.fenretia.chatbot.internal.model.agent.base.AgentMessage
import com.fenretia.chatbot.internal.model.bot.base.BotMessage
import com.fenretia.chatbot.internal.network.authenticators.MultiTokenAuthenticator
import com.fenretia.chatbot.internal.network.authenticators.SingleTokenAuthenticator
import com.fenretia.chatbot.internal.network.interceptors.MultiTokenAuthenticationRequestInterceptor
import com.fenretia.chatbot.internal.network.interceptors.SingleTokenAuthenticationRequestInterceptor
import com.fenretia.chatbot.internal.utils.audio.AudioPlayerAndroidHelper
import com.fenretia.chatbot.internal.utils.file.FileValidator
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import app.network.AuthTokenCallbackConfig
import components.ChatbotComponents
import core.MessageEventHandler
import app.dialog3.DialogDataFactory
import dispatchers.DispatcherProvider
import app.chatbot.errors.ChatbotErrorHandler
import app.failure.HttpErrorTranslator
import app.failure.RequestErrorHandler
import app.file.FileCreatorAndroidHelper
import app.file.MimeTypeMapper
import network.headers2.HeaderInterceptor
import mapper.error.ErrorMapper
import app.mock.message.LiveAgentDemoScript
import app.mock.message.MockMessageRepositoryImpl
import app.mock.message.NoOpChatLifecycleListener
import okhttp3.Authenticator
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory
import chatbot.session.ChatbotSdkAccessor
import app.session.Session as SessionState
import app.sound.SoundResource
import app.storage.DefaultSessionKeyFormatter
import app.storage.FileQueue
import app.storage.InMemoryFileQueue
import app.storage.KeyValueStore
import app.storage.MessageHistory
import app.storage.SessionKeyFormatter
import app.storage.SharedPreferencesStore
import java.util.concurrent.atomic.AtomicBoolean
import typing.TypingInteractor

internal class ChatbotModule {

    /**
     * The token mode is read once, on first access, and later changes to authTokenCallbackConfig
     * have no effect here. Both branches share authTokenStore with authInterceptor, so the
     * per-request path and the path OkHttp takes when a response asks for authentication use the
     * same handler.
     */
    val authAuthenticator: Authenticator by lazy {
        when (val authTokenCallbackConfig = ChatbotSdk.getInstance().authTokenCallbackConfig) {
            is AuthTokenCallbackConfig.SingleToken -> SingleTokenAuthenticator(authTokenStore)
            is AuthTokenCallbackConfig.MultiToken -> MultiTokenAuthenticator(authTokenStore)
        }
    }

    /**
     * Returns parameters, not a client. It is called once per Retrofit instance, so each gets its
     * own Gson and HeaderInterceptor, while authInterceptor, authAuthenticator and retrofitHelper
     * are shared by both.
     */
    private fun buildNetworkClient(timeoutInSeconds: Int): NetworkClient.NetworkClientParameters {
        return NetworkClient.NetworkClientParameters(
            baseUrl = ChatbotSdk.getInstance().networkConfig.baseUrl,
            timeoutMillis = timeoutInSeconds * 1000L, // convert to milliseconds
            isLoggingEnabled = false,
            converterFactories =
                listOf(
                    GsonConverterFactory.create(
                        GsonBuilder()
                            .registerTypeAdapter(BotMessage::class.java, BotMessageDeserializer())
                            .registerTypeAdapter(
                                AgentMessage::class.java,
                                AgentMessageDeserializer(),
                            ).create(),
                    ),
                ),
            interceptors = listOf(
                authInterceptor,
                HeaderInterceptor(ChatbotSdk.getInstance().networkConfig.mandatoryHeaders),
            ),
            authenticator = authAuthenticator,
            certificatePins = ChatbotSdk.getInstance().networkConfig.certificates,
            errorProcessor = retrofitHelper,
        )
    }

    /**
     * Uses the regular request timeout. It backs every service call except the one passed to
     * MessagesRepositoryImpl as its second service.
     */
    private val primaryNetworkClient: NetworkClient.NetworkClientParameters by lazy {
        buildNetworkClient(ChatbotSdk.getInstance().networkConfig.timeoutInSeconds)
    }
    private val resources: Resources by lazy {
        ChatbotSdkAccessor.getSdkImpl().applicationContext.resources
    }

    val dataCodec: MimeTypeMapper by lazy {
        MimeTypeMapper()
    }

    private val multipartMapper: FileMultipartBodyListMapper by lazy {
        FileMultipartBodyListMapper(dataCodec)
    }

    private val fileValidator: FileValidator by lazy {
        FileValidator()
    }

    /**
     * Uses pollingTimeoutInSeconds. Only the non-demo branch of botMessageRepository reaches it,
     * so in demo mode neither this nor secondaryApiService is ever built.
     */
    private val secondaryNetworkClient: NetworkClient.NetworkClientParameters by lazy {
        buildNetworkClient(ChatbotSdk.getInstance().networkConfig.pollingTimeoutInSeconds)
    }

    private val dispatcher: SessionKeyFormatter by lazy {
        DefaultSessionKeyFormatter()
    }

    /**
     * Both flags start as false, the AtomicBoolean default, and the single instance is handed to
     * the controller as sessionFlags.
     */
    private val stateFlags: SessionState by lazy {
        SessionState(AtomicBoolean(), AtomicBoolean())
    }

    /**
     * Each service lazily builds its own Retrofit from its own parameters. No Retrofit instance is
     * shared between the two.
     */
    private val secondaryApiService: ChatbotService by lazy {
        RetrofitFactory.createRetrofit(secondaryNetworkClient).create(ChatbotService::class.java)
    }

    private val primaryApiService: ChatbotService by lazy {
        RetrofitFactory.createRetrofit(primaryNetworkClient).create(ChatbotService::class.java)
    }

    private val chatSession: FileQueue by lazy {
        InMemoryFileQueue()
    }

    /**
     * Gets the same botMessageRepository and localCache instances that controller receives, so the
     * poller and the controller act on one repository and one cache.
     */
    private val messagesPoller: MessagesPoller by lazy {
        MessagesPoller(
            repository = botMessageRepository,
            dispatcher = DispatcherProvider.defaultDispatcher(),
            messagesLocalCache = localCache,
        )
    }

    /**
     * One instance serves the auth interceptor, the authenticator and TypingInteractor's
     * errorHandler.
     */
    val authTokenStore: ChatbotErrorHandler by lazy {
        ChatbotErrorHandler(uploadHelper)
    }

    /**
     * Always backed by the primary service, even in demo mode, and not reached from controller. It
     * is built only if read directly.
     */
    val remoteRepository: VirtualAssistantAvailability by lazy {
        ChatAvailabilityRepository(primaryApiService)
    }

    private val audioPlayer: SoundResource by lazy {
        AudioPlayerAndroidHelper(ChatbotSdkAccessor.getSdkImpl().applicationContext)
    }

    private val conversationStore: KeyValueStore by lazy {
        SharedPreferencesStore(
            ChatbotSdkAccessor.getSdkImpl().applicationContext,
        )
    }

    private val uploadHelper: ErrorMapper by lazy {
        ErrorMapper()
    }

    private val chatLifecycle: FailureMessageMapper by lazy {
        FailureMessageMapper(resources)
    }

    /**
     * Feature flags are captured when the cache is first built. The poller and the controller then
     * share this one cache.
     */
    private val localCache: MessagesLocalCache by lazy {
        MessagesLocalCache(ChatbotSdkAccessor.getSdkImpl().featureFlagConfig)
    }

    val chatDataSource: LiveAgentRepository by lazy {
        // Demo mode is checked once, on first access. A no-op object then stands in for the
        // repository and is also what TypingInteractor receives.
        if (ChatbotSdkAccessor.getSdkImpl().isDemoMode) {
            NoOpChatLifecycleListener()
        } else {
            LiveAgentRepositoryImpl(primaryApiService)
        }
    }

    private val botMessageRepository: ChatMessageRepository by lazy {
        // In demo mode, messages come from the mock provider and demo script instead of the
        // network.
        if (ChatbotSdkAccessor.getSdkImpl().isDemoMode) {
            MockMessageRepositoryImpl(
                DispatcherProvider.defaultDispatcher(),
                MockBotMessageProvider(),
                LiveAgentDemoScript(),
            )
        } else {
            // The non-demo repository receives both services: the primary one first, then the one
            // built with the polling timeout.
            MessagesRepositoryImpl(
                primaryApiService,
                secondaryApiService,
                DispatcherProvider.defaultDispatcher(),
            )
        }
    }

    /**
     * Uploads always go through the primary service, in demo mode too. Files pass through
     * multipartMapper, which shares the public dataCodec instance.
     */
    private val messagesRepository: ChatFileUploader by lazy {
        ChatFileUploaderImpl(primaryApiService, multipartMapper)
    }

    val authInterceptor: Interceptor by lazy {
        when (val authTokenCallbackConfig = ChatbotSdk.getInstance().authTokenCallbackConfig) {
            is AuthTokenCallbackConfig.SingleToken ->
                SingleTokenAuthenticationRequestInterceptor(authTokenStore)
            is AuthTokenCallbackConfig.MultiToken ->
                MultiTokenAuthenticationRequestInterceptor(authTokenStore)
        }
    }

    private val imageHelper: FileCreatorAndroidHelper by lazy {
        FileCreatorAndroidHelper(dispatcher = DispatcherProvider.defaultDispatcher())
    }

    /**
     * Passed as errorProcessor to both network clients, so errors from either service pass through
     * the same handler and translator.
     */
    private val retrofitHelper: RequestErrorHandler by lazy {
        RequestErrorHandler(messageComposer)
    }

    private val messageComposer: HttpErrorTranslator by lazy {
        HttpErrorTranslator()
    }

    private val voiceHelper: DialogDataFactory by lazy {
        DialogDataFactory(ChatbotSdkAccessor.getSdkImpl().applicationContext)
    }

    private val messageEventHandler: MessageEventHandler by lazy {
        MessageEventHandler(resources = resources)
    }

    private val serializerHelper: MessageHistory by lazy {
        MessageHistory()
    }

    private val messageSender: TypingInteractor by lazy {
        TypingInteractor(
            dispatcher = DispatcherProvider.defaultDispatcher(),
            liveAgentRepository = chatDataSource,
            errorHandler = authTokenStore,
        )
    }

    /**
     * Reading this pulls in nearly the whole graph: via messagesRepository it builds the primary
     * service, its interceptors and the authenticator. The secondary service is added only outside
     * demo mode, and remoteRepository is never built from here.
     */
    val controller: ChatbotComponents by lazy {
        ChatbotComponents(
            audioPlayer = audioPlayer,
            conversationStore = conversationStore,
            dispatcher = dispatcher,
            messagesPoller = messagesPoller,
            fileValidator = fileValidator,
            imageFormatter = imageHelper,
            messageFormatter = serializerHelper,
            chatSession = chatSession,
            sessionFlags = stateFlags,
            botMessageRepository = botMessageRepository,
            messagesRepository = messagesRepository,
            failureMessageMapper = chatLifecycle,
            dialogDataFactory = voiceHelper,
            messageEventHandler = messageEventHandler,
            typingInteractor = messageSender,
            localCache = localCache,
        )
    }

    companion object
}
