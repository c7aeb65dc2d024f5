/*
 * Runs the chat session screen: once the view exists it starts a session through SessionViewModel,
 * passes user actions from the chat view, input view and attachment sheet to that model, and
 * renders what the model emits on six flows. State flows drive the loading overlay, message list,
 * input enablement and live-agent typing hooks, while effect and attachment flows open dialogs,
 * close the chat and move the camera and file steps along. Attaching runs as a loop between
 * fragment and model: sheet choice, file picker or camera permission, model events, then
 * validation, conversion or an error dialog. The chat view's instance state is kept in the model
 * across pause and resume, and the SDK user id and email go into the saved bundle so they can be
 * restored before the required-config check runs.
 */
package com.fenretia.chatbot.internal.presentation.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import file.attachment.AttachmentState
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import app.attachment2.FileAttachError
import app.attachment2.FileInfo
import app.chat.messages.FileAttachmentDelegate as FileAttachment
import app.support.chat.ChatSupportState
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.databinding.ChatbotFragmentSessionBinding
import com.fenretia.chatbot.internal.presentation.attachment.SelectFilesActivityResultContract
import com.fenretia.chatbot.internal.presentation.imageviewer.ImageViewerFragment
import com.fenretia.chatbot.internal.presentation.view.bottomsheet.TwoOptionsBottomSheet
import com.fenretia.chatbot.internal.viewmodel.SessionEffect
import com.fenretia.chatbot.internal.viewmodel.SessionViewModel
import com.fenretia.chatbot.internal.presentation.session.SessionState as SessionViewState
import com.fenretia.chatbot.presentation.ChatFragment
import com.fenretia.chatbot.presentation.ModalChatFragment
import com.fenretia.chatbot.presentation.base.BaseFragment
import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.network.UserConfig
import app.dialog3.showConfirmationDialog
import app.dialog3.showDialogData
import app.dialog3.showOptionalDialog
import app.dialog3.showOptionalDialog as showValidationDialog
import notification.NotificationFormatter
import view.extensions.primaryLocale as currentLocale
import app.image.fadeIn
import app.image.fadeOut
import view.extensions.getDimensionValue as getFloatCompat
import app.image.hide
import view.extensions.vibrate2 as performHaptic
import androidx.core.widget.TextViewCompat
import app.gallery.GalleryItem
import input.InputListener
import app.inputstate.InputState as InputViewState
import institution.model.Institution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.message.Denied
import app.message.DialogValidation
import app.message.Granted
import app.message.PermissionState
import res.ChatColors
import res.ChatDimens
import res.ChatDrawables
import res.ChatStrings
import com.solvibex.skrillpayments.R.transition as TransitionChat
import app.chat.res.ViewIds
import chatbot.session.ChatbotSdkAccessor
import app.dialog.model.DialogData
import inputsource.InputDisableSource
import notification.Notification
import java.io.File
import java.util.Calendar

/**
 * Fragment that displays ChatView and manages the chat session state
 */
internal class SessionFragment : BaseFragment<ChatbotFragmentSessionBinding>() {

    /**
     * Built by the factory on SessionViewModel, so the session and its flows outlive configuration
     * changes of this fragment.
     */
    private val model: SessionViewModel by viewModels { SessionViewModel.factory }
    /**
     * Activity result launchers must be registered before the fragment is started; creating them
     * as field initializers meets that rule. Picked files go straight to the model for handling.
     */
    private val fileSelectorLauncher =
        registerForActivityResult(SelectFilesActivityResultContract()) {
            model.handleFilePick(it)
        }

