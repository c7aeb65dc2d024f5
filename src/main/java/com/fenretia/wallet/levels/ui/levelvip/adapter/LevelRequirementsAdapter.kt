/*
 * Shows a list of LevelProgressUiModel items in a RecyclerView, one progress bar row per item.
 * ListAdapter diffs each submitted list against the current one with DiffCallback, and
 * onBindViewHolder fills a row from currentList.
 */
package com.fenretia.wallet.levels.ui.levelvip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressBarBinding
import app.vip.levels.LevelProgressUiModel

class LevelRequirementsAdapter
    : ListAdapter<LevelProgressUiModel, LevelRequirementsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    class ViewHolder(private val binding: ProgressBarBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Places around the bar the same four texts the fragment's header uses: infoText and
         * periodText on top, with the passed and left texts at the bottom.
         */
        fun bind(item: LevelProgressUiModel) {
            binding.progressBar.apply {
                setProgressPercentage(item.progress)
                setEndBottomText(item.requirementsLeftText)
                setEndTopText(item.periodText)
                setStartBottomText(item.requirementsPassedText)
                setStartTopText(item.infoText)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row to itself.
                val binding = ProgressBarBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<LevelProgressUiModel>() {
        /**
         * infoText serves as the item identity. If a new list keeps a row's infoText but changes
         * its progress from 40 to 60, that row is rebound in place instead of being removed and
         * reinserted. Two rows with equal infoText count as the same item.
         */
        override fun areItemsTheSame(oldItem: LevelProgressUiModel, newItem: LevelProgressUiModel) =
            oldItem.infoText == newItem.infoText

        override fun areContentsTheSame(
            oldItem: LevelProgressUiModel,
            newItem: LevelProgressUiModel
        ) =
            oldItem == newItem
    }
}
