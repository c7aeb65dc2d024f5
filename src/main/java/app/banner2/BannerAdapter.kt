/*
 * Shows deposit banners in a RecyclerView list, styling each by its view type and filling in the
 * title, subtitle, action text and image. A click on the banner or on its close icon first reports
 * the item through the matching callback. It then submits a new list without that item, so each
 * banner disappears after one action. Items are compared only by full equality.
 */
package app.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnSafeClickListener as setSingleClickListener
import com.fenretia.wallet.components.card.BannerView
import com.fenretia.wallet.gui.components.R
import deposit.banner.DepositBannerUiModel
import deposit.banner.DepositBannerViewType
import ui.binding.BannerBinding

class BannerAdapter(
    private val onItemClicked: (DepositBannerUiModel) -> Unit,
    private val onItemDismissed: (DepositBannerUiModel) -> Unit
) : ListAdapter<DepositBannerUiModel, BannerAdapter.BannerViewHolder>(BannerDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerAdapter.BannerViewHolder {
        val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerAdapter.BannerViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked, onItemDismissed)
    }

    /**
     * Identity and content both use full equality, so a banner whose text changes counts as a
     * different item. DiffUtil then removes the old row and inserts a new one instead of rebinding
     * it in place.
     */
    private object BannerDiffCallback : DiffUtil.ItemCallback<DepositBannerUiModel>() {
        override fun areItemsTheSame(oldItem: DepositBannerUiModel, newItem: DepositBannerUiModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DepositBannerUiModel, newItem: DepositBannerUiModel): Boolean =
            oldItem == newItem
    }

    /**
     * Declared inner so that bind can reach the adapter's currentList and submitList.
     */
    inner class BannerViewHolder(
        private val binding: BannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: DepositBannerUiModel,
            onItemClicked: (DepositBannerUiModel) -> Unit,
            onItemDismissed: (DepositBannerUiModel) -> Unit
        ) {
            with(binding.view) {
                applyBannerType(item)
                setTitle(item.title)
                setSubtitle(item.subtitle)
                setActionText(item.actionText)
                setImageResource(item.imageResId)
                setIconResource(R.drawable.ic_ui_close)
                // The banner is removed from the list once it has been acted on
                setSingleClickListener {
                    onItemClicked(item)
                    // Kotlin's list minus drops only the first element equal to item, so if the
                    // list holds duplicates, one copy stays visible.
                    submitList(currentList - item)
                }
                setIconClickListener {
                    onItemDismissed(item)
                    // Dismissing shrinks the list the same way as a click, so the two callbacks
                    // differ only in which one is reported.
                    submitList(currentList - item)
                }
            }
        }

        private fun BannerView.applyBannerType(item: DepositBannerUiModel) {
            when (item.viewType) {
                DepositBannerViewType.WARNING -> applyOutlineStyle()
                DepositBannerViewType.PROMO -> applyAlternateStyle()
            }
        }
    }
}
