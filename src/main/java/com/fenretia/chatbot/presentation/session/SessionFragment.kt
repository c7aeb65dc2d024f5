/*
 * Runs one chat session screen: it binds a title, progress bar, chat view, input view and close
 * button, sends user actions from those views to SessionViewModel, and draws the view model's
 * ViewState into them. onViewCreated wires the listeners and starts observing. It then restores
 * the SDK user from saved state, and only after that initializes the view model. The chat view's
 * own state goes into the view model on pause and comes back on resume. The close button goes
 * through close(), while the view model's closeEvent goes through closeSession().
 */
package com.fenretia.chatbot.presentation.session

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import com.fenretia.chatbot.ChatSDK
import com.fenretia.chatbot.presentation.ChatFragment
import com.fenretia.chatbot.presentation.ModalChatFragment
import com.fenretia.chatbot.presentation.view.chat.ChatView
import com.fenretia.chatbot.presentation.view.chat.model.Message
import com.fenretia.chatbot.presentation.view.input.InputView
import res.R
import java.util.Calendar
import java.util.concurrent.TimeUnit
import base.BaseFragment
import imageview.ImageViewArgs
import imageview.ImageViewFragment
import utils.ConfigurationUtils
import utils.dismissKeyboard
import utils.hide
import utils.hideKeyboard
import utils.show
import state.ViewState
import model.Avatar
import viewmodel.SessionViewModel
import viewmodel.SessionViewModelFactory

class SessionFragment : BaseFragment(R.layout.fragment_session) {

    /**
     * The view model is scoped to this fragment and built by a factory that is given this
     * fragment.
     */
    private val viewModel: SessionViewModel by viewModels {
        SessionViewModelFactory(this)
    }

    private lateinit var title: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var chatView: ChatView
    private lateinit var inputView: InputView
    private lateinit var closeButton: AppCompatImageButton

    /**
     * The lateinit fields are assigned only here, so every method below that reads them depends on
     * this having run first; each cast throws if the layout id holds a different view type.
     */
    override fun bindViews() {
        super.bindViews()
        title = findView(R.id.title) as TextView
        progressBar = findView(R.id.progress_bar) as ProgressBar
        chatView = findView(R.id.chat_view) as ChatView
        inputView = findView(R.id.input_view) as InputView
        closeButton = findView(R.id.close_button) as AppCompatImageButton
    }

    /**
     * The base close runs first; the view model is told the session finished afterwards.
     */
    override fun close() {
        super.close()
        viewModel.onSessionFinished()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        exitTransition = inflater.inflateTransition(R.transition.session_exit)

        val sharedTransition = inflater.inflateTransition(R.transition.session_reenter)
        reenterTransition = sharedTransition
    }

    /**
     * The chat view state is saved before super.onPause, and onResume restores it, so it lasts as
     * long as the view model rather than the view.
     */
    override fun onPause() {
        viewModel.saveInstanceState(chatView.getInstanceState())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        chatView.restoreInstanceState(viewModel.getInstanceState())
    }

