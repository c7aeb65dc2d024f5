/*
 * Shows merchants as image cards with the name as description, a logo and an optional promotion
 * badge. submitMerchants hands each list to an AsyncListDiffer, which diffs it off the main thread
 * and sends the updates to this adapter. Binding and counting read differ.currentList, so the
 * adapter keeps no list of its own.
 */
package app.merchants2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.merchant.MerchantUiModel
import com.fenretia.wallet.gui.components.R
import deposit.databinding.CardImageBinding

class MerchantListAdapter(
    private val onMerchantClickListener: (MerchantUiModel) -> Unit,
) : RecyclerView.Adapter<MerchantListAdapter.MerchantViewHolder>() {
    /**
     * Built on this adapter, so diff results go straight to its notify methods.
     */
    private val differ = AsyncListDiffer(this, MerchantDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        val binding = CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MerchantViewHolder(binding, onMerchantClickListener)
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount() = differ.currentList.size

    fun submitMerchants(merchants: List<MerchantUiModel>) {
        // AsyncListDiffer ignores a list that is the same instance it already holds, so callers
        // must pass a new list for changes to show.
        differ.submitList(merchants)
    }

    private object MerchantDiffCallback : DiffUtil.ItemCallback<MerchantUiModel>() {
        override fun areItemsTheSame(
            oldItem: MerchantUiModel,
            newItem: MerchantUiModel,
        ): Boolean {
            // Rows are matched by name alone, so two merchants with the same name are treated as
            // one item when detecting moves and changes.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: MerchantUiModel,
            newItem: MerchantUiModel,
        ): Boolean {
            // Full equality, so a change in hasPromotion or imageUrl rebinds the row.
            return oldItem == newItem
        }
    }

    class MerchantViewHolder(
        private val binding: CardImageBinding,
        private val onMerchantClickListener: (MerchantUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: MerchantUiModel) {
            val imageView = binding.image
            imageView.setDescription(row.name)
            // Falls back to the payment icon while the logo loads or when it is missing
            imageView.loadImageFromUrl(row.imageUrl, R.drawable.ic_transaction_payment)
            if (row.hasPromotion) {
                imageView.showPromotionBadge()
            } else {
                imageView.hideBadge()
            }
            // Set again on every bind so a recycled row reports the merchant it now shows, not the
            // one it held before.
            binding.root.setOnClickListener { onMerchantClickListener(row) }
        }
    }
}
