/*
 * Shows preference items as RecyclerView rows, each with a title, subtitle and switch, and passes
 * switch toggles to the onChecked callback. ListAdapter diffs each submitted list with
 * CheckableDiffCallback, and onBindViewHolder hands the item at a position to its holder's bind,
 * which sets the texts and switch state before attaching a listener.
 */
package app.checklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.ListItemSwitchBinding
import app.preferences.ui.DataPreferencesUiModel

class CheckableListAdapter(
    private val onChecked: (DataPreferencesUiModel, Boolean) -> Unit
) : ListAdapter<DataPreferencesUiModel, CheckableListAdapter.CheckableViewHolder>(CheckableDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableViewHolder {
        val binding = ListItemSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CheckableViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class CheckableViewHolder(private val binding: ListItemSwitchBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiModel: DataPreferencesUiModel) {
            binding.item.setTitle(uiModel.title)
            binding.item.setSubtitle(uiModel.description)
            // Detach the listener of a recycled holder so setting the state does not report it for the previous item
            binding.switchView.setOnCheckedChangeListener(null)
            binding.switchView.isChecked = uiModel.isChecked
            // A new listener is set on every bind and captures this uiModel, so a toggle reports
            // the item now shown, not one bound earlier.
            binding.switchView.setOnCheckedChangeListener { _, isChecked ->
                onChecked(uiModel, isChecked)
            }
        }
    }

    private object CheckableDiffCallback : DiffUtil.ItemCallback<DataPreferencesUiModel>() {
        /**
         * Rows match by key alone; for matching keys, equals decides whether to rebind, so a
         * changed isChecked redraws the row.
         */
        override fun areItemsTheSame(oldItem: DataPreferencesUiModel, newItem: DataPreferencesUiModel): Boolean
            = oldItem.key == newItem.key

        override fun areContentsTheSame(oldItem: DataPreferencesUiModel, newItem: DataPreferencesUiModel): Boolean
            = oldItem == newItem

    }
}
