/*
 * Runs one chat session screen. User actions such as typed text, chosen options, ratings, scores,
 * picked files and camera shots become messages. These go into a one-slot channel that the init
 * block drains one at a time: to the bot as a system message with the SystemContext, or as plain
 * text once the live-agent flag is set. Replies pass through handleSuccessResponse, which edits
 * the shared message history and republishes the whole list as a SessionState. The UI collects
 * several SharedFlows, and only the view-state and input-state flows replay their latest value.
 * systemContext is lateinit and set only in startSession, so bot-bound sends need that call first.
 */
package com.fenretia.chatbot.internal.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import file.attachment.AttachmentState
import chatbot.ComplexMessage
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.internal.model.context.SystemContext
import com.fenretia.chatbot.internal.presentation.session.SessionState
import com.fenretia.chatbot.internal.utils.file.FileValidationResult
import com.fenretia.chatbot.presentation.view.chat.model.Message
import components.ChatbotComponents
import components.SessionViewModelFactory
import chatbot.session.ChatbotSdkAccessor
import app.chatbot.errors.ChatbotErrorHandler
import exceptions.LiveAgentException
import app.file.ImageType
import app.file.truncateFileName
import app.inputstate.InputState
import institution.model.Institution
import app.attachment2.FileInfo
import app.failure.ApiErrorException
import inputsource.InputDisableSource
import notification.Notification
import app.message.DialogValidation
import app.message.Denied as PermissionDenied
import app.message.Granted as PermissionGranted
import app.message.PermissionState
import app.chat.res.BubbleRes
import res.ChatResources
import app.support.chat.ChatSupportState
import java.io.File
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Session and live-agent flags, message history, file queue and repositories all live in config,
 * so state set here is shared with whatever else holds those components.
 */
