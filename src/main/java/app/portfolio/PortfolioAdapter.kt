/*
 * Shows portfolio coin rows in a RecyclerView: ListAdapter diffs each submitted list through
 * PortfolioDiffCallback, and every created PortfolioViewHolder gets the same click callback, which
 * receives the coin's base and quote currency ids.
 */
package app.portfolio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.TradeListItemBinding
import app.crypto.favourite.PortfolioCoinUiModel

class PortfolioAdapter(
    private val onCurrencyClicked: (String, String) -> Unit
) : ListAdapter<PortfolioCoinUiModel, PortfolioViewHolder>(
    PortfolioDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PortfolioViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PortfolioViewHolder(
            TradeListItemBinding.inflate(layoutInflater, parent, false),
            onCurrencyClicked
        )
    }

    override fun onBindViewHolder(holder: PortfolioViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    private object PortfolioDiffCallback : DiffUtil.ItemCallback<PortfolioCoinUiModel>() {
        override fun areItemsTheSame(
            oldItem: PortfolioCoinUiModel,
            newItem: PortfolioCoinUiModel
        ): Boolean {
            // Identity is the base currency id, so a row whose values change is treated as the
            // same item and updated rather than replaced.
            return oldItem.baseCurrencyId == newItem.baseCurrencyId
        }

        override fun areContentsTheSame(
            oldItem: PortfolioCoinUiModel,
            newItem: PortfolioCoinUiModel
        ): Boolean {
            // Relies on the model's equals; false makes the row rebind.
            return oldItem == newItem
        }
    }
}
