/*
 * Shows a list of case transaction history entries in a RecyclerView and reports taps back to the
 * caller. Each row is inflated from a view binding. The holder writes the entry's formatted
 * amount, creation date and display detail into the row's root view and wires a click listener for
 * that entry.
 */
package app.mycase.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TransactionListItemBinding
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel

class TransactionHistoryAdapter(
    private val myCaseTransactionHistoryModelList: List<MyCaseTransactionHistoryModel>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // Passes attachToParent as false because RecyclerView attaches item views itself.
        val binding = TransactionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(binding, onItemClickListener)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = myCaseTransactionHistoryModelList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return myCaseTransactionHistoryModelList.size
    }

    inner class TransactionViewHolder(
        private val binding: TransactionListItemBinding,
        private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel) {
            with(binding.root) {
                setAmount(myCaseTransactionHistoryModel.formatAmount())
                setDate(myCaseTransactionHistoryModel.creationDate)
                setTransactionName(myCaseTransactionHistoryModel.displayDetail)
                // The listener is reset on every bind, so a recycled holder reports the item it
                // currently shows rather than an earlier one.
                setOnClickListener(
                    View.OnClickListener {
                        onItemClickListener.onItemClick(myCaseTransactionHistoryModel)
                    }
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: MyCaseTransactionHistoryModel)
    }
}
