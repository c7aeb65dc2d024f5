/*
 * Shows a list of widget rows where tapping a row's icon passes that widget to the callback; rows
 * cannot be dragged. Each row shows the include drawable and tint, and its separate icon view is
 * hidden. Diffing uses full equality for both identity and content.
 */
package customerfeedback.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.domain.WidgetItemUiModel
import com.fenretia.wallet.gui.components.R
import app.resources2.ColorResources
import ui.binding3.ListItemBinding

class RemovableWidgetAdapter(
    private val onItemRemovedListener: (WidgetItemUiModel) -> Unit,
) : ListAdapter<WidgetItemUiModel, RemovableWidgetAdapter.RemovableWidgetViewHolder>(WidgetDiffCallback.instance) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemovableWidgetViewHolder {
        val binding = ListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return RemovableWidgetViewHolder(binding, onItemRemovedListener)
    }

    override fun onBindViewHolder(holder: RemovableWidgetViewHolder, position: Int) {
        return holder.bind(getItem(position))
    }

    private class WidgetDiffCallback : DiffUtil.ItemCallback<WidgetItemUiModel>() {

        /**
         * Because identity is equality, any field change makes the differ remove and reinsert the
         * row instead of updating it in place.
         */
        override fun areItemsTheSame(oldItem: WidgetItemUiModel, newItem: WidgetItemUiModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: WidgetItemUiModel, newItem: WidgetItemUiModel): Boolean {
            return oldItem == newItem
        }

        companion object {

            val instance = WidgetDiffCallback()
        }
    }

    class RemovableWidgetViewHolder(
        private val binding: ListItemBinding,
        private val onItemRemovedListener: (WidgetItemUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(widgetUi: WidgetItemUiModel) {
            // Text, image, tint and the click callback are all reset on each bind, and the
            // callback captures this widget, so a recycled holder never acts on its previous item.
            binding.item.apply {
                setTitle(widgetUi.subtitle)
                setSubtitle(widgetUi.title)
                setImageResource(R.drawable.ic_ui_include)
                setIconColor(ColorResources.INCLUDE_ICON)
                setIconClickListener {
                    onItemRemovedListener.invoke(widgetUi)
                }
            }
            // The standalone icon view is hidden on every bind, so no row shows it, whatever a
            // recycled holder displayed before.
            binding.icon.isVisible = false
        }
    }
}