    /**
     * The user id and email are stored so that onViewCreated can hand them back to ChatSDK after
     * the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            ChatSDK.apply {
                putString(USER_ID_KEY, getUserId())
                putString(USER_EMAIL_KEY, getUserEmail())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()

        // The enter transition waits at most 800 ms; the chat view's doOnPreDraw in setupViews
        // normally starts it sooner.
        postponeEnterTransition(800, TimeUnit.MILLISECONDS)

        // The user is restored only when both id and email are present, and before initialize, so
        // ChatSDK.getUserId() below reads the restored id.
        savedInstanceState?.run {
            getString(USER_ID_KEY)?.let { userId ->
                getString(USER_EMAIL_KEY)?.let { email ->
                    ChatSDK.setUser(userId, email)
                }
            }
        }
        viewModel.initialize(
            userId = ChatSDK.getUserId(),
            locale = ConfigurationUtils.locale(resources.configuration),
            timezone = Calendar.getInstance().timeZone,
            initMessage = getString(R.string.ps_lib_init_message)
        )
    }

    private fun setupViews() {
        closeButton.setOnClickListener {
            close()
        }

        with(chatView) {
            // The postponed transition starts as soon as the chat view is about to draw its first
            // frame.
            this.doOnPreDraw {
                startPostponedEnterTransition()
            }
            setMessageListener(::openImageView)
            setStateListener { state ->
                viewModel.selectSessionStart(state)
            }
            // An option choice always scrolls to the bottom, while the listeners below scroll only
            // if the list is already at the bottom, so someone reading older messages is not
            // moved.
            setActionListener { id, option, _ ->
                this.context?.hideKeyboard()
                viewModel.selectOption(id, option)
                scrollToBottom()
            }
            setSelectListener { id, rating, _ ->
                viewModel.selectRating(id, rating)
                context?.hideKeyboard()
                if (isAtBottom()) scrollToBottom()
            }
            setAttachmentListener { id, score, _ ->
                viewModel.selectScore(id, score)
                context?.hideKeyboard()
                if (isAtBottom()) scrollToBottom()
            }
            setReactionListener { id, _, agentUnavailableMessage ->
                viewModel.requestAgent(id, agentUnavailableMessage)
                context?.hideKeyboard()
                if (isAtBottom()) scrollToBottom()
            }
        }

        with(inputView) {
            setOnSendClick { message ->
                viewModel.sendMessage(message)
                chatView.scrollToBottom()
            }
            // Input stays disabled until the first Loaded or Error state arrives for an empty chat
            // and resetInputState enables it.
            setInputEnabled(false)
        }

        // The default name is shown until a SessionStart announcement supplies an avatar.
        title.text = getString(R.string.chat_title, getString(R.string.chat_default_name))
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::handleViewState)
        viewModel.closeEvent.observe(viewLifecycleOwner) { closeSession() }
    }

    private fun handleViewState(state: ViewState) {
        when (state) {
            is ViewState.Loaded -> {
                // On the first data for an empty chat, the progress bar is hidden, the input view
                // is shown and input is enabled.
                if (chatView.isAdapterEmpty()) resetInputState()
                chatView.setData(state.messages)
                updateTitle(state.messages)
                // Once a StatusChatEnded message is present, input is cleared and disabled. Later
                // states do not turn it back on, because resetInputState runs only while the
                // adapter is empty.
                state.messages
                    .filterIsInstance<Message.Service.StatusChatEnded>()
                    .firstOrNull()?.run {
                        inputView.clearInput()
                        inputView.setInputEnabled(false)
                    }
            }
            is ViewState.Error -> {
                // An error on an empty chat still reveals the input, so the user is not left with
                // the progress bar.
                if (chatView.isAdapterEmpty()) {
                    resetInputState()
                }
                chatView.setData(state.messages)
                showError(state.message)
            }
        }
    }

    /**
     * The first SessionStart's avatar sets the title: a Named avatar gives its name, and any other
     * avatar gives the default name. With no SessionStart in the list, the title is left
     * unchanged.
     */
    private fun updateTitle(messages: List<Message>) {
        messages
            .filterIsInstance<Message.Announcement.SessionStart>()
            .map { it.avatar }
            .firstOrNull()?.run {
                title.text = when (this) {
                    is Avatar.Named -> getString(R.string.chat_title, name)
                    else -> getString(R.string.chat_title, getString(R.string.chat_default_name))
                }
            }
    }

    /**
     * Only ingoing image messages open the viewer. It replaces the parent's fragment_container,
     * shares the tapped view by its transition name and is added to the back stack so Back returns
     * to the chat. With no parent fragment nothing happens.
     */
    private fun openImageView(
        view: View,
        message: Message,
        position: Int
    ) {
        if (message is Message.Ingoing.Image) {
            parentFragment?.run {
                childFragmentManager.apply {
                    inputView.dismissKeyboard()

                    val imageView = ImageViewFragment.create(
                        ImageViewArgs(
                            id = message.id,
                            imageUrl = message.imageUrl,
                            title = message.title,
                            altText = message.description
                        )
                    )
                    beginTransaction()
                        .setReorderingAllowed(true)
                        .addSharedElement(view, view.transitionName)
                        .replace(R.id.fragment_container, imageView)
                        .addToBackStack("image_view")
                        .commit()
                }
            }
        }
    }

    /**
     * This is the only place that hides the progress bar and enables input.
     */
    private fun resetInputState() {
        progressBar.hide()
        inputView.show()
        inputView.setInputEnabled(true)
    }

    /**
     * The session is ended, and the SDK close callback is called if one is set. Then a
     * ChatFragment parent is closed. Unless the parent is a ModalChatFragment, this fragment is
     * also removed from the parent's child manager.
     */
    private fun closeSession() {
        viewModel.endSession()
        ChatSDK.onChatFragmentClosed?.onChatFragmentClosed()
        if (parentFragment is ChatFragment) {
            (parentFragment as ChatFragment).close()
        }
        if (parentFragment is ModalChatFragment) {
            (parentFragment as ModalChatFragment).close()
        } else {
            parentFragment?.childFragmentManager?.beginTransaction()?.apply {
                remove(this@SessionFragment)
                commit()
            }
        }
    }

    /**
     * These are the Bundle keys written in onSaveInstanceState and read in onViewCreated.
     */
    companion object {
        private const val USER_ID_KEY = "USER_ID_KEY"
        private const val USER_EMAIL_KEY = "USER_EMAIL_KEY"
    }
}
