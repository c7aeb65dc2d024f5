/*
 * Shows verify-bank-account models as a RecyclerView list of PaymentOptionView cards.
 * submitBankAccounts hands each new list to an AsyncListDiffer, which diffs it against the
 * previous one with BankAccountDiffCallback and updates this adapter. Both getItemCount and
 * onBindViewHolder read the differ's current list. Every row gets a bank icon, the model's title
 * and the one click listener given to the adapter.
 */
package com.fenretia.wallet.risk.ui.uslimits.bankaccount

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.gui.components.R
import verifybank.ui.VerifyBankAccountUiModel

/**
 * Adapter that shows a list of available bank accounts.
 */
internal class BankAccountListAdapter(
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<BankAccountListAdapter.BankAccountViewHolder>() {

    /**
     * The single source of rows: reading currentList keeps the item count and the bindings in step
     * with the last applied diff.
     */
    private val differ = AsyncListDiffer(this, BankAccountDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankAccountViewHolder {
        val context = parent.context
        val cardView = PaymentOptionView(context)
        cardView.layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            WRAP_CONTENT
        )
        return BankAccountViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: BankAccountViewHolder, position: Int) {
        val bankAccount = differ.currentList[position]
        holder.bind(bankAccount, clickListener)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The new rows appear only after the differ applies its diff, so getItemCount can still report
     * the old size right after this returns.
     */
    fun submitBankAccounts(bankAccounts: List<VerifyBankAccountUiModel>) = differ.submitList(bankAccounts)

    /**
     * View holder for a bank account list item.
     */
    internal class BankAccountViewHolder(
        private val cardView: PaymentOptionView
    ) : RecyclerView.ViewHolder(cardView) {
        fun bind(bankAccount: VerifyBankAccountUiModel, listener: View.OnClickListener) {
            cardView.apply {
                // Reset on every bind, because a recycled card may carry state from an earlier
                // row.
                this.isEnabled = true
                this.hideDisclaimer()
                this.setIcon(R.drawable.ic_il_bank)
                disclaimer.isVisible = false
                this.showTitle(bankAccount.title)
                this.setOnCardClickedListener(listener)
            }
        }
    }

    private object BankAccountDiffCallback : DiffUtil.ItemCallback<VerifyBankAccountUiModel>() {

        override fun areItemsTheSame(
            oldItem: VerifyBankAccountUiModel,
            newItem: VerifyBankAccountUiModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: VerifyBankAccountUiModel,
            newItem: VerifyBankAccountUiModel
        ): Boolean {
            // Only the title is compared, since title is the only field that bind displays.
            return oldItem.title == newItem.title
        }
    }
}
