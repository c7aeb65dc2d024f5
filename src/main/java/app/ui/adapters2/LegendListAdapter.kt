/*
 * Shows legend entries in a RecyclerView. Lists handed to ListAdapter's submitList are diffed by
 * the nested callback, and each holder fills one inflated list item from its model. An entry with
 * no icon keeps its slot in the list, but its row is hidden.
 */
package app.ui.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemBinding
import tortarel.LeagueStandingLegendUiModel

internal class LegendListAdapter :
    ListAdapter<LeagueStandingLegendUiModel, LegendListAdapter.LegendViewHolder>(LegendDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LegendViewHolder(ListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal class LegendViewHolder constructor(
        private val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LeagueStandingLegendUiModel) {
            // A null icon hides the whole row rather than showing the text alone. The visible
            // branch must reset the row to VISIBLE because a recycled holder may still be GONE
            // from an earlier item.
            if (item.icon == null) {
                binding.listItem.visibility = View.GONE
            } else {
                binding.listItem.visibility = View.VISIBLE
                binding.listItem.setSubtitle(item.text)
                binding.listItem.setImageResource(item.icon)
            }
        }
    }

    private object LegendDiffCallback : DiffUtil.ItemCallback<LeagueStandingLegendUiModel>() {

        /**
         * Identity is the text alone, so entries with the same text are matched as one item, and
         * only their contents are compared.
         */
        override fun areItemsTheSame(
            oldItem: LeagueStandingLegendUiModel,
            newItem: LeagueStandingLegendUiModel
        ): Boolean =
            oldItem.text == newItem.text

        override fun areContentsTheSame(
            oldItem: LeagueStandingLegendUiModel,
            newItem: LeagueStandingLegendUiModel
        ): Boolean =
            oldItem == newItem
    }
}
