/*
 * Shows a reorderable list of widget rows, each with a remove action and a drag handle. Pressing a
 * row's handle hands that holder to the drag listener. Each reported move swaps two entries in a
 * copy of the list and submits it. Once the differ applies any list, the full new list goes to the
 * change listener.
 */
package customerfeedback.ui

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.domain.WidgetItemUiModel
import app.resources2.ColorResources
import ui.binding3.ListItemBinding
import ui.recyclerview.callbacks.OnCurrentListChangedListener
import ui.recyclerview.callbacks.OnItemClearedListener
import ui.recyclerview.callbacks.OnItemMoveListener
import java.util.Collections

class DraggableWidgetAdapter(
    private val dragStartListener: OnItemClearedListener,
    private val listChangedListener: OnCurrentListChangedListener,
    private val onItemRemovedListener: (WidgetItemUiModel) -> Unit,
) : ListAdapter<WidgetItemUiModel, DraggableWidgetAdapter.DraggableWidgetViewHolder>(DraggableWidgetDiffCallback.instance),
    OnItemMoveListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraggableWidgetViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return DraggableWidgetViewHolder(binding, dragStartListener, onItemRemovedListener)
    }

    override fun onBindViewHolder(holder: DraggableWidgetViewHolder, position: Int) {
        return holder.bind(getItem(position))
    }

    /**
     * Runs after the differ commits a list, including those from onItemMove, so the listener sees
     * every reorder as well as outside submits.
     */
    override fun onCurrentListChanged(previousList: List<WidgetItemUiModel>, currentList: List<WidgetItemUiModel>) {
        super.onCurrentListChanged(previousList, currentList)
        listChangedListener.onCurrentListChanged(currentList)
    }

    /**
     * currentList is read-only, so the swap happens on a copy that submitList then diffs. For
     * example, a move from 1 to 2 turns [A,B,C] into [A,C,B]. Returning true reports the move as
     * handled.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val tempList = currentList.toMutableList()

        Collections.swap(tempList, fromPosition, toPosition)

        submitList(tempList)
        return true
    }

    private class DraggableWidgetDiffCallback : DiffUtil.ItemCallback<WidgetItemUiModel>() {

        /**
         * Identity is full equality, so an item whose fields change is treated as removed and
         * reinserted rather than rebound in place.
         */
        override fun areItemsTheSame(oldItem: WidgetItemUiModel, newItem: WidgetItemUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: WidgetItemUiModel, newItem: WidgetItemUiModel): Boolean {
            return oldItem == newItem
        }

        companion object {

            val instance = DraggableWidgetDiffCallback()
        }
    }

    class DraggableWidgetViewHolder(
        private val binding: ListItemBinding,
        private val dragStartListener: OnItemClearedListener,
        private val onItemRemovedListener: (WidgetItemUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Pressing the drag handle starts dragging this row; the event is not consumed
        private fun handleTouch(event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragStartListener.onItemCleared(this)
                }
            }
            return false
        }

        fun bind(widgetUi: WidgetItemUiModel) {
            binding.item.apply {
                setTitle(widgetUi.subtitle)
                setSubtitle(widgetUi.title)
                setIconColor(ColorResources.REMOVE_ICON)
                setIconClickListener {
                    onItemRemovedListener.invoke(widgetUi)
                }
                // The touch listener sits on the icon view, apart from the item's click listener
                // that removes the row. It is set again on every bind, so a recycled holder
                // reports itself.
                binding.icon.setOnTouchListener { _, event ->
                    return@setOnTouchListener handleTouch(event)
                }
            }
        }
    }
}
