/*
 * Renders an ingoing score message as a wrapping row of score items in a nested list, and reports
 * the chosen item to a ScoreListener. bindContent builds a fresh ScoreMessageAdapter for each
 * bound row and stores it in the shared adapter field. A tap on an item calls the listener with
 * the message id, the item and the session id, then resubmits the message's items with every one
 * disabled. The same disabling path runs at bind time for messages already marked answered.
 */
package app.chat.messages

import androidx.core.view.isInvisible
import app.chat.message.getBubbleRes as messageBubble
import chatui.BindingMessageAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenretia.chatbot.databinding.ChatbotItemMessageScoreBinding
import com.fenretia.chatbot.presentation.view.chat.model.Message

internal class ScoreMessageDelegate(private val listener: ScoreMessageDelegate.ScoreListener) :
    BindingMessageAdapter<Message.Ingoing.Score, ChatbotItemMessageScoreBinding>(ChatbotItemMessageScoreBinding::inflate) {

    /**
     * Holds the adapter of the row bound or tapped most recently; one delegate serves many rows,
     * so the field is reassigned before each use.
     */
    private lateinit var adapter: ScoreMessageAdapter

    private fun updateScores(scores: List<Message.Ingoing.Score.ScoreItem>) {
        // Each item is copied with isEnabled = false and keeps its subtype; an empty list submits
        // an empty list.
        val updatedScores = scores.map { score ->
            when (score) {
                is Message.Ingoing.Score.ScoreItem.Detractor -> score.copy(isEnabled = false)
                is Message.Ingoing.Score.ScoreItem.Passive -> score.copy(isEnabled = false)
                is Message.Ingoing.Score.ScoreItem.Promoter -> score.copy(isEnabled = false)
            }
        }
        adapter.submitList(updatedScores)
    }

    private fun onScoreItemClicked(delegate: ScoreMessageDelegate, score: Message.Ingoing.Score, scoreItem: Message.Ingoing.Score.ScoreItem) {
        delegate.listener.onScoreSelected(score.id, scoreItem, score.sessionId)
        // Disables items taken from the message as it was bound, not from what the list currently
        // shows.
        delegate.updateScores(score.scores)
    }

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.Score

    override fun Message.Ingoing.Score.getItemId(): Any = id

    override fun bindContent(binding: ChatbotItemMessageScoreBinding, item: Message.Ingoing.Score, position: Int) {
        adapter = ScoreMessageAdapter { scoreItem ->
            adapter = binding.recycler.adapter as ScoreMessageAdapter
            onScoreItemClicked(this, item, scoreItem)
        }
        item.avatar?.let {
            binding.avatar.setAvatar(it)
        }

        binding.recycler.adapter = adapter
        // flexbox layout settings for the score items
        binding.recycler.layoutManager = FlexboxLayoutManager(binding.root.context).apply {
            justifyContent = 2
            alignItems = 2
            flexDirection = 0
            flexWrap = 1
        }

        // Answered messages are shown locked from the start; other messages get their items
        // unchanged.
        if (item.answered) {
            updateScores(item.scores)
        } else {
            adapter.submitList(item.scores)
        }
    }

    override fun bindGroupItem(binding: ChatbotItemMessageScoreBinding, item: Message.Ingoing.Score, lastInGroup: Boolean) {
        // Invisible rather than gone, so earlier messages in a group keep the avatar's space.
        binding.avatar.isInvisible = !lastInGroup
        binding.content.setBackgroundResource(item.messageBubble(lastInGroup))
        binding.messageContainer.setGroupBackground(lastInGroup)
    }

    fun interface ScoreListener {

        fun onScoreSelected(itemId: Long, score: Message.Ingoing.Score.ScoreItem, sessionId: String)
    }
}
