/*
 * Shows transaction rows without paging: each submitted list is diffed off the main thread by
 * AsyncListDiffer using TransactionItemDiffCallback, which then dispatches the changes to this
 * adapter. Counting and binding both read differ.currentList, so the views always reflect the last
 * list the differ has finished applying, not necessarily the one just submitted.
 */
package transactions.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.elsato.databinding.TransactionItemBinding
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import ui.model3.TransactionUiModel

class PagingTransactionAdapter(private val onTransactionClick: (TransactionDetailsUiModel) -> Unit) :
    RecyclerView.Adapter<TransactionItemViewHolder>() {

    private var differ: AsyncListDiffer<TransactionUiModel> =
        AsyncListDiffer(this, TransactionItemDiffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionItemViewHolder {
        val binding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder gets the same click callback, which receives the clicked row's details
        // model.
        return TransactionItemViewHolder(binding, onTransactionClick)
    }

    override fun onBindViewHolder(holder: TransactionItemViewHolder, position: Int) =
        holder.bind(getTransactionAt(position))

    /**
     * Returns at once; until the diff completes, currentList still holds the previous list, and
     * submitting the same list instance again is ignored by AsyncListDiffer.
     */
    fun submitTransactions(transactions: List<TransactionUiModel>) {
        differ.submitList(transactions)
    }

    private fun getTransactionAt(position: Int): TransactionUiModel = differ.currentList[position]
}