    /**
     * Absolute path of the file handed to the camera, set in launchCamera just before launching.
     * The camera callback needs it to rebuild the same content URI.
     */
    private var photoPath: String? = null
    /**
     * If photoPath is still null, the result is dropped and the model is never told. Otherwise the
     * model gets the saved flag plus a FileProvider URI built the same way as in launchCamera.
     */
    private val photoLauncher = registerForActivityResult(TakePicture()) { isSaved ->
        photoPath?.let { photoPath ->
            model.handleCameraResult(isSaved, getPhotoUri(File(photoPath)))
        }
    }
    /**
     * The result goes to the model, which reports back on permissionStateFlow;
     * handlePermissionResult turns that into the next step or a dialog.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            model.onPermissionResult(requireContext(), isGranted)
        }
    /**
     * Set by closeChat and cleared in onResume, so the onPause that follows a chat-initiated close
     * does not report an inactivity period.
     */
    private var closedByChat = false
    /**
     * Callbacks from the chat view's attachment area: list changes replace the model's file list
     * and show the attachment UI, the add button reopens the option sheet, and send starts the
     * upload.
     */
    private val attachmentListener = object : FileAttachment.AttachmentListener {
        override fun onAttachmentsUpdated(files: List<FileInfo>) {
            model.replaceFiles(files)
            model.showFileAttachment()
        }

        override fun onAddClick() {
            showAttachmentSheet()
        }

        override fun onSendClick() {
            model.uploadFiles()
        }
    }
    /**
     * Created once with the fragment and reused on every show; its selection listener is attached
     * in setupAttachmentOptions.
     */
    private val attachmentSheet =
        TwoOptionsBottomSheet.newInstance(
            ChatStrings.firstOptionTitle,
            ChatDrawables.firstOptionIcon,
            ChatStrings.secondOptionTitle,
            ChatDrawables.secondOptionIcon,
        )

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ChatbotFragmentSessionBinding =
        { layoutInflater, viewGroup, attachToParent ->
            ChatbotFragmentSessionBinding.inflate(layoutInflater, viewGroup, attachToParent)
        }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base class has handled back, so the model can bring its view state back
        // into line, for example after returning from the image viewer.
        model.ensureViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = TransitionInflater.from(requireContext())
        // The exit and reenter transitions play when the image viewer replaces this fragment and
        // when it is popped off the back stack.
        exitTransition = inflater.inflateTransition(TransitionChat.session_exit)
        reenterTransition = inflater.inflateTransition(TransitionChat.session_reenter)
    }

    override fun onPause() {
        // The chat view's state is stored in the model before super.onPause, and onResume gives it
        // back to the view.
        model.setSavedStateFor(binding.chatView.instanceState)
        if (!closedByChat) {
            model.sendInactivityPeriod()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        closedByChat = false
        // closedByChat is cleared here so a later pause caused by anything other than closeChat
        // reports inactivity again.
        binding.chatView.restoreInstanceState(model.savedState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onViewCreated; if either is null there, the SDK config is
        // left as it is.
        outState.putString(USER_ID_KEY, ChatbotSdk.getInstance().userConfig.id)
        outState.putString(USER_EMAIL_KEY, ChatbotSdk.getInstance().userConfig.email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets()
        setupChatView()
        observeViewModel()
        // Holds the enter transition until the chat view's first pre-draw (see setupChatView), or
        // until 800 ms have passed if no draw happens.
        postponeEnterTransition(800, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The restore has to run before checkUserConfig and startSession, because both read the
        // SDK's user config.
        savedInstanceState?.let {
            val userId = savedInstanceState.getString(USER_ID_KEY)
            val userEmail = savedInstanceState.getString(USER_EMAIL_KEY)
            if (userId != null && userEmail != null) {
                ChatbotSdk.getInstance().userConfig = UserConfig(id = userId, email = userEmail)
            }
        }
        checkUserConfig()
        val userId = ChatbotSdk.getInstance().userConfig.id
        // The session starts with the configuration's primary locale and the device's default time
        // zone.
        val language = resources.configuration.currentLocale()
        val timeZone = Calendar.getInstance().timeZone
        model.startSession(userId, language, timeZone)
    }

    /**
     * Only the first SessionStart announcement counts. An Institution.Info avatar puts its name in
     * the status text and any other avatar puts the default agent name there. With no such
     * message, the text set in setupChatView stays.
     */
    private fun showSessionAvatar(messages: List<Message>) {
        messages.filterIsInstance<Message.Announcement.SessionStart>()
            .map {
                it.avatar
            }.firstOrNull()?.let { avatar ->
                binding.statusText.text = when(avatar){
                    is Institution.Info -> getString(ChatStrings.agentNameFormat, avatar.name)
                    else -> getString(ChatStrings.agentNameFormat, getString(ChatStrings.defaultAgentName))
                }
            }
    }

    private fun handleChatEnded(messages: List<Message>) {
        // Any StatusChatEnded message in the list hides the input for good; nothing in this class
        // shows it again.
        val chatEnded = messages.filterIsInstance<Message.Service.StatusChatEnded>().firstOrNull()
        if (chatEnded != null) {
            hideInput()
        }
    }

    /**
     * Data and Error both replace the list shown by the chat view, and showChatProgress runs only
     * while the view is still empty. Only Data refreshes the agent name and checks for chat end;
     * Error also shows its notification as a snackbar.
     */
    private fun handleViewState(viewState: SessionViewState) {
        when (viewState) {
            is SessionViewState.Idle -> {
                hideLoadingOverlay()
            }
            is SessionViewState.Data -> {
                hideLoadingOverlay()
                if (binding.chatView.isEmpty) {
                    showChatProgress()
                }
                binding.chatView.setData(viewState.data)
                showSessionAvatar(viewState.data)
                handleChatEnded(viewState.data)
            }
            is SessionViewState.Error -> {
                hideLoadingOverlay()
                if (binding.chatView.isEmpty) {
                    showChatProgress()
                }
                binding.chatView.setData(viewState.data)
                handleInfo(viewState.notification)
            }
            is SessionViewState.MiawLiveAgentFailure -> {
                hideInput()
            }
            SessionViewState.Loading -> {
                showLoadingOverlay()
            }
        }
    }

    /**
     * ScreenClose closes right away, while WarningDialog asks first and closes only on confirm.
     */
    private fun handleCloseChatState(closeChatState: SessionEffect) {
        when (closeChatState) {
            is SessionEffect.ScreenClose -> closeChat()
            is SessionEffect.WarningDialog -> showCloseChatDialog()
        }
    }

    /**
     * The input view is raised by the keyboard height less the system bar inset, floored at 0.
     * With an IME bottom of 900 px and a nav bar of 120 px the padding is 780; with the keyboard
     * hidden, 0 − 120 is floored to 0.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.chatView) { _, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.chatbotInputView.setPadding(
                binding.chatbotInputView.paddingLeft,
                binding.chatbotInputView.paddingTop,
                binding.chatbotInputView.paddingRight,
                (imeInsets.bottom - systemBarInsets.bottom).coerceAtLeast(0)
            )
            // Consuming the insets stops them from reaching the chat view's children.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * The positive action depends on what disabled the input: for a file attachment the attach
     * form is closed, and for a live-agent request the request is closed and the typed text
     * cleared. The negative action only dismisses.
     */
    private fun showInputDisabledDialog(dialogData: DialogData, disableSource: InputDisableSource) {
        showDialogData(requireContext(),
            dialogData,
            {
                when(disableSource) {
                    InputDisableSource.FILE_ATTACHMENT -> {
                        model.closeAttachForm()
                    }
                    InputDisableSource.LIVE_AGENT -> {
                        model.closeTtaRequest()
                        binding.chatView.clearInput()
                    }
                }
            }) { it.dismiss() }
    }

    /**
     * Granted moves the camera flow on by asking the model for an empty JPEG in the cache dir;
     * handleEvent launches the camera when the attachment flow later delivers
     * FileCreatedForCamera. Denied shows the model's dialog.
     */
    private fun handlePermissionResult(permissionResult: PermissionState) {
        when(permissionResult) {
            is Granted -> {
                clearCacheFiles()
            }

            is Denied -> {
                showErrorDialog(permissionResult.dialogData)
            }
        }
    }

    /**
     * General errors show a single OK dialog. File-validation errors first clear the chat view's
     * attachments, then offer retry, which reopens the option sheet.
     */
    private fun handleError(dialogData: DialogValidation) {
        when(dialogData) {
            is DialogValidation.General -> {
                showOptionalDialog(
                    context = requireContext(),
                    title = dialogData.title,
                    message = dialogData.description,
                    positiveButtonTextResId = ChatStrings.okLabel
                )
            }
            is DialogValidation.FileValidation -> {
                binding.chatView.clearAttachments()
                showValidationDialog(
                    context = requireContext(),
                    title = dialogData.title,
                    message = dialogData.description,
                    positiveButtonTextResId = ChatStrings.retryLabel,
                    negativeButtonTextResId = ChatStrings.cancelLabel,
                    onPositiveButtonClicked = { showAttachmentSheet() },
                    onNegativeButtonClicked = { it.dismiss() })
            }
        }
    }
    /**
     * Used only while a live agent is active: typing resumes the model's input handling and
     * sending pauses it.
     */
    private fun setupInputListener() {
        binding.chatbotInputView.setInputListener(object : InputListener{
            override fun onTyping() {
                model.resumeInput()
            }

            override fun onSendClicked() {
                model.pauseInput()
            }
        })
    }

    /**
     * Bot mode drops the typing listener, live-agent mode installs it, and a failed live-agent
     * request hides the input.
     */
    private fun handleInputState(state: ChatSupportState) {
        when(state) {
            is ChatSupportState.BotState -> {
                binding.chatbotInputView.clearInputListener()
            }
            is ChatSupportState.LiveAgentRequestErrorState -> {
                binding.chatbotInputView.setVisibility(false)
            }
            is ChatSupportState.LiveAgentState -> {
                setupInputListener()
            }
        }
    }

    /**
     * When input is enabled, the divider is hidden and loses its click handler; when disabled,
     * handleInputDisabled makes the divider the tap target that explains why.
     */
    private fun handleInputViewState(inputViewState: InputViewState) {
        when(inputViewState) {
            is InputViewState.Enabled -> {
                binding.chatbotInputView.setInputEnabled(true)
                binding.divider.apply {
                    isEnabled = false
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            is InputViewState.Disabled -> {
                handleInputDisabled(inputViewState)
            }
        }
    }

    /**
     * The old click handler is cleared in both branches. A click that opens the explanation dialog
     * is set only when the state carries dialog data.
     */
    private fun handleInputDisabled(state: InputViewState.Disabled) {
        binding.chatbotInputView.setInputEnabled(false)
        binding.divider.apply {
            isEnabled = true
            visibility = View.VISIBLE
            state.dialogData?.let { dialogData ->
                setOnClickListener(null)
                setOnClickListener {
                    showInputDisabledDialog(dialogData, state.inputDisableSource)
                }
            } ?: setOnClickListener(null)
        }
    }

    /**
     * Throws from onViewCreated before any session starts if the SDK lacks a user config or an FAQ
     * message colour config.
     */
    private fun checkUserConfig() {
        ChatbotSdkAccessor.getSdkImpl().apply {
            if (!hasUserConfig()) {
                throw IllegalStateException("userConfig is required")
            } else if (!hasFaqMessageColorConfig()) {
                throw IllegalStateException("getFaqMessageColorConfig is required")
            }
        }
    }

    private fun showLoadingOverlay() {
        binding.loadingBinding.root.visibility = View.VISIBLE
    }

    private fun hideLoadingOverlay() {
        binding.loadingBinding.root.visibility = View.GONE
    }

    private fun showCloseChatDialog() {
        showConfirmationDialog(
            requireContext(),
            titleResId = ChatStrings.closeChatTitle,
            message = getString(ChatStrings.closeChatMessage),
            positiveButtonTextResId = ChatStrings.closeChatConfirm,
            negativeButtonTextResId = ChatStrings.closeChatCancel,
            onPositiveButtonClicked = {
                closeChat()
            }) {
                it.dismiss()
            }
    }

    /**
     * The snackbar text is formatted from the notification and styled with chat colours and size;
     * a tap on the text dismisses it early. It is anchored to ViewIds.snackbarAnchor so it sits
     * above that view rather than over it.
     */
    private fun handleInfo(info: Notification) {
        val snackbar = Snackbar.make(getRootView(), NotificationFormatter.format(info), Snackbar.LENGTH_LONG)
            .apply { view.setBackgroundResource(ChatColors.snackbarBackground) }
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.let { textView ->
            TextViewCompat.setTextAppearance(textView, ChatColors.snackbarText)
            textView.textSize = getSnackbarTextSize()
            textView.setOnClickListener {
                snackbar.dismiss()
            }
        }
        snackbar.setAnchorView(ViewIds.snackbarAnchor)
        snackbar.show()
    }

    /**
     * Falls back to 15 if the dimension can't be resolved, so a bad resource never stops the
     * snackbar from showing.
     */
    private fun getSnackbarTextSize(): Float {
        return try {
            resources.getFloatCompat(ChatDimens.snackbarTextSize)
        } catch (e: Exception) {
            15f
        }
    }

    /**
     * Every collector is bound to the view lifecycle through observeFlow, so this must run after
     * the view exists, as it does from onViewCreated.
     */
    private fun observeViewModel() {
        observeFlow(model.viewStateFlow) { handleViewState(it) }
        observeFlow(model.permissionStateFlow) { handlePermissionResult(it) }
        observeFlow(model.attachmentFlow) {
            handleEvent(it)
        }
        observeFlow(model.inputStateFlow) { handleInputViewState(it) }
        observeFlow(model.agentRequestFlow) { handleCloseChatState(it) }
        observeFlow(model.liveAgentStateFlow) { handleInputState(it) }
    }

    private fun setupChatView() {
        binding.sendButton.setOnClickListener { onBackPressed() }
        // Handler is empty on purpose.
        binding.loadingBinding.root.setOnClickListener {
            // Consumes clicks so they do not reach the chat below the loading overlay
        }
        binding.chatView.run {
            // Starts the enter transition postponed in onViewCreated once the chat view is about
            // to draw its first frame.
            OneShotPreDrawListener.add(this) {
                startPostponedEnterTransition()
            }
            // Only incoming images open the viewer. With no parent fragment the tap is ignored,
            // since the viewer replaces the parent's container and is added to its back stack
            // under "image_view". The tapped view is the shared element, matched by its transition
            // name.
            setMessageListener { imageView, message, _ ->
                if (message is Message.Ingoing.Image) {
                    val parent = parentFragment ?: return@setMessageListener
                    val fragmentManager = parent.childFragmentManager
                    binding.chatbotInputView.hide()
                    val fragment = ImageViewerFragment.instance(
                        GalleryItem(
                            itemId = message.id,
                            imageUrl = message.imageUrl,
                            title = message.title,
                            description = message.description
                        )
                    )
                    fragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .addSharedElement(imageView, imageView.transitionName)
                        .replace(
                            ViewIds.fragmentContainer,
                            fragment
                        )
                        .addToBackStack("image_view")
                        .commit()
                }
            }
            setSessionStartListener {
                model.handleSessionStart(it)
            }
            // Choosing an option always scrolls to the bottom, while ratings, scores and transfer
            // requests scroll only when the chat view is already auto-scrolling.
            setOptionListener { messageId, option, _ ->
                context?.performHaptic()
                model.onOptionSelected(messageId, option)
                scrollToBottom()
            }
            setRatingListener { messageId, rating, _ ->
                model.onRatingSelected(messageId, rating)
                context?.performHaptic()
                if (isAutoScrolling) scrollToBottom()
            }
            setScoreListener { messageId, score, _ ->
                model.onScoreSelected(messageId, score)
                context?.performHaptic()
                if (isAutoScrolling) scrollToBottom()
            }
            // The dialog texts are resolved here, where resources are at hand, and passed to the
            // model with the message id.
            setAgentUnavailableListener { messageId, _, _ ->
                val title = getString(ChatStrings.transferTitle)
                val message = getString(ChatStrings.transferMessage)
                val confirm = getString(ChatStrings.transferConfirm)
                val cancel = getString(ChatStrings.transferCancel)
                model.requestTransferToAgent(messageId, title, message, confirm, cancel)
                context?.performHaptic()
                if (isAutoScrolling) scrollToBottom()
            }
            setAttachmentListener(this@SessionFragment.attachmentListener)
        }
        // Sending text always scrolls to the bottom so the new message can be seen.
        binding.chatbotInputView.onSendClick = { text ->
            model.sendUserText(text)
            binding.chatView.scrollToBottom()
        }
        // Input starts disabled and the status text shows the default agent until the model's
        // flows say otherwise.
        binding.chatbotInputView.setInputEnabled(false)
        binding.statusText.text = getString(ChatStrings.agentNameFormat, getString(ChatStrings.defaultAgentName))
        setupAttachmentOptions()
    }

    private fun setupAttachmentOptions() {
        // The first option opens the file picker and the second asks for camera permission, which
        // starts the camera chain in handlePermissionResult. The sheet is dismissed in both cases.
        attachmentSheet.setListener(object : TwoOptionsBottomSheet.OptionSelectionListener {
            override fun onFirstOptionSelected() {
                launchFileSelector()
                attachmentSheet.dismiss()
            }

            override fun onSecondOptionSelected() {
                permissionLauncher.launch("android.permission.CAMERA")
                attachmentSheet.dismiss()
            }

        })
    }

    /**
     * Attachment events form a loop with the model: camera files launch the camera, picked URIs go
     * back for validation, unsupported image types go back for conversion, and accepted files are
     * attached to the chat view. Validation errors open a retry dialog, and upload errors go to
     * handleError.
     */
    private fun handleEvent(state: AttachmentState){
        when(state){
            is AttachmentState.FileCreatedForCamera -> {
                launchCamera(state.file)
            }

            is AttachmentState.FileAttach -> {
                binding.chatView.attachFile(state.file)
            }

            is AttachmentState.AllFilesCleared -> {
                binding.chatView.clearAttachments()
            }

            is AttachmentState.FileValidation -> {
                model.attachFileFromUri(requireContext(), state.fileUri, state.source)
            }

            is AttachmentState.ImageTypeNotSupported -> {
                model.convertImageFileToSupportedType(requireContext(), state.file)
            }

            is AttachmentState.FileValidationError -> {
                showFailureDialog(state.error)
            }

            is AttachmentState.UploadError -> {
                handleError(state.error)
            }
        }
    }

    /**
     * Retry reopens the option sheet so the user can pick another file.
     */
    private fun showFailureDialog(error: FileAttachError){
        showConfirmationDialog(
            context = requireContext(),
            titleResId = error.title,
            message = error.description,
            positiveButtonTextResId = ChatStrings.retryLabel,
            negativeButtonTextResId = ChatStrings.cancelLabel,
            onPositiveButtonClicked = { showAttachmentSheet() },
            onNegativeButtonClicked = { it.dismiss() })
    }

    private fun clearCacheFiles() {
        context?.cacheDir?.let {
            model.createEmptyJpegFile(it)
        }
    }

    /**
     * The path is stored before launching so the result callback can rebuild the URI, even though
     * the launcher itself only gets the URI.
     */
    private fun launchCamera(photoFile: File) {
        this.photoPath = photoFile.absolutePath
        val capturedUri = getPhotoUri(photoFile)
        photoLauncher.launch(capturedUri)
    }

    private fun launchFileSelector() {
        fileSelectorLauncher.launch(Unit)
    }

    /**
     * The authority comes from the SDK application config and must match a FileProvider declared
     * by the host app, or getUriForFile throws.
     */
    private fun getPhotoUri(photoFile: File) = FileProvider.getUriForFile(
        requireContext(),
        ChatbotSdk.getInstance().applicationConfig.fileProviderAuthority,
        photoFile
    )

    /**
     * Runs only while the chat view is empty: the progress bar fades in and the input fades out,
     * yet input is enabled.
     */
    private fun showChatProgress() {
        binding.chatbotProgressBar.fadeIn().also {
            binding.chatbotInputView.fadeOut()
            binding.chatbotInputView.setInputEnabled(true)
        }
    }

    private fun showErrorDialog(dialogData: DialogData) {
        showDialogData(context = requireContext(), dialogData = dialogData, onPositiveButtonClicked = {
            // No-op
        }) {
            it.dismiss()
        }
    }
    
    /**
     * Shown through the parent fragment manager, under the sheet's own tag.
     */
    private fun showAttachmentSheet() {
        attachmentSheet.show(parentFragmentManager, TwoOptionsBottomSheet.TAG)
    }

    /**
     * Sets closedByChat before leaving so the onPause that follows skips the inactivity report.
     * The SDK callback, if any, is notified before the host fragment handles back.
     */
    private fun closeChat() {
        closedByChat = true
        ChatbotSdk.getInstance().onChatFragmentClosed?.onChatFragmentClosed()
        if (parentFragment is ChatFragment) {
            (parentFragment as ChatFragment).onBackPressed()
        } else if (parentFragment is ModalChatFragment) {
            (parentFragment as ModalChatFragment).onBackPressed()
        } else {
            // Any other host only needs this fragment removed from its container
            parentFragment?.childFragmentManager?.beginTransaction()
                ?.remove(this)
                ?.commit()
        }
    }

    private fun <T> observeFlow(
        flow: Flow<T>,
        action: (T) -> Unit
    ) {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. It
        // does not pause while the fragment is only stopped.
        val owner = this.viewLifecycleOwner
        owner.lifecycleScope.launch {
            flow.collect {
                action(it)
            }
        }
    }

    /**
     * Resets the input before hiding it, so any text and state are gone if it is shown again.
     */
    private fun hideInput() {
        binding.chatbotInputView.run {
            reset()
            setVisibility(false)
            hide()
        }
    }

    companion object {

        /**
         * Bundle keys written in onSaveInstanceState and read in onViewCreated.
         */
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val USER_EMAIL_KEY = "USER_EMAIL_KEY"
    }

}
