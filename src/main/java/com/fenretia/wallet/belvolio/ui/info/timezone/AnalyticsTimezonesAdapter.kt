/*
 * Binds TimezoneUiModel entries to rows whose description label appears only when the entry is
 * expanded. An AsyncListDiffer holds the list, so new lists are diffed before rows change. Rows
 * report a tap as the entry's title and the position it was bound at. Expansion state lives only
 * in the models, so a toggle arrives as a new submitted list.
 */
package com.fenretia.wallet.belvolio.ui.info.timezone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding2.ListItemContainerBinding
import app.timezone.TimezoneUiModel
import app.ui.util.onClick

class AnalyticsTimezonesAdapter(
    listDifferFactory: TimezoneDifferFactory = TimezoneDifferFactory,
    private val onTimezoneClickListener: TimezoneClickListener
) : RecyclerView.Adapter<AnalyticsTimezonesAdapter.TimezoneViewHolder>() {

    /**
     * Holds the current list. getItemCount and onBindViewHolder both read differ.currentList, so
     * the count and the bound rows come from the same list.
     */
    private val differ = listDifferFactory.createDiffer(this)

    override fun onBindViewHolder(holder: TimezoneViewHolder, position: Int) {
        differ.currentList[position].let { item -> holder.bind(item, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimezoneViewHolder =
        TimezoneViewHolder(ListItemContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false), onTimezoneClickListener)

    fun submitTimezones(timezones: List<TimezoneUiModel>) {
        differ.submitList(timezones)
    }

    override fun getItemCount(): Int = differ.currentList.size

    interface TimezoneClickListener {
        fun onTimezoneClick(title: String, position: Int)
    }

    object TimezoneDifferFactory {
        fun createDiffer(adapter: RecyclerView.Adapter<TimezoneViewHolder>): AsyncListDiffer<TimezoneUiModel> =
            AsyncListDiffer(adapter, TimezoneDiffCallback)
    }

    private object TimezoneDiffCallback : DiffUtil.ItemCallback<TimezoneUiModel>() {
        /**
         * Items count as the same item when their titles match. Two entries with one title would
         * therefore be treated as one item.
         */
        override fun areItemsTheSame(oldItem: TimezoneUiModel, newItem: TimezoneUiModel): Boolean =
            oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: TimezoneUiModel, newItem: TimezoneUiModel): Boolean =
            oldItem == newItem
    }

    class TimezoneViewHolder(
        private val binding: ListItemContainerBinding,
        private val onClickListener: TimezoneClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimezoneUiModel, index: Int) = with(binding) {
            disableButton(this)
            binding.item.setTitle(item.title)
            label.text = item.description
            bindExpansion(this, item)
            // The listener is replaced on every bind, so it reports this bind's item and index
            // rather than those of an earlier item that used the holder.
            root.onClick { onItemClick(item, index, it) }
        }

        private fun onItemClick(item: TimezoneUiModel, position: Int, view: View) {
            onClickListener.onTimezoneClick(item.title, position)
        }

        private fun disableButton(binding: ListItemContainerBinding) {
            binding.container.isEnabled = false
        }

        private fun bindExpansion(binding: ListItemContainerBinding, item: TimezoneUiModel) {
            // Every bind animates the arrow to 180° when expanded or 0° when collapsed, over 500
            // ms. A row rebound in the same state animates to the rotation it already has.
            if (item.isExpanded) {
                animateArrow(binding, true)
                binding.label.visibility = View.VISIBLE
            } else {
                animateArrow(binding, false)
                binding.label.visibility = View.GONE
            }
        }

        private fun animateArrow(binding: ListItemContainerBinding, isExpansion: Boolean) {
            binding.icon.animate().rotation(if (isExpansion) 180f else 0f).setDuration(500).start()
        }
    }
}
