/*
 * Shows a paged list of loyalty points history entries in a RecyclerView, filling one transaction
 * row per entry. Row taps go to the callback given at construction. The paging adapter uses
 * DiffCallback to match entries by id and redraws a row only when that entry's data changes.
 */
package loyalty.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding4.TransactionListItemBinding
import app.ui.util.setOnSafeClickListener
import obtavex.PointsHistoryItemUiModel

internal class PointsHistoryAdapter(
    private val onPointsHistoryItemClick: (PointsHistoryItemUiModel) -> Unit
) : PagingDataAdapter<PointsHistoryItemUiModel, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsHistoryViewHolder {
        val binding = TransactionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PointsHistoryViewHolder(binding, onPointsHistoryItemClick)
    }

    /**
     * This assumes every holder came from onCreateViewHolder and that the item at this position is
     * loaded; a null placeholder from paging would throw here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PointsHistoryViewHolder).bind(getItem(position)!!)
    }

    class PointsHistoryViewHolder(
        private val binding: TransactionListItemBinding,
        private val onPointsHistoryItemClick: (PointsHistoryItemUiModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pointsHistoryItemUiModel: PointsHistoryItemUiModel) {
            binding.transactionListItemView.apply {
                setAmount(pointsHistoryItemUiModel.points)
                setImageResource(pointsHistoryItemUiModel.image)
                setTransactionName(pointsHistoryItemUiModel.name)
                // The row's transaction-type text is filled with the entry's date.
                setTransactionType(pointsHistoryItemUiModel.date)
                setIsPositiveAmount(pointsHistoryItemUiModel.isPositive)

                // The listener is set again on every bind, so a recycled row always reports the
                // entry it currently shows.
                setOnSafeClickListener {
                    onPointsHistoryItemClick.invoke(pointsHistoryItemUiModel)
                }
            }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<PointsHistoryItemUiModel>() {

        override fun areItemsTheSame(
            oldItem: PointsHistoryItemUiModel,
            newItem: PointsHistoryItemUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PointsHistoryItemUiModel,
            newItem: PointsHistoryItemUiModel
        ): Boolean {
            // This uses the model's equals, so a change in any property that equals compares
            // triggers a rebind.
            return oldItem == newItem
        }
    }
}
