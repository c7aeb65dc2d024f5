/*
 * Shows AdditionalSupportItem entries in a RecyclerView as status-action cards. submitItems hands
 * each list to an AsyncListDiffer, and the differ's current list drives both the item count and
 * binding. Each view holder sets the icon, title, subtitle and active-case tag, and sends clicks
 * on the row to the onClick callback with the item's support type.
 */
package promotion.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.ContactUsStrings
import app.resources2.ColorResources
import app.ui.binding2.StatusActionListItemBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.listitem.StatusActionListItemView
import support.additional.AdditionalSupportItem

internal class PromotionAdapter(
    private val onClick: (AdditionalSupportItem.SupportType) -> Unit
) : RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    /**
     * The differ compares new lists off the main thread using PromotionDiffCallback and then
     * dispatches the updates to this adapter; always read differ.currentList, because it changes
     * only after diffing finishes.
     */
    private val differ = AsyncListDiffer(this, PromotionDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding = StatusActionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PromotionViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitItems(data: List<AdditionalSupportItem>) {
        differ.submitList(data)
    }

    internal inner class PromotionViewHolder(
        private val binding: StatusActionListItemBinding,
        private val onClick: (AdditionalSupportItem.SupportType) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdditionalSupportItem) {
            val card = binding.statusAction
            bindIcon(card, item.iconConfig)

            card.setTitle(item.title)
            card.setSubtitle(item.description)

            bindTag(card, item.hasActiveSupportCase)

            // Click listener registered through the AppDynamics instrumentation hook
            c_2.C(binding.root) {
                // The lambda captures this item's type, and bind registers it again on every call,
                // so a recycled holder reports the item it currently shows.
                onClick(item.type)
            }
        }

        private fun bindIcon(
            card: StatusActionListItemView,
            iconConfig: AdditionalSupportItem.IconConfig
        ) {
            card.setImageResource(iconConfig.iconResId)
            if (iconConfig.hasIconTint) {
                card.setIconTint(ColorResources.iconTint)
            }
        }

        private fun bindTag(card: StatusActionListItemView, hasActiveSupportCase: Boolean) {
            if (hasActiveSupportCase) {
                card.setTagText(
                    card.resources.getString(
                        ContactUsStrings.activeCaseTag,
                    )
                )
            } else {
                // The tag must be cleared with null because holders are recycled; otherwise the
                // tag from an earlier item would stay visible.
                card.setTagText(null)
            }
        }
    }

    private object PromotionDiffCallback : DiffUtil.ItemCallback<AdditionalSupportItem>() {
        override fun areItemsTheSame(
            oldItem: AdditionalSupportItem,
            newItem: AdditionalSupportItem
        ): Boolean {
            // Rows are matched by title alone, so items with equal titles count as the same row,
            // and a changed title counts as a removal plus an insertion.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: AdditionalSupportItem,
            newItem: AdditionalSupportItem
        ): Boolean {
            // Uses AdditionalSupportItem's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }
}
