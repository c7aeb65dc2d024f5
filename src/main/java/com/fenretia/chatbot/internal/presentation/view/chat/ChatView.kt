/*
 * Shows the chat transcript in a RecyclerView whose composite adapter has one delegate per message
 * kind, and passes delegate events on to listeners the host sets later. Properties and init run in
 * text order: attachmentController and inputController are built before init, and init is the
 * first code to touch the lazy adapter that uses them. Delegate callbacks go through companion
 * functions that read the listener fields only when an event fires. setData pushes new messages
 * and follows the bottom only while autoScrolling is true. The scroll listener recomputes that
 * flag each time scrolling stops.
 */
package com.fenretia.chatbot.internal.presentation.view.chat

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.FadeItemAnimator
import app.attachment2.FileInfo
import com.fenretia.chatbot.internal.presentation.base.adapter.CompositeDelegateAdapter
import com.fenretia.chatbot.internal.presentation.view.chat.adapter.RatingDelegateAdapter
import com.fenretia.chatbot.internal.presentation.view.chat.adapter.StyledFaqMessageIngoingDelegateAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.databinding3.RecyclerBinding
import app.chat.messages.AgentUnavailableController
import app.chat.messages.FileAttachmentDelegate
import app.chat.messages.FileUploadSuccessDelegate
import app.chat.messages.IngoingTextDelegate
import app.chat.messages.MessageDelegateAdapter
import app.chat.messages.OptionsDelegateAdapter
import app.chat.messages.OutgoingTextDelegate
import app.chat.messages.ScoreMessageDelegate
import app.chat.messages.SearchSkillDelegate
import app.chat.messages.ServiceStatusDelegate
import app.chat.messages.ServiceStatusQueueDelegate
import app.chat.messages.SessionStartDelegate
import app.chat.messages.StatusChatEndedDelegate
import app.chat.messages.TypingIndicatorDelegate

