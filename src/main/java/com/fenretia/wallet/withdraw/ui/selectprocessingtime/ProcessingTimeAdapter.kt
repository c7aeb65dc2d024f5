/*
 * Shows processing-time options as cards in a RecyclerView and reports which one the user taps.
 * Lists given to submitProcessingTimes go to an AsyncListDiffer, which compares them with the
 * current list using DIFF_CALLBACK and tells the adapter which rows changed. Item count and
 * binding both read the differ's current list. Each ItemViewHolder fills a card from one
 * ProcessingTimeUiModel. On a tap it passes that model's processingTime string to the callback
 * given to the adapter.
 */
package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListItemBinding
import app.model2.ProcessingTimeUiModel

class ProcessingTimeAdapter(
    private val onItemClick: (processingTime: String) -> Unit,
) : RecyclerView.Adapter<ProcessingTimeAdapter.ItemViewHolder>() {

    companion object {
        /**
         * Rows are matched by processingTime, and their contents are compared with ==. A model
         * whose fee text changes keeps its row and is only rebound, while a new processingTime is
         * treated as a removal plus an insertion.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ProcessingTimeUiModel> = object : DiffUtil.ItemCallback<ProcessingTimeUiModel>() {
            override fun areContentsTheSame(
                oldItem: ProcessingTimeUiModel,
                newItem: ProcessingTimeUiModel,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: ProcessingTimeUiModel,
                newItem: ProcessingTimeUiModel,
            ): Boolean {
                return oldItem.processingTime == newItem.processingTime
            }
        }
    }

    /**
     * The list on screen lives only in the differ, so getItemCount and onBindViewHolder read
     * currentList rather than keeping a copy that could fall behind it.
     */
    private var differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun onBindViewHolder(
        holder: ProcessingTimeAdapter.ItemViewHolder,
        position: Int,
    ) {
        val processingTime = differ.currentList[position]
        holder.bind(processingTime)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProcessingTimeAdapter.ItemViewHolder {
        val binding = CardListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, onItemClick)
    }

    fun submitProcessingTimes(processingTimes: List<ProcessingTimeUiModel>) {
        differ.submitList(processingTimes)
    }

    override fun getItemCount(): Int = differ.currentList.size

    class ItemViewHolder(
        private val binding: CardListItemBinding,
        private val onItemClick: (processingTime: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The view may be recycled from another row, so reset is called before any field is set.
         * The subtitle is applied only when it is non-null.
         */
        fun bind(uiModel: ProcessingTimeUiModel) {
            with(binding.itemView) {
                reset()
                setImageResource(uiModel.iconRes)
                setTitle(uiModel.title)
                setSecondTitle(uiModel.feeText)
                uiModel.subtitle?.let { setSecondSubtitle(it) }
                // The listener is replaced on every bind, so a recycled card reports the
                // processingTime of the model it now shows.
                binding.cardView.setOnClickListener {
                    onItemClick(uiModel.processingTime)
                }
            }
        }
    }
}