internal class SessionViewModel(
    private val config: ChatbotComponents,
    private val errorHandler: ChatbotErrorHandler,
) : ViewModel() {

    /**
     * Read by processMessage and sendUnprocessedMessage only while no live agent is active.
     * Reading it before startSession throws, and processMessage turns that into an error state.
     */
    private lateinit var systemContext: SystemContext
    /**
     * Stays null until handleSessionStart loads the session-start sound.
     */
    private var scheduledTaskId: Int? = null
    /**
     * Only stored here. The UI writes it through setSavedStateFor and reads it back.
     */
    var savedState: Parcelable? = null
        private set
    /**
     * Budget of retries for live-agent polling failures that are not LiveAgentException. It is
     * reset to 3 only when the poller's flow completes normally.
     */
    private var retryCount = 3

    /**
     * replay = 1 lets a collector that subscribes late, such as a recreated screen, receive the
     * latest SessionState at once.
     */
    private val _viewStateFlow = MutableSharedFlow<SessionState>(replay = 1)
    val viewStateFlow = _viewStateFlow.asSharedFlow()

    /**
     * With one slot, each launched sender suspends while a message is still pending, and the init
     * consumer handles them strictly one after another.
     */
    private val messageSendChannel = Channel<ComplexMessage>(capacity = 1)
    /**
     * Mirrors the last state passed to emitViewState so ensureViewState can read it synchronously,
     * since a SharedFlow exposes no current value.
     */
    private val _viewState = MutableStateFlow<SessionState>(SessionState.Idle)

    /**
     * These flows have no replay, so values emitted while nobody collects are dropped.
     */
    private val _agentRequestFlow = MutableSharedFlow<SessionEffect>()
    val agentRequestFlow = _agentRequestFlow.asSharedFlow()

    private val _liveAgentStateFlow = MutableSharedFlow<ChatSupportState>()
    val liveAgentStateFlow = _liveAgentStateFlow.asSharedFlow()

    private val _permissionStateFlow = MutableSharedFlow<PermissionState>()
    val permissionStateFlow = _permissionStateFlow.asSharedFlow()

    private val _attachmentState = MutableSharedFlow<AttachmentState>()
    val attachmentFlow = _attachmentState.asSharedFlow()

    /**
     * Replays the latest enabled or disabled input state to new collectors.
     */
    private val _inputStateFlow = MutableSharedFlow<InputState>(replay = 1)
    val inputStateFlow = _inputStateFlow.asSharedFlow()

    /**
     * processMessage suspends, so the next queued message waits until the current one is fully
     * handled, including any Pause delays. The loop lives as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            messageSendChannel.consumeEach { messageText ->
                processMessage(messageText)
            }
        }
    }

    fun setSavedStateFor(parcelable: Parcelable?) {
        savedState = parcelable
    }

    /**
     * Marks the request-agent item answered, tells the SDK listener, then picks the MIAW path or
     * the classic path. Example: with featureFlagConfig null, isMiawEnabled is false and the
     * classic startSession path runs.
     */
    fun requestTransferToAgent(
        itemId: Long,
        initSessionRequestFailedMessage: String,
        pollingRequestFailedMessage: String,
        miawLiveAgentAvailabilityMessage: String,
        miawLiveAgentUnavailableMessage: String,
    ) {
        // Repeated taps while a live agent is already active do nothing, not even marking the item
        // answered.
        if (config.sessionFlags.liveAgentActive.get()) return
        config.messageHistory.markRequestAgentAnswered(itemId)

        // A missing config or a missing flag function both count as disabled.
        val isMiawEnabled =
            ChatbotSdk.getInstance().featureFlagConfig?.isMiawEnabled?.invoke() ?: false

        ChatbotSdk.getInstance().onRequestTransferToAgent?.onRequestTransferToAgent()
        if (isMiawEnabled) {
            initiateMiawFlow(
                pollingRequestFailedMessage,
                miawLiveAgentAvailabilityMessage,
                miawLiveAgentUnavailableMessage
            )
        } else {
            // Classic path. If the repository refuses to start, only a notice is shown. If it
            // starts, input is disabled as LIVE_AGENT after one second and polling begins. Any
            // exception goes to errorHandler.
            viewModelScope.launch {
                runCatching {
                    if (!config.chatMessageRepository.startSession()) {
                        config.messageHistory.addNoticeMessage(initSessionRequestFailedMessage)
                        emitViewState(SessionState.Data(config.messageHistory.messages))
                    } else {
                        delay(1000L)
                        emitToFlow(_inputStateFlow, InputState.Disabled(InputDisableSource.LIVE_AGENT))
                        startLiveAgentSession(pollingRequestFailedMessage)
                    }
                }.onFailure(errorHandler::handle)
            }
        }
    }

    /**
     * The boolean from startSession is ignored here. Success of the block only means nothing
     * threw, and any exception, including one from startSession, is treated as agents being
     * unavailable.
     */
    private fun initiateMiawFlow(
        pollingRequestFailedMessage: String,
        miawLiveAgentAvailabilityMessage: String,
        miawLiveAgentUnavailableMessage: String,
    ) {
        viewModelScope.launch {
            runCatching {
                config.chatMessageRepository.startSession()
                config.messageHistory.addNoticeMessage(miawLiveAgentAvailabilityMessage)
                emitViewState(SessionState.Data(config.messageHistory.messages))
            }.onSuccess {
                checkMiawLiveAgentAvailability(pollingRequestFailedMessage, miawLiveAgentUnavailableMessage)
            }.onFailure {
                handleMiawUnavailable(miawLiveAgentUnavailableMessage)
            }
        }
    }

    /**
     * Connected means the service message is removed, the poller gets the history's session id and
     * polling starts. A false answer or a thrown error both end in handleMiawUnavailable, which
     * also ends the whole session.
     */
    private suspend fun checkMiawLiveAgentAvailability(
        pollingRequestFailedMessage: String,
        miawLiveAgentUnavailableMessage: String,
    ) {
        runCatching { config.chatMessageRepository.isConnected() }.onSuccess { isConnected ->
            if (isConnected) {
                config.messageHistory.removeServiceMessage()
                emitViewState(SessionState.Data(config.messageHistory.messages))
                config.messagesPoller.setSessionId(config.messageHistory.sessionId)
                startLiveAgentSession(pollingRequestFailedMessage)
            } else {
                handleMiawUnavailable(miawLiveAgentUnavailableMessage)
            }
        }.onFailure {
            handleMiawUnavailable(miawLiveAgentUnavailableMessage)
        }
    }

    /**
     * The answered item is marked before sending, and the rating value then goes through the
     * normal user-text path, showing in history and entering the send channel.
     */
    fun onRatingSelected(itemId: Long, rating: Message.Ingoing.Rating.RatingItem) {
        config.messageHistory.markRatingAnswered(itemId)
        sendUserText(rating.value)
    }

    fun onScoreSelected(itemId: Long, score: Message.Ingoing.Score.ScoreItem) {
        config.messageHistory.markScoreAnswered(itemId)
        sendUserText(score.value)
    }

    fun resumeInput() = config.typingInteractor.onType()

    /**
     * Runs only while the started flag is false. That flag is set later by the first non-empty
     * reply, a user send or showMessage, so calls made before then rebuild the context and add
     * another loading message.
     */
    fun startSession(
        userId: String,
        locale: Locale?,
        timeZone: TimeZone,
    ) {
        if (!config.sessionFlags.sessionStarted.get()) {
            systemContext = SystemContext.Builder()
                .userId(userId)
                .timezone(timeZone)
                .locale(locale)
                .build()

            config.messageHistory.addLoadingMessage()
            ChatbotSdk.getInstance().onSessionStartListener?.onSessionStart(
                config.messageHistory.sessionStart()
            )
            // The empty text asks the bot for its opening reply, which handleSuccessResponse
            // treats as the first reply while the started flag is still false.
            sendMessage("")
        }
    }

    /**
     * The key from the dispatcher gates the sound so it is loaded once per key. endSession cleans
     * conversationStore, so a later session with the same key plays it again.
     */
    fun handleSessionStart(message: Message.Announcement.SessionStart) {
        val sessionKey = config.dispatcher.formatSessionKey(message.sessionId, message.assistant)
        if (!config.conversationStore.contains(sessionKey)) {
            val resourceId = ChatResources.SESSION_START
            // The sound player's load plays the notification once loaded. Kept so onCleared can cancel it.
            scheduledTaskId = config.audioPlayer.load(resourceId)
            config.conversationStore.setFlag(sessionKey, true)
        }
    }

    /**
     * A denial carries a dialog built from the given context, while a grant carries nothing.
     */
    fun onPermissionResult(
        context: Context,
        isGranted: Boolean,
    ) {
        if (isGranted) {
            emitToFlow(_permissionStateFlow, PermissionGranted)
        } else {
            val dialog = config.dialogDataFactory.createFormattedDialogData(context)
            emitToFlow(_permissionStateFlow, PermissionDenied(dialog))
        }
    }

    /**
     * Validation is told whether the same file is already queued, and handleFileResult queues the
     * file or reports the failure reason.
     */
    fun attachFileFromUri(
        context: Context,
        fileUri: Uri,
        source: AttachmentState.FileValidation.ValidationSource,
    ) {
        viewModelScope.launch {
            val fileInfo = config.imageFormatter.getFileInfoFromUri(context, fileUri)
            handleFileResult(config.fileValidator.validate(fileInfo, config.fileQueue.contains(fileInfo.file)))
        }
    }

    /**
     * The JPEG copy is written under the app cache directory and announced with FileAttach, but it
     * is not added to fileQueue here.
     */
    fun convertImageFileToSupportedType(context: Context, file: File) {
        viewModelScope.launch {
            val convertedFile = config.imageFormatter.convertFileToJpeg(context.cacheDir, file)
            val fileInfo = FileInfo(convertedFile, ImageType.JPEG)
            emitToFlow(_attachmentState, AttachmentState.FileAttach(fileInfo))
        }
    }

    /**
     * The empty file is handed out through FileCreatedForCamera as a target for the camera, and
     * its result comes back through handleCameraResult.
     */
    fun createEmptyJpegFile(dir: File) {
        viewModelScope.launch {
            val file = config.imageFormatter.createEmptyJpegFile(dir)
            emitToFlow(_attachmentState, AttachmentState.FileCreatedForCamera(file))
        }
    }

    /**
     * Replaces the whole queue with a copy of the given list and returns that same list unchanged.
     */
    fun replaceFiles(files: List<FileInfo>): List<FileInfo> {
        with(config.fileQueue) {
            clear()
            addAll(files.toMutableList())
        }
        return files
    }

    /**
     * Launched on the SDK scope rather than viewModelScope, so it can still finish when called
     * from onCleared after viewModelScope is cancelled. Local flags, store, history and queue are
     * reset before any network call.
     */
    fun endSession(): Job = ChatbotSdkAccessor.getSdkImpl().scope.launch {
        config.sessionFlags.sessionStarted.set(false)
        config.conversationStore.clean()
        config.messageHistory.clearMessages()
        config.fileQueue.clear()
        try {
            val repository = config.chatMessageRepository
            // Failures of this command are swallowed inside sendUnprocessedMessage, so only errors
            // from repository.endSession reach errorHandler.
            sendUnprocessedMessage("endSession")
            repository.endSession()
        } catch (e: Exception) {
            errorHandler.handle(e)
        }
    }

    /**
     * Marks the session started, so a message shown before any bot reply keeps the first-reply
     * handling in handleSuccessResponse from running again.
     */
    fun showMessage(message: String, @DrawableRes icon: Int) {
        if (!config.sessionFlags.sessionStarted.get()) {
            config.sessionFlags.sessionStarted.set(true)
        }
        config.messageHistory.addMessageWithIcon(message, icon)
        emitViewState(SessionState.Data(config.messageHistory.messages))
    }

    /**
     * A null intent or an intent without data is ignored. Otherwise the UI is asked to validate
     * the picked Uri as a FILE source.
     */
    fun handleFilePick(resultData: Intent?) {
        val fileUri = resultData?.data ?: return
        emitToFlow(
            _attachmentState,
            AttachmentState.FileValidation(fileUri, AttachmentState.FileValidation.ValidationSource.FILE),
        )
    }

    /**
     * The attachment message and queued files are removed first, then the bot is told the form
     * closed and input is enabled again.
     */
    fun closeAttachForm() {
        refreshChatState()
        clearAttachments()

        sendMessage("closeAttachForm")
        emitToFlow(_inputStateFlow, InputState.Enabled)
    }

    fun closeTtaRequest() {
        sendMessage("closeTTARequest")
        emitToFlow(_inputStateFlow, InputState.Enabled)
    }

    fun pauseInput() = config.typingInteractor.stopTyping()

    /**
     * A failed or cancelled capture emits nothing, so the empty JPEG from createEmptyJpegFile is
     * left as it is.
     */
    fun handleCameraResult(isSuccessful: Boolean, fileUri: Uri) {
        if (isSuccessful) {
            emitToFlow(
                _attachmentState,
                AttachmentState.FileValidation(fileUri, AttachmentState.FileValidation.ValidationSource.CAMERA),
            )
        }
    }

    /**
     * Uploads the whole queue at once. Example: status 400 or 500 maps the reason into an
     * UploadError for the attachment UI, while 413 or any non-API exception only goes to
     * errorHandler. Both failure cases first reset the view to Idle.
     */
    fun uploadFiles() {
        showLoading()
        viewModelScope.launch {
            try {
                config.messagesRepository.uploadFiles(config.fileQueue.all)
                finishFileUpload()
            } catch (e: Exception) {
                emitViewState(SessionState.Idle)

                when (e) {
                    is ApiErrorException -> if (e.statusCode == 400 || e.statusCode == 500) {
                        handleHttpError(e)
                    } else {
                        errorHandler.handle(e)
                    }

                    else -> errorHandler.handle(e)
                }
            }
        }
    }

    /**
     * The label is what the user sees and is recorded as the answer, while value and payload are
     * what the bot receives.
     */
    fun onOptionSelected(itemId: Long, option: Message.Ingoing.Options.OptionItem) {
        with(config.messageHistory) {
            setOptionAnswer(itemId, option.label)
            addTextMessage(option.label)
        }
        sendMessage(option.value, option.payload)
    }

    fun sendUserText(message: String) {
        if (!config.sessionFlags.sessionStarted.get()) {
            config.sessionFlags.sessionStarted.set(true)
        }
        config.messageHistory.addTextMessage(message)
        emitViewState(SessionState.Data(config.messageHistory.messages))
        sendMessage(message)
    }

    /**
     * Sent directly, bypassing the channel and the history, so it can run alongside a queued
     * message and its reply is discarded.
     */
    fun sendInactivityPeriod() {
        viewModelScope.launch {
            sendUnprocessedMessage("inactivityPeriod")
        }
    }

    private fun showLoading() = emitViewState(SessionState.Loading)

    private fun showTypingIndicator() {
        config.messageHistory.addAvatarMessage()
        emitViewState(SessionState.Data(config.messageHistory.messages))
    }

    private fun clearAttachments() {
        config.fileQueue.clear()
        emitToFlow(_attachmentState, AttachmentState.AllFilesCleared)
    }

    /**
     * The typing indicator shows only after the session has started, when the repository asks for
     * it and no live agent is active. In live-agent mode a false send result becomes an error with
     * a null message.
     */
    private suspend fun processMessage(message: ComplexMessage) {
        if (config.sessionFlags.sessionStarted.get()) {
            if (config.chatMessageRepository.shouldShowTypingIndicator() &&
                !config.sessionFlags.liveAgentActive.get()
            ) {
                showTypingIndicator()
            }
        }
        try {
            ChatbotSdk.getInstance().onMessageSendListener?.onMessageSend(message.text)
            if (!config.sessionFlags.liveAgentActive.get()) {
                handleSuccessResponse(
                    config.chatMessageRepository.sendSystemMessage(systemContext, message)
                )
            } else if (!config.chatMessageRepository.sendMessage(message.text)) {
                handleError(Exception())
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Picks the same route as processMessage, but discards the result and every failure.
     */
    private suspend fun sendUnprocessedMessage(messageText: String) {
        runCatching {
            if (config.sessionFlags.liveAgentActive.get()) {
                config.chatMessageRepository.sendMessage(messageText)
            } else {
                config.chatMessageRepository.sendSystemMessage(systemContext, ComplexMessage(messageText))
            }
        }
    }

    /**
     * Launching keeps callers non-suspending, and the payload is null unless an option supplies
     * one.
     */
    private fun sendMessage(message: String, payload: String? = null) {
        viewModelScope.launch {
            messageSendChannel.send(ComplexMessage(message, payload))
        }
    }

    /**
     * A file-validation failure also empties the queue, so the user must pick the files again.
     */
    private fun handleHttpError(e: ApiErrorException) {
        val validationEvent = config.failureMessageMapper.mapFailureReason(e.reason)
        if (validationEvent is DialogValidation.FileValidation) {
            config.fileQueue.clear()
        }
        emitToFlow(_attachmentState, AttachmentState.UploadError(validationEvent))
    }

    private fun refreshChatState() {
        config.messageHistory.removeFileAttachment()
        emitViewState(SessionState.Data(config.messageHistory.messages))
    }

    /**
     * Input stays disabled while the history holds a file-attachment request. The dialog depends
     * on whether any files are queued.
     */
    fun showFileAttachment() {
        if (config.messageHistory.hasFileAttachments()) {
            val dialog = config.dialogDataFactory.createAttachmentDialogData(config.fileQueue.hasFiles())
            emitToFlow(_inputStateFlow, InputState.Disabled(InputDisableSource.FILE_ATTACHMENT, dialog))
        } else {
            emitToFlow(_inputStateFlow, InputState.Enabled)
        }
    }

    /**
     * Reads the queue before clearAttachments empties it. Example: two queued files give one
     * bubble with "a.jpg\nb.pdf", each name passed through truncateFileName.
     */
    private fun finishFileUpload() {
        showMessage(
            config.fileQueue.all.joinToString("\n") {
                truncateFileName(it.file.name)
            },
            BubbleRes.DEFAULT,
        )

        sendMessage("sendSuccess")
        refreshChatState()
        clearAttachments()
        emitToFlow(_inputStateFlow, InputState.Enabled)
    }

    private fun handleFileError(reason: FileValidationResult.Invalid.FailureReason) {
        emitToFlow(_attachmentState, AttachmentState.FileValidationError(config.messageEventHandler.map(reason)))
    }

    /**
     * A non-null caseNotLogged adds only a notice and stops. Otherwise MIAW shows the request
     * directly, while the classic path first clears history on the server and shows the
     * agentUnavailable notice if that fails.
     */
    private fun handleRequestAgent(requestAgent: Message.Ingoing.RequestAgent) {
        if (requestAgent.caseNotLogged != null) {
            config.messageHistory.addNoticeMessage(requestAgent.caseNotLogged ?: "")
            return
        }

        val isMiawEnabled =
            ChatbotSdk.getInstance().featureFlagConfig?.isMiawEnabled?.invoke() ?: false
        if (isMiawEnabled) {
            requestLiveAgent(requestAgent)
            return
        }

        viewModelScope.launch {
            try {
                if (config.chatMessageRepository.clearHistory()) {
                    requestLiveAgent(requestAgent)
                } else {
                    config.messageHistory.addNoticeMessage(requestAgent.agentUnavailable)
                }
                emitViewState(SessionState.Data(config.messageHistory.messages))
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    private fun requestLiveAgent(requestAgentMessage: Message.Ingoing.RequestAgent) {
        config.messageHistory.addMessage(requestAgentMessage)
        emitToFlow(
            _inputStateFlow,
            InputState.Disabled(InputDisableSource.LIVE_AGENT, config.dialogDataFactory.createDefaultDialogData()),
        )
    }

    /**
     * An existing queue-status message is replaced at its current index, keeping its position.
     * Otherwise the new one is appended.
     */
    private fun updateStatusQueue(message: Message.Service.StatusQueue) {
        val queue = config.messageHistory.statusQueue()
        if (queue == null) {
            config.messageHistory.addMessage(message)
        } else {
            val index = config.messageHistory.messages.indexOf(queue)
            config.messageHistory.replaceMessage(index, message)
        }
    }

    /**
     * WarningDialog when the history still allows a rating, otherwise ScreenClose.
     */
    private fun updateAgentAvailability() {
        val effect = if (config.messageHistory.canSubmitRating()) {
            SessionEffect.WarningDialog
        } else {
            SessionEffect.ScreenClose
        }
        emitToFlow(_agentRequestFlow, effect)
    }

    /**
     * Until the started flag is set, an empty reply with the default avatar adds a synthetic
     * "Hello" text and reports it to the listener, but leaves the flag false. Any non-empty reply
     * sets the flag. Each message then goes to the listener and its handler, with a Data state
     * after each one and once more at the end.
     */
    private suspend fun handleSuccessResponse(newMessages: List<Message>) {
        if (!config.sessionFlags.sessionStarted.get()) {
            if (newMessages.isEmpty() && config.messageHistory.isDefaultAvatar()) {
                val defaultMessage = Message.Ingoing.Text(
                    System.currentTimeMillis(),
                    config.messageHistory.sessionId,
                    Institution.Unspecified,
                    "Hello",
                )
                ChatbotSdk.getInstance().onMessageReceivedListener?.onMessageReceived(defaultMessage)
                config.messageHistory.addMessage(defaultMessage)
                emitViewState(SessionState.Data(config.messageHistory.messages))
            }
            newMessages.firstOrNull()?.also {
                config.sessionFlags.sessionStarted.set(true)
                emitViewState(SessionState.Data(config.messageHistory.messages))
            }
        }

        config.messageHistory.updateAvatar()
        newMessages.forEach { message ->
            ChatbotSdk.getInstance().onMessageReceivedListener?.onMessageReceived(message)
            when (message) {
                is Message.Ingoing.RequestAgent -> handleRequestAgent(message)
                is Message.Ingoing.TypingIndicator -> handleTypingIndicator(message)
                is Message.Service.Pause -> {
                    if (message.typing) showTypingIndicator()
                    // Suspends the channel consumer too, so later messages in this batch and any
                    // queued sends wait message.time milliseconds.
                    delay(message.time)
                    config.messageHistory.removeTypingIndicators()
                }

                is Message.Service.StatusQueue -> updateStatusQueue(message)
                is Message.Announcement.SessionStart -> {
                    config.messageHistory.addMessage(message)
                    config.messageHistory.removeStatusQueue()

                    // A session start seen during live-agent polling means an agent joined, so
                    // input is unlocked and the UI switches to the agent state.
                    if (config.sessionFlags.liveAgentActive.get()) {
                        emitToFlow(_inputStateFlow, InputState.Enabled)
                        emitToFlow(_liveAgentStateFlow, ChatSupportState.LiveAgentState)
                    }
                }

                is Message.Service.StatusChatEnded -> {
                    // Stops polling and returns to bot mode after recording the end message.
                    config.messageHistory.addMessage(message)
                    stopLiveAgentSession()
                }

                is Message.Service.Error ->
                    emitViewState(
                        SessionState.Error(
                            data = config.messageHistory.messages,
                            notification = Notification.Error.Message(message.message),
                        ),
                    )

                is Message.Ingoing.FileAttachment -> {
                    config.messageHistory.addMessage(message)
                    showFileAttachment()
                }

                else -> {
                    // Clears typing indicators and publishes before appending, so the indicator
                    // disappears as the real message arrives.
                    config.messageHistory.removeTypingIndicators()
                    emitViewState(SessionState.Data(config.messageHistory.messages))
                    config.messageHistory.addMessage(message)
                }
            }
            // Runs after every branch, so an Error state from a Service.Error message is followed
            // at once by a Data state.
            emitViewState(SessionState.Data(config.messageHistory.messages))
        }
        emitViewState(SessionState.Data(config.messageHistory.messages))
    }

    /**
     * typing true and an indicator already last changes nothing. typing true otherwise leaves
     * exactly this indicator at the end. typing false removes all indicators.
     */
    private fun handleTypingIndicator(message: Message.Ingoing.TypingIndicator) {
        if (message.typing) {
            if (!config.messageHistory.isTypingIndicatorLast()) {
                config.messageHistory.removeTypingIndicators()
                config.messageHistory.addMessage(message)
            }
        } else {
            config.messageHistory.removeTypingIndicators()
        }
    }

    /**
     * Returns early unless the session has started. collect suspends until the poller's flow ends.
     * LiveAgentException retries every 3 seconds without touching the budget. Other failures spend
     * the budget: from 3, three retries are made and the fourth failure reports the error and adds
     * the notice.
     */
    private fun startLiveAgentSession(pollingRequestFailedMessage: String) {
        if (!config.sessionFlags.sessionStarted.get()) return

        config.sessionFlags.liveAgentActive.set(true)
        viewModelScope.launch {
            try {
                config.messagesPoller.setSessionId(config.messageHistory.sessionId)
                config.messagesPoller.start()
                    .collect { newMessages -> handleSuccessResponse(newMessages) }

                // Reached only when the poller's flow completes without throwing.
                retryCount = 3
            } catch (e: LiveAgentException) {
                delay(3000L)
                startLiveAgentSession(pollingRequestFailedMessage)
            } catch (e: Exception) {
                delay(3000L)
                // Retry a limited number of times before reporting the failure
                if (retryCount > 0) {
                    startLiveAgentSession(pollingRequestFailedMessage)
                    retryCount--
                } else {
                    emitToFlow(_liveAgentStateFlow, ChatSupportState.LiveAgentRequestErrorState)
                    config.messageHistory.addNoticeMessage(pollingRequestFailedMessage)
                    emitViewState(SessionState.Data(config.messageHistory.messages))
                }
            }
        }
    }

    /**
     * Does nothing unless live-agent mode is on, so extra calls from onCleared or
     * handleMiawUnavailable are harmless.
     */
    private fun stopLiveAgentSession() {
        if (config.sessionFlags.liveAgentActive.get()) {
            config.sessionFlags.liveAgentActive.set(false)
            emitToFlow(_liveAgentStateFlow, ChatSupportState.BotState)
            config.messagesPoller.stop()
            config.typingInteractor.cancelTyping()
        }
    }

    /**
     * The notification text is the exception message, which may be null.
     */
    private fun handleError(exception: Exception) {
        errorHandler.handle(exception)
        emitViewState(
            SessionState.Error(config.messageHistory.messages, Notification.Error.Message(exception.message))
        )
    }

    /**
     * Data is published before MiawLiveAgentFailure, so the failure is the state replayed to new
     * collectors. The session is then ended, which clears the history.
     */
    private fun handleMiawUnavailable(miawLiveAgentUnavailableMessage: String) {
        config.messageHistory.addNoticeMessage(miawLiveAgentUnavailableMessage)
        emitViewState(SessionState.Data(config.messageHistory.messages))
        emitViewState(SessionState.MiawLiveAgentFailure)
        stopLiveAgentSession()
        endSession()
    }

    /**
     * Only valid files are queued. Invalid ones produce a mapped FileValidationError and leave the
     * queue as it is.
     */
    private fun handleFileResult(result: FileValidationResult) {
        when (result) {
            is FileValidationResult.Valid -> {
                config.fileQueue.add(result.file)
                emitToFlow(_attachmentState, AttachmentState.FileAttach(result.file))
            }
            is FileValidationResult.Invalid -> {
                handleFileError(result.reason)
            }
        }
    }

    /**
     * Skipped while uploading shows Loading, since _viewState holds the last state set by
     * emitViewState.
     */
    fun ensureViewState() {
        if (_viewState.value !is SessionState.Loading) {
            updateAgentAvailability()
        }
    }

    /**
     * The mirror is set synchronously while the emit is launched, so _viewState can be ahead of
     * what collectors have received.
     */
    private fun emitViewState(viewState: SessionState) {
        emitToFlow(_viewStateFlow, viewState)
        _viewState.value = viewState
    }

    /**
     * Each emit runs in its own coroutine, so callers never suspend. On flows without replay the
     * value is dropped when nobody collects.
     */
    private fun <T> emitToFlow(flow: MutableSharedFlow<T>, value: T) {
        viewModelScope.launch { flow.emit(value) }
    }

    /**
     * Runs before super.onCleared. endSession runs on the SDK scope, so its work can continue
     * after viewModelScope is cancelled.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public override fun onCleared() {
        // Cancels the session-start notification if one was shown (the sound player's play unloads it).
        scheduledTaskId?.let { config.audioPlayer.play(it) }
        endSession()
        stopLiveAgentSession()
        super.onCleared()
    }

    companion object {
        /**
         * Shared factory for creating this view model with its components and error handler.
         */
        val factory = SessionViewModelFactory()
    }
}

// The session's collaborators under the names ChatbotComponents and Session give them
private val ChatbotComponents.messageHistory get() = messageFormatter
private val ChatbotComponents.chatMessageRepository get() = botMessageRepository
private val ChatbotComponents.fileQueue get() = chatSession
/**
 * These flags are read with get and written with set throughout the class.
 */
private val app.session.Session.sessionStarted get() = isInitialised
private val app.session.Session.liveAgentActive get() = isLiveAgentSession
