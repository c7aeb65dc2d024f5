/*
 * Binds one transaction model to a row: the click listener is set again on each bind, then every
 * row field is pushed into the custom transactionItem view. A click hands the model's details to
 * the callback given by the owning adapter.
 */
package transactions.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.setSelectableBackground
import app.elsato.databinding.TransactionItemBinding
import app.ui.util.ViewClickHelper
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import ui.model3.TransactionUiModel

class TransactionItemViewHolder(
    private val binding: TransactionItemBinding,
    private val onTransactionClick: (TransactionDetailsUiModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun onItemClicked(
        uiModel: TransactionUiModel,
        view: View
    ) {
        onTransactionClick(uiModel.detailsUiModel)
    }

    private fun bindTransaction(uiModel: TransactionUiModel) {
        val transactionItem = binding.transactionItem
        // Re-registered on every bind because holders are recycled; the lambda must capture this
        // bind's model, not the one the holder first showed.
        ViewClickHelper.setOnClickListener(transactionItem) { onItemClicked(uiModel, it) }

        val rowUiModel = uiModel.rowUiModel
        with(transactionItem) {
            setTransactionName(rowUiModel.title)
            setTransactionType(rowUiModel.description)
            setAmount(rowUiModel.amount)
            setIsPositiveAmount(rowUiModel.hasPositiveAmount)
            setBadge(rowUiModel.badgeType)
            setImageResource(rowUiModel.iconId)
            setDate(rowUiModel.date)
            setHasAlpha(rowUiModel.hasAlpha)
        }

        // Applied on each bind so the row gets its selectable background whatever it showed
        // before.
        binding.root.setSelectableBackground()
    }

    /**
     * A null model is skipped, so the row keeps the views set by its previous bind.
     */
    fun bind(uiModel: TransactionUiModel?) {
        uiModel?.let { bindTransaction(it) }
    }
}
