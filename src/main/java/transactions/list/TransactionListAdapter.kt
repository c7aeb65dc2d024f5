/*
 * Paged adapter for a list mixing transaction rows and section headers. Each item's class picks a
 * layout id as its view type, onCreateViewHolder turns that id back into the matching holder, and
 * onBindViewHolder casts the item to the model that holder expects. TransactionDiffCallback
 * matches rows as pages arrive.
 */
package transactions.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.elsato.databinding.SectionHeaderBinding
import app.elsato.databinding.TransactionItemBinding
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import resources2.LayoutIds
import ui.model3.HeaderUiModel
import ui.model3.ListItemUiModel
import ui.model3.TransactionUiModel

internal class TransactionListAdapter(private val onTransactionClick: (TransactionDetailsUiModel) -> Unit) :
    PagingDataAdapter<ListItemUiModel, RecyclerView.ViewHolder>(TransactionDiffCallback) {

    /**
     * For PagingDataAdapter, getItem also records which position was read, which can prompt
     * loading of further pages. A null item has no view type and throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TransactionUiModel -> LayoutIds.TRANSACTION_ITEM
        is HeaderUiModel -> LayoutIds.SECTION_HEADER
        null -> error("Unknown view type")
    }

    /**
     * The holder was created from this same position's view type, so each cast matches the
     * holder's model type; any other holder class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TransactionItemViewHolder -> holder.bind(item as TransactionUiModel)
            is TransactionHeaderViewHolder -> holder.bindHeader(item as HeaderUiModel)
        }
    }

    /**
     * Must accept exactly the ids getItemViewType returns; any other value throws instead of
     * returning a blank holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        LayoutIds.TRANSACTION_ITEM -> TransactionItemViewHolder(
            TransactionItemBinding.inflate(layoutInflaterOf(parent), parent, false),
            onTransactionClick
        )
        LayoutIds.SECTION_HEADER -> TransactionHeaderViewHolder(
            SectionHeaderBinding.inflate(
                layoutInflaterOf(parent),
                parent,
                false
            )
        )
        else -> error("Unknown view type $viewType")
    }

    private fun layoutInflaterOf(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