internal class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the recycler layout becomes this FrameLayout's child
     * during construction.
     */
    private val binding: RecyclerBinding =
        RecyclerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy because the adapter embeds attachmentController and inputController. Its first access
     * is in setupRecyclerView, after both fields are set.
     */
    private val compositeAdapter by lazy { createCompositeAdapter(this) }

    /**
     * Assigned in setupRecyclerView from init, so instanceState and restoreInstanceState are
     * usable as soon as construction finishes.
     */
    private lateinit var chatLayoutManager: LinearLayoutManager

    /**
     * These stay null until their setters run. The companion callbacks use safe calls, so any
     * event fired before then is dropped.
     */
    private var messageListener: MessageDelegateAdapter.ImageClickListener? = null
    private var optionListener: OptionsDelegateAdapter.OptionClickListener? = null
    private var ratingListener: RatingDelegateAdapter.RatingClickListener? = null
    private var scoreListener: ScoreMessageDelegate.ScoreListener? = null
    private var sessionStartListener: SessionStartDelegate.SessionStartListener? = null
    private var agentUnavailableListener: AgentUnavailableController.AgentRequestListener? =
        null

    private var attachmentListener: FileAttachmentDelegate.AttachmentListener? = null

    /**
     * Each event is forwarded to whatever attachmentListener holds at that moment, so
     * setAttachmentListener can replace it without rebuilding this delegate.
     */
    private val attachmentController = FileAttachmentDelegate(
        object : FileAttachmentDelegate.AttachmentListener {
            override fun onAddClick() {
                attachmentListener?.onAddClick()
            }

            override fun onSendClick() {
                attachmentListener?.onSendClick()
            }

            override fun onAttachmentsUpdated(files: List<FileInfo>) {
                attachmentListener?.onAttachmentsUpdated(files)
            }
        }
    )

    /**
     * Reads agentUnavailableListener on each request, so the listener can be set or swapped after
     * the adapter exists.
     */
    private val inputController =
        AgentUnavailableController { id, sessionId, agentUnavailableMessage ->
            agentUnavailableListener?.onAgentRequested(id, sessionId, agentUnavailableMessage)
        }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        chatLayoutManager = ExtraSpaceLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = chatLayoutManager
            adapter = compositeAdapter
            itemAnimator = FadeItemAnimator().apply {
                addDuration = 150L
                changeDuration = 150L
                moveDuration = 150L
                removeDuration = 150L
            }
        }
        // Keeps following new messages only while the last item is fully visible.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Example: with 10 items, a last fully visible index of 9 equals 10 - 1, so following
            // resumes. If the user stops at index 7, following turns off. On an empty list both
            // sides are -1 (NO_POSITION), so the flag becomes true.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrolling =
                        chatLayoutManager.findLastCompletelyVisibleItemPosition() == chatLayoutManager.itemCount - 1
                }
            }
        })
    }

    fun setAgentUnavailableListener(agentUnavailableListener: AgentUnavailableController.AgentRequestListener) {
        this.agentUnavailableListener = agentUnavailableListener
    }

    fun setScoreListener(scoreListener: ScoreMessageDelegate.ScoreListener) {
        this.scoreListener = scoreListener
    }

    fun setSessionStartListener(sessionStartListener: SessionStartDelegate.SessionStartListener) {
        this.sessionStartListener = sessionStartListener
    }

    /**
     * Declared after init, so its initializer runs after setupRecyclerView. A new view does not
     * follow new messages until scrollToBottom runs or the user stops scrolling at the end.
     */
    private var autoScrolling: Boolean = false

    val isAutoScrolling: Boolean
        get() = autoScrolling

    /**
     * Captures only the layout manager's scroll state, not the messages. The caller must supply
     * the data again before or alongside restoreInstanceState.
     */
    val instanceState: Parcelable?
        get() = chatLayoutManager.onSaveInstanceState()

    fun restoreInstanceState(state: Parcelable?) {
        chatLayoutManager.onRestoreInstanceState(state)
    }

    /**
     * After submitting, the item just before the last is rebound with PAYLOAD_POSITION so its
     * delegate can refresh for having a new neighbour. With 5 items that is position 3. With 2 or
     * fewer items nothing is notified.
     */
    fun setData(messages: List<Message>) {
        compositeAdapter.apply {
            submitItems(messages)
            if (itemCount > 2) {
                notifyItemChanged(itemCount - 2, PAYLOAD_POSITION)
            }
            if (autoScrolling) {
                scrollToBottom()
            }
        }
    }

    /**
     * Setting the flag first means later setData calls keep following the bottom until the user
     * scrolls away and stops short of the end.
     */
    fun scrollToBottom() {
        autoScrolling = true
        binding.recyclerView.smoothScrollToPosition(chatLayoutManager.itemCount)
    }

    val isEmpty: Boolean
        get() = compositeAdapter.itemCount <= 0

    fun setAttachmentListener(listener: FileAttachmentDelegate.AttachmentListener) {
        attachmentListener = listener
    }

    fun setMessageListener(listener: MessageDelegateAdapter.ImageClickListener) {
        messageListener = listener
    }

    fun setOptionListener(listener: OptionsDelegateAdapter.OptionClickListener) {
        optionListener = listener
    }

    fun setRatingListener(listener: RatingDelegateAdapter.RatingClickListener) {
        ratingListener = listener
    }

    fun clearInput() {
        inputController.runPendingAction()
    }

    fun attachFile(file: FileInfo) = attachmentController.invokeFileSelected(file)

    fun clearAttachments() = attachmentController.invokeAction()

    /**
     * stackFromEnd anchors a short transcript to the bottom. The 2000 px of extra layout space
     * lays out and binds rows beyond the visible area before they scroll into view.
     */
    private class ExtraSpaceLayoutManager(context: Context?) :
        LinearLayoutManager(context) {

        init {
            stackFromEnd = true
        }

        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return 2000
        }
    }

    companion object {
        private const val PAYLOAD_POSITION = "payload_position"

        /**
         * Receives the view explicitly because the companion has no instance. Each lambda calls a
         * companion function that looks up the current listener on that view when the event
         * happens.
         */
        private fun createCompositeAdapter(view: ChatView) =
            CompositeDelegateAdapter(
                IngoingTextDelegate(),
                OutgoingTextDelegate(),
                view.attachmentController,
                FileUploadSuccessDelegate(),
                MessageDelegateAdapter(MessageDelegateAdapter.ImageClickListener { v, message, position ->
                    onMessageClick(
                        view,
                        v,
                        message,
                        position,
                    )
                }),
                OptionsDelegateAdapter(
                    OptionsDelegateAdapter.OptionClickListener { id, optionItem, sessionId ->
                        onOptionClick(view, id, optionItem, sessionId)
                    }
                ),
                RatingDelegateAdapter(
                    RatingDelegateAdapter.RatingClickListener { id, ratingItem, sessionId ->
                        onRatingClick(view, id, ratingItem, sessionId)
                    }
                ),
                ScoreMessageDelegate(
                    ScoreMessageDelegate.ScoreListener { id, score, sessionId ->
                        onScoreClick(
                            view,
                            id,
                            score,
                            sessionId,
                        )
                    }
                ),
                SessionStartDelegate(
                    SessionStartDelegate.SessionStartListener { item ->
                        onSessionStart(view, item)
                    }
                ),
                ServiceStatusDelegate(),
                ServiceStatusQueueDelegate(),
                StatusChatEndedDelegate(),
                TypingIndicatorDelegate(),
                SearchSkillDelegate(),
                view.inputController,
                StyledFaqMessageIngoingDelegateAdapter(),
            )

        private fun onMessageClick(
            chatView: ChatView,
            view: View,
            message: Message,
            position: Int,
        ) {
            // Scrolls the clicked row into position before the host listener is told about the
            // click.
            chatView.chatLayoutManager.scrollToPosition(position)
            chatView.messageListener?.onItemClick(view, message, position)
        }

        private fun onOptionClick(
            chatView: ChatView,
            id: Long,
            optionItem: Message.Ingoing.Options.OptionItem,
            sessionId: String,
        ) {
            chatView.optionListener?.onOptionSelected(id, optionItem, sessionId)
        }

        private fun onRatingClick(
            chatView: ChatView,
            id: Long,
            ratingItem: Message.Ingoing.Rating.RatingItem,
            sessionId: String,
        ) {
            chatView.ratingListener?.onRatingClick(id, ratingItem, sessionId)
        }

        private fun onScoreClick(
            chatView: ChatView,
            id: Long,
            score: Message.Ingoing.Score.ScoreItem,
            sessionId: String,
        ) {
            chatView.scoreListener?.onScoreSelected(id, score, sessionId)
        }

        private fun onSessionStart(chatView: ChatView, item: Message.Announcement.SessionStart) {
            chatView.sessionStartListener?.onSessionStartClicked(item)
        }
    }
}
