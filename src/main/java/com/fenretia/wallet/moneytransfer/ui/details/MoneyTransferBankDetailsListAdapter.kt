/*
 * Supplies rows for the rounded bank-details list. Each row shows a model's text on a fixed
 * background and reports taps only for models that carry an action icon. The base adapter gets its
 * holders through the factory returned by getViewHolderFactory, which inflates the same row layout
 * for every view type.
 */
package com.fenretia.wallet.moneytransfer.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.util.clickListener
import com.fenretia.wallet.components.listitem.withbackground.RoundedListBaseAdapter
import com.fenretia.wallet.gui.components.R as GuiR
import app.layout.binding.TransactionRowBinding
import gartetor.view.GarteTorItemClickListener
import gartetor.view.RoundedListViewUiModel as GarteTorUiModel
class MoneyTransferBankDetailsListAdapter : RoundedListBaseAdapter() {

    /**
     * Kept in a field so that every getViewHolderFactory call returns the same instance.
     */
    private val viewHolderFactory: RoundedListBaseAdapter.ViewHolderFactory =
        object : RoundedListBaseAdapter.ViewHolderFactory {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RoundedListBaseAdapter.BaseItemViewHolder {
                val binding = TransactionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemViewHolder(binding)
            }

            // Only the first row gets its own view type
            override fun getItemViewType(position: Int) = if (position == 0) 1.toByte() else null
        }

    override fun getViewHolderFactory(): RoundedListBaseAdapter.ViewHolderFactory {
        return viewHolderFactory
    }

    companion object

    class ItemViewHolder(
        private val binding: TransactionRowBinding
    ) : RoundedListBaseAdapter.BaseItemViewHolder(binding.root) {

        override fun bind(
            model: GarteTorUiModel,
            onItemClickListener: GarteTorItemClickListener?
        ) {
            binding.amountText.text = model.text

            // The listener is reattached on every bind, so a recycled row always reports the model
            // it currently shows.
            binding.root clickListener { onItemClick(model, onItemClickListener) }
            binding.root.setBackgroundResource(GuiR.drawable.bg_money_transfer_bank_details_item)
        }

        private fun onItemClick(
            model: GarteTorUiModel,
            onItemClickListener: GarteTorItemClickListener?
        ) {
            // Rows without an action icon ignore taps. A tap also does nothing when no listener
            // was passed.
            if (model.actionIcon != null) {
                onItemClickListener?.onItemClick(model)
            }
        }
    }
}
