/*
 * Feeds favourite crypto price models into a RecyclerView through ListAdapter, which diffs each
 * submitted list off the main thread and rebinds only changed rows. Rows are matched by base
 * currency id and redrawn when the models differ by equals. Each new row inflates an asset price
 * card, and every bind hands the holder the shared click listener.
 */
package crypto.assets.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding2.AssetPriceCardBinding
import app.crypto.favourite.CryptoFavouriteUiModel

class AssetPriceAdapter(private val clickListener: PairClickListener) :
    ListAdapter<CryptoFavouriteUiModel, AssetPriceViewHolder>(AssetPriceDiffCallback) {

    private object AssetPriceDiffCallback : DiffUtil.ItemCallback<CryptoFavouriteUiModel>() {
        override fun areItemsTheSame(oldItem: CryptoFavouriteUiModel, newItem: CryptoFavouriteUiModel): Boolean {
            // Only the base currency id is compared, so two entries with the same base but
            // different quote currencies count as the same row.
            return oldItem.baseCurrencyId == newItem.baseCurrencyId
        }

        override fun areContentsTheSame(oldItem: CryptoFavouriteUiModel, newItem: CryptoFavouriteUiModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: AssetPriceViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetPriceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed for layout params but not attached, since RecyclerView adds the row
        // view itself.
        val binding = AssetPriceCardBinding.inflate(inflater, parent, false)
        return AssetPriceViewHolder(binding)
    }
}
