/*
 * Hosts the chat message list in a RecyclerView, feeding Message lists into a CompositeAdapter and
 * passing item callbacks out to listeners set from outside. The adapter is created lazily with
 * wrapper listeners that read the current listener field on each call, so listeners can be set or
 * replaced after the adapter is attached. A scroll listener records whether the last item is fully
 * visible, and setData uses that flag to keep following the bottom as messages arrive. The layout
 * manager stacks items from the end, and its state can be saved and restored through instanceState
 * and restoreInstanceState.
 */
package com.fenretia.chatbot.presentation.view.chat

import adapter.CompositeAdapter
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animator.ChatItemAnimator
import com.fenretia.chatbot.presentation.view.chat.model.Action
import com.fenretia.chatbot.presentation.view.chat.model.Attachment
import com.fenretia.chatbot.presentation.view.chat.model.ConversationState
import com.fenretia.chatbot.presentation.view.chat.model.Message
import com.fenretia.chatbot.presentation.view.chat.view.ChatListImageView
import db.R
import viewholder.ActionListener
import viewholder.AttachmentListener
import viewholder.MessageListener
import viewholder.ReactionListener
import viewholder.SelectListener
import viewholder.StateListener

internal class ChatView : FrameLayout {

    /**
     * Both are assigned in setupRecyclerView, which the only constructor calls, so they are set
     * before any public method runs.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var chatLayoutManager: LinearLayoutManager

    private var messageListener: MessageListener? = null
    private var actionListener: ActionListener? = null
    private var selectListener: SelectListener? = null
    private var attachmentListener: AttachmentListener? = null
    private var stateListener: StateListener? = null
    private var reactionListener: ReactionListener? = null

    /**
     * Starts false, so new data does not auto-scroll until scrollToBottom is called or the user
     * comes to rest at the last item.
     */
    private var atBottom = false

    /**
     * First accessed when setupRecyclerView assigns the adapter. Each wrapper calls the ChatView
     * field at call time; when that field is null, the callback does nothing and returns Unit.
     */
    private val compositeAdapter by lazy {
        CompositeAdapter(
            messageListener = object : MessageListener {
                override fun onMessage(text: String) =
                    messageListener?.onMessage(text) ?: Unit
            },
            actionListener = object : ActionListener {
                override fun onAction(action: Action.ClickAction) =
                    actionListener?.onAction(action) ?: Unit
            },
            selectListener = object : SelectListener {
                override fun onSelect(action: Action.SingleSelectAction) =
                    selectListener?.onSelect(action) ?: Unit
            },
            attachmentListener = object : AttachmentListener {
                override fun onAttachment(
                    attachment: Attachment,
                    view: ChatListImageView
                ) = attachmentListener?.onAttachment(attachment, view) ?: Unit
            },
            stateListener = object : StateListener {
                override fun onStateChanged(
                    event: ConversationState
                ) = stateListener?.onStateChanged(event) ?: Unit
            },
            reactionListener = object : ReactionListener {
                override fun onReaction(
                    feedback: Action.ClickAction,
                    itemViewId: String
                ) = reactionListener?.onReaction(feedback, itemViewId) ?: Unit
            }
        )
    }

    /**
     * Returns whatever the layout manager saves, such as its scroll position; pass the same value
     * to restoreInstanceState.
     */
    val instanceState: Parcelable?
        get() = chatLayoutManager.onSaveInstanceState()

    val isAdapterEmpty get() = compositeAdapter.itemCount <= 0
    val isAtBottom get() = atBottom

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupRecyclerView(context)
    }

    fun setMessageListener(listener: MessageListener) {
        this.messageListener = listener
    }

    fun setActionListener(listener: ActionListener) {
        this.actionListener = listener
    }

    fun setSelectListener(listener: SelectListener) {
        this.selectListener = listener
    }

    fun setReactionListener(listener: ReactionListener) {
        this.reactionListener = listener
    }

    fun setAttachmentListener(listener: AttachmentListener) {
        this.attachmentListener = listener
    }

    fun setStateListener(listener: StateListener) {
        this.stateListener = listener
    }

    fun restoreInstanceState(parcelable: Parcelable?) {
        chatLayoutManager.onRestoreInstanceState(parcelable)
    }

    /**
     * The flag is set before scrolling so setData calls that arrive during the animation keep
     * following the bottom.
     */
    fun scrollToBottom() {
        atBottom = true
        recyclerView.smoothScrollToPosition(chatLayoutManager.itemCount)
    }

    /**
     * The second-to-last item is rebound with a payload after each update; with 5 items, position
     * 3 is notified. With 2 or fewer items no rebind happens.
     */
    fun setData(messages: List<Message>) {
        compositeAdapter.items = messages
        if (compositeAdapter.itemCount > 2) {
            compositeAdapter.notifyItemChanged(
                compositeAdapter.itemCount - 2,
                PAYLOAD_POSITION
            )
        }
        // Keeps the list at the bottom when it was there before this update.
        if (atBottom) {
            scrollToBottom()
        }
    }

    private fun setupRecyclerView(context: Context) {
        // The layout is inflated into this view first so the RecyclerView lookup below can find
        // it.
        inflate(context, R.layout.ps_lib_chat_view, this)
        chatLayoutManager = ExtendedLinearLayoutManager(context)
        val view = findViewById<RecyclerView>(R.id.ps_lib_chat_recycler_view).apply {
            layoutManager = chatLayoutManager
            adapter = compositeAdapter
            // All item animations share a 150 ms duration.
            itemAnimator = ChatItemAnimator().apply {
                addDuration = 150L
                changeDuration = 150L
                moveDuration = 150L
                removeDuration = 150L
            }
            // Remembers whether the last item is fully visible once scrolling stops
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastItem = chatLayoutManager.findLastCompletelyVisibleItemPosition()
                        // With 10 items, a fully visible position 9 sets the flag to true, while a
                        // partly visible last item sets it to false. With an empty list, both
                        // sides are -1, so the flag becomes true.
                        atBottom = lastItem == chatLayoutManager.itemCount - 1
                    }
                }
            })
        }
        recyclerView = view
    }

    private class ExtendedLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        init {
            // Items fill from the bottom, so a short conversation sits against the bottom edge.
            stackFromEnd = true
        }

        /**
         * Lays out 2000 px beyond the visible area, so items just off-screen are already built
         * before they scroll into view.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return 2000
        }
    }

    companion object {
        private const val PAYLOAD_POSITION = "payload_position"
    }
}
