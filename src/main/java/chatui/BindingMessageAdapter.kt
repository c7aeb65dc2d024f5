/*
 * Base for chat message adapters built on view bindings. Each bind records the following item,
 * sets grouping visuals from whether the message groups with it, then binds content unless the
 * update only changes position. Subclasses supply the binding steps and the item id.
 */
package chatui

import ui.adapter3.ViewBindingDelegateAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chatres.ChatBackgrounds
import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.chat.grouping.isGroupableWithNext

public abstract class BindingMessageAdapter<T : Message, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) : ViewBindingDelegateAdapter<T, V>(viewBindingInflater) {
    /**
     * Overwritten on every bindItem, so hasNoNextItem reflects only the most recently bound item.
     */
    private var nextItem: Any? = null

    private fun isPayloadPositionOnly(payloads: List<Any>): Boolean {
        // Only a lone "payload_position" counts; any other or additional payload forces a full
        // content bind.
        return payloads.size == 1 && payloads.contains("payload_position")
    }

    public abstract fun bindContent(binding: V, item: T, position: Int)

    public abstract fun bindGroupItem(binding: V, item: T, lastInGroup: Boolean)

    public abstract fun T.getItemId(): Any

    override fun computeItemId(item: T): Any = item.getItemId()

    protected fun hasNoNextItem(): Boolean {
        return this.nextItem == null
    }

    override fun bindItem(binding: V, item: T, nextItemInList: Any?, position: Int, payloads: MutableList<Any>): Unit = with(binding) {
        this@BindingMessageAdapter.nextItem = nextItemInList
        // Grouping is refreshed even for position-only updates, since it depends on the neighbour
        // passed in.
        bindGroupItem(this, item, item.isGroupableWithNext(nextItemInList))
        // A position-only update needs no rebinding of the content
        if (!isPayloadPositionOnly(payloads)) {
            bindContent(this, item, position)
        }
    }

    protected fun View.setGroupBackground(lastInGroup: Boolean) {
        setBackgroundResource(if (lastInGroup) ChatBackgrounds.lastInGroupBackground else ChatBackgrounds.defaultBackground)
    }
}
