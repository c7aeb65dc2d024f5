/*
 * Binds an incoming options message as an avatar, optional HTML text and one secondary-style
 * Button per option, all rebuilt into binding.container on each bind. Each button is tagged with
 * its option label, which is how the margin step and updateSelection find it again.
 * updateSelection runs when the message already has an answer or the user taps an option. It
 * disables every button and hides all but the one whose label matches, and after a tap the
 * listener receives the item id, the option and the session id.
 */
package app.chat.messages

import android.view.View
import androidx.core.view.isVisible
import app.accounts.AccountRole
import app.chat.message.getBubbleRes
import app.chat.res.OptionMargins
import app.databinding3.AvatarTextBinding
import chatui.BindingMessageAdapter
import com.fenretia.chatbot.presentation.view.button.Button
import com.fenretia.chatbot.presentation.view.chat.model.Message
import view.extensions.setHtmlText
import view.extensions.setTopMarginRes

class OptionsDelegateAdapter(
    private val listener: OptionClickListener
): BindingMessageAdapter<Message.Ingoing.Options, AvatarTextBinding>(AvatarTextBinding::inflate){

    fun interface OptionClickListener{
        fun onOptionSelected(itemId: Long, option: Message.Ingoing.Options.OptionItem, sessionId: String)
    }

    override fun bindContent(
        binding: AvatarTextBinding,
        item: Message.Ingoing.Options,
        position: Int
    ) {
        item.avatar?.let(binding.avatar::setAvatar)
        // The text view is hidden for null, empty or whitespace-only text.
        binding.text.isVisible = item.text.isNullOrBlank().not()
        binding.text.setHtmlText(item.text)
        // Clearing first is needed because a recycled container still holds the previous item's
        // buttons, and without it the options would pile up.
        binding.container.removeAllViews()

        item.options.forEach { option ->
            addOptionButton(binding, option, item)
        }

        // A stored answer reapplies the chosen state on rebind, since the buttons were just
        // recreated enabled and visible.
        item.answer?.let { answer ->
            updateSelection(binding, item.options, answer)
        }
    }

    override fun bindGroupItem(
        binding: AvatarTextBinding,
        item: Message.Ingoing.Options,
        lastInGroup: Boolean
    ) {
        binding.avatar.visibility = if (lastInGroup) View.VISIBLE else View.INVISIBLE
        val bubbleBackground = item.getBubbleRes(lastInGroup)
        binding.content.setBackgroundResource(bubbleBackground)
        binding.wrapper.setGroupBackground(lastInGroup)
    }

    private fun addOptionButton(
        binding: AvatarTextBinding,
        option: Message.Ingoing.Options.OptionItem,
        item: Message.Ingoing.Options
    ) {
        val context = binding.root.context
        val button = Button(context).apply {
            setButtonType(AccountRole.SECONDARY)
            setButtonText(option.label)
            isEnabled = true
            tag = option.label
            setOnButtonClickedListener {
                onOptionClicked(binding, item, this, option, it)
            }
        }
        binding.container.addView(button)
        // The button is found again by its label tag. If two options share a label, the earlier
        // button is the one found and receives the margin.
        if (binding.container.childCount > 0) {
            val firstView: Button = binding.container.findViewWithTag<Button>(option.label)!!
            firstView.setTopMarginRes(OptionMargins.normal)
        }
    }

    private fun onOptionClicked(
        binding: AvatarTextBinding,
        item: Message.Ingoing.Options,
        button: Button,
        option: Message.Ingoing.Options.OptionItem,
        view: View
    ) {
        // The selection is matched using the button's title as the answer string, while the
        // listener gets the OptionItem itself.
        updateSelection(binding, item.options, button.getButtonTitle().toString())
        listener.onOptionSelected(item.id, option, item.sessionId)
    }

    // Disables all option buttons and keeps only the chosen answer visible
    private fun updateSelection(
        binding: AvatarTextBinding,
        options: List<Message.Ingoing.Options.OptionItem>,
        answer: String
    ) {
        options.forEach { option ->
            binding.container.findViewWithTag<Button>(option.label)?.apply {
                isEnabled = false
                // Example: with options Yes and No and the answer No, Yes is hidden and No stays
                // visible, and both are disabled. An answer that matches no label hides every
                // button.
                if (option.label != answer) {
                    isVisible = false
                } else {
                    setTopMarginRes(OptionMargins.selected)
                    isVisible = true
                }
            }
        }
    }


    override fun isItemOfType(item: Any): Boolean = item is Message.Ingoing.Options

    override fun Message.Ingoing.Options.getItemId(): Any = id
}
