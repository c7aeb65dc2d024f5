/*
 * Shows promo cards in a RecyclerView whose item list lives in an AsyncListDiffer. Callers pass
 * whole lists to submitPromoItems; the differ compares them with the old list by id and by
 * equality, then updates currentList and notifies this adapter. Each bind fills the card, routes
 * taps to promoItemClickListener and measures the card to report its width through
 * onItemWidthMeasured.
 */
package com.fenretia.wallet.rentanex.ui.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.rentanex.model.RentaNexItemUiModel
import app.ui.util.setClickListener
import app.ui.binding5.OffersCardBinding

internal class RentaNexAdapter(
    private val promoItemClickListener: (promoItem: RentaNexItemUiModel) -> Unit,
    private val onItemWidthMeasured: (measuredItemWidth: Int) -> Unit
) : RecyclerView.Adapter<RentaNexAdapter.PromoViewHolder>() {

    companion object

    class PromoViewHolder(
        private val binding: OffersCardBinding,
        private val promoItemClickListener: (promoItem: RentaNexItemUiModel) -> Unit,
        private val measureHolderWidthListener: (measuredItemWidth: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every bind, including rebinds of recycled holders, so the click lambda always
         * captures the item now shown.
         */
        fun bind(promoItem: RentaNexItemUiModel) = with(binding) {
            cardView.setCardType(promoItem.cardType)
            cardView.setIsTappable(promoItem.isTappable)
            offersImage.setTitle(promoItem.title)
            offersImage.setDescription(promoItem.subtitle)
            offersImage.tag = promoItem.tag
            offersImage.setState(promoItem.viewState)
            offersImage.loadImage(url = promoItem.image, optionalImage = promoItem.defaultImage)
            root.setClickListener { promoItemClickListener(promoItem) }
            // Measure the card without a width constraint and report its resulting width.
            val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(
                binding.root.width, View.MeasureSpec.UNSPECIFIED
            )
            // The height argument is the bare UNSPECIFIED mode constant, which is the same spec as
            // an unspecified height of 0.
            binding.root.measure(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED)
            // Fires once per bind, so the listener gets one width for each card bound, not one per
            // list.
            this@PromoViewHolder.measureHolderWidthListener(binding.root.measuredWidth)
        }
    }

    /**
     * currentList starts empty, so getItemCount returns 0 until the first submission.
     */
    private val promoItemsDiffer =
        AsyncListDiffer<RentaNexItemUiModel>(this, PromoItemDiffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder =
        PromoViewHolder(
            binding = OffersCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            promoItemClickListener = promoItemClickListener,
            measureHolderWidthListener = onItemWidthMeasured
        )

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        // position indexes the same currentList that getItemCount sizes, so the two always agree.
        holder.bind(promoItemsDiffer.currentList[position])
    }

    override fun getItemCount(): Int = promoItemsDiffer.currentList.size

    fun submitPromoItems(promoItems: List<RentaNexItemUiModel>?) {
        // Passing null clears the list.
        promoItemsDiffer.submitList(promoItems)
    }

    private object PromoItemDiffCallback : DiffUtil.ItemCallback<RentaNexItemUiModel>() {
        /**
         * Two items are the same entry when their ids match, even if other fields differ;
         * areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(
            oldItem: RentaNexItemUiModel,
            newItem: RentaNexItemUiModel
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: RentaNexItemUiModel,
            newItem: RentaNexItemUiModel
        ) = oldItem == newItem
    }
}
