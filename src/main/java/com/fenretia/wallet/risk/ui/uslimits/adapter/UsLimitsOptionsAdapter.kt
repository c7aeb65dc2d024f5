/*
 * Fills a RecyclerView with a mixed list of level titles and limit option cards, picking a row
 * layout for each item. submitData hands a new list to an AsyncListDiffer, which compares it with
 * the current list off the main thread and then sends the changes to this adapter. Item count,
 * view type and bind lookups all read the differ's currentList, so the adapter keeps no list of
 * its own. Option cards receive the onOptionSelected callback when bound, while title rows get
 * only their item.
 */
package com.fenretia.wallet.risk.ui.uslimits.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding3.CardWithDisclaimerBinding2 as CardWithDisclaimerBinding
import app.viewbinding3.TextViewBinding
import app.limits.uslimits.UsLimitOptionUiModel
import app.limits.uslimits.UsLimitsListUiModel
import app.limits.ui.UsLimitsOptionViewHolder
import app.limits.ui.UsLimitsViewHolder

class UsLimitsOptionsAdapter(private val onOptionSelected: (UsLimitOptionUiModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A title row never matches an option row: if either side is a title, both must be titles with
     * equal title. Otherwise two options match when titleResId and status are equal, and two items
     * with null usLimitOption match because null equals null.
     */
    private object DiffCallback : DiffUtil.ItemCallback<UsLimitsListUiModel>() {
        override fun areItemsTheSame(
            oldItem: UsLimitsListUiModel,
            newItem: UsLimitsListUiModel
        ): Boolean {
            if (oldItem.isLevelTitle || newItem.isLevelTitle) {
                return oldItem.isLevelTitle == newItem.isLevelTitle && oldItem.title == newItem.title
            }
            return (oldItem.usLimitOption?.titleResId == newItem.usLimitOption?.titleResId
                    && oldItem.usLimitOption?.status == newItem.usLimitOption?.status)
        }

        /**
         * Uses the same test as areItemsTheSame, so any pair judged the same item is also judged
         * to have the same contents.
         */
        override fun areContentsTheSame(
            oldItem: UsLimitsListUiModel,
            newItem: UsLimitsListUiModel
        ): Boolean {
            if (oldItem.isLevelTitle || newItem.isLevelTitle) {
                return oldItem.isLevelTitle == newItem.isLevelTitle && oldItem.title == newItem.title
            }
            return (oldItem.usLimitOption?.titleResId == newItem.usLimitOption?.titleResId
                    && oldItem.usLimitOption?.status == newItem.usLimitOption?.status)
        }
    }

    private val differ = AsyncListDiffer(this, DiffCallback)

    override fun getItemCount() = differ.currentList.size

    /**
     * Title items map to VIEW_TYPE_TITLE and every other item to VIEW_TYPE_OPTION_CARD, and
     * onCreateViewHolder accepts only these two values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return if (item.isLevelTitle) VIEW_TYPE_TITLE else VIEW_TYPE_OPTION_CARD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the item, decides which bind call runs; a holder of neither
        // class is left unbound.
        if (holder is UsLimitsViewHolder) {
            val item = differ.currentList[position]
            holder.bind(item)
        } else if (holder is UsLimitsOptionViewHolder) {
            val item = differ.currentList[position]
            holder.bind(item, onOptionSelected)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val viewBinding =
                    TextViewBinding.inflate(layoutInflater, parent, false)
                UsLimitsViewHolder(viewBinding)
            }
            VIEW_TYPE_OPTION_CARD -> {
                val viewBinding = CardWithDisclaimerBinding
                    .inflate(layoutInflater, parent, false)
                UsLimitsOptionViewHolder(viewBinding)
            }
            else -> {
                throw IllegalStateException("View type not implemented.")
            }
        }
    }

    /**
     * AsyncListDiffer ignores a second submit of the same list instance, so callers should pass a
     * new list rather than change the one already submitted.
     */
    fun submitData(data: List<UsLimitsListUiModel>) {
        differ.submitList(data)
    }

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_OPTION_CARD = 1
    }
}
