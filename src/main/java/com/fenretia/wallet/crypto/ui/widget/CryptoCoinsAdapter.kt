/*
 * Feeds a RecyclerView with coin cards plus an explore-more card, choosing the layout for each
 * item from its isExploreCryptoItem flag. ListAdapter diffs each submitted list with
 * CoinDiffCallback, which matches items by title and then compares them with equals to decide
 * whether to rebind. Coin cards pass their model to the click listener, while the explore card
 * calls a listener that takes no arguments.
 */
package com.fenretia.wallet.crypto.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardBinding
import app.binding2.TradeCardBinding
import app.crypto.ui.CryptoCoinUiModel
import app.crypto4.CryptoCardViewHolder
import app.crypto4.ExploreMoreViewHolder

private class CoinDiffCallback : DiffUtil.ItemCallback<CryptoCoinUiModel>() {
    /**
     * Identity rests on the title alone, so a changed title counts as a removal plus an insertion
     * rather than an update.
     */
    override fun areItemsTheSame(oldItem: CryptoCoinUiModel, newItem: CryptoCoinUiModel): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: CryptoCoinUiModel, newItem: CryptoCoinUiModel): Boolean {
        return oldItem == newItem
    }

    companion object {
        /**
         * The callback holds no state, so every adapter can share this single instance.
         */
        val instance = CoinDiffCallback()
    }
}

class CryptoCoinsAdapter(
    private val onCryptoCardClickListener: (CryptoCoinUiModel) -> Unit,
    private val onExploreMoreClickListener: () -> Unit,
) : ListAdapter<CryptoCoinUiModel, RecyclerView.ViewHolder>(
    CoinDiffCallback.instance
) {

    override fun getItemViewType(position: Int): Int {
        // For example, an item with isExploreCryptoItem true gets type 2 and a CardBinding layout,
        // and every other item gets type 1 and a TradeCardBinding layout.
        return if (getItem(position).isExploreCryptoItem) VIEW_TYPE_EXPLORE_MORE else VIEW_TYPE_COIN_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EXPLORE_MORE) {
            val binding = CardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ExploreMoreViewHolder(binding, onExploreMoreClickListener)
        } else {
            val binding = TradeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CryptoCardViewHolder(binding, onCryptoCardClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CryptoCardViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is ExploreMoreViewHolder) {
            // The explore card binds no item data, so its model is never read here.
            holder.bind()
        }
    }

    companion object {
        private const val VIEW_TYPE_COIN_ITEM = 1
        private const val VIEW_TYPE_EXPLORE_MORE = 2
    }
}
