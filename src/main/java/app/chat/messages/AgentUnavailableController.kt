/*
 * Shows an incoming agent-request message as an avatar, link-enabled text and a button, and
 * reports presses to an AgentRequestListener. bindContent fills the row and sets whether the
 * button is enabled. bindGroupItem styles the bubble by its place in the group. A press disables
 * the button and then notifies the listener.
 */
package app.chat.messages

import android.view.View
import app.chat.message.getBubbleRes
import app.databinding3.AvatarButtonBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.chat.model.Message
import view.extensions.enableLinkClicks

class AgentUnavailableController(
    private val listener: AgentRequestListener
) : BindingMessageAdapter<Message.Ingoing.RequestAgent, AvatarButtonBinding>(AvatarButtonBinding::inflate) {

    fun interface AgentRequestListener {
        fun onAgentRequested(itemId: Long, sessionId: String, agentUnavailableMessage: String)
    }

    // Disables the button of the most recently bound item when run
    private var pendingAction: (() -> Unit)? = null

    private fun bindClickListener(
        binding: AvatarButtonBinding,
        item: Message.Ingoing.RequestAgent
    ) {
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows, not an earlier one.
        binding.button.setOnButtonClickedListener {
            onRequestAgentClick(binding, item, it)
        }
    }

    private fun onRequestAgentClick(
        binding: AvatarButtonBinding,
        item: Message.Ingoing.RequestAgent,
        it: View
    ) {
        // Disabling first marks the row as used before the listener runs. On a later bind the
        // button stays disabled only if item.answered is true.
        disableButton(binding)
        listener.onAgentRequested(item.id, item.sessionId, item.agentUnavailable)
    }

    private fun disableButton(binding: AvatarButtonBinding) {
        binding.button.isEnabled = false
    }

    override fun bindContent(
        binding: AvatarButtonBinding,
        item: Message.Ingoing.RequestAgent,
        position: Int
    ) {
        item.avatar?.let(binding.avatar::setAvatar)
        binding.text.text = item.agentAvailable
        binding.text.enableLinkClicks()

        bindClickListener(binding, item)

        // Both branches set isEnabled because a recycled binding keeps whatever state the previous
        // item left on the button.
        if (item.answered) {
            disableButton(binding)
        } else {
            binding.button.isEnabled = true
        }

        // Each bind overwrites the previous closure. If this view is later recycled for another
        // item, running it disables the button that item now shows.
        pendingAction = {
            disableButton(binding)
        }
    }

    override fun bindGroupItem(
        binding: AvatarButtonBinding,
        item: Message.Ingoing.RequestAgent,
        lastInGroup: Boolean
    ) {
        // INVISIBLE rather than GONE keeps the avatar's space, so the bubble does not shift
        // between rows of a group.
        binding.avatar.visibility = if (lastInGroup) View.VISIBLE else View.INVISIBLE
        val bubbleBackground = item.getBubbleRes(lastInGroup)
        binding.content.setBackgroundResource(bubbleBackground)
        binding.wrapper.setGroupBackground(lastInGroup)
    }

    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.RequestAgent

    override fun Message.Ingoing.RequestAgent.getItemId(): Any {
        return id
    }

    fun runPendingAction() {
        pendingAction?.invoke()
    }
}
