/*
 * Shows offers as banner cards in a RecyclerView. ListAdapter diffs each submitted list with
 * OfferDiffCallback. onCreateViewHolder inflates a banner binding and hands the adapter's single
 * click listener to every holder. onBindViewHolder fills the card from the offer at that position,
 * and a tap on the card reports that offer through onOfferClicked.
 */
package app.altavex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.BannerBinding
import app.offers.OfferUiModel
import com.fenretia.wallet.gui.components.R

class BannerOfferAdapter(bannerCardClickListener: OfferClickListener) : ListAdapter<OfferUiModel, BannerOfferAdapter.BannerViewHolder>(OfferDiffCallback) {

    private val clickListener = bannerCardClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val offer = getItem(position)
        holder.bind(offer)
    }

    class BannerViewHolder(
        private val binding: BannerBinding,
        private val bannerCardClickListener: OfferClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Title, subtitle, action text and image URL come from the offer, with a drawable resource
         * passed alongside the URL. The click listener is reassigned on each bind, so a recycled
         * card reports the offer it currently shows.
         */
        fun bind(offer: OfferUiModel) = with(binding.banner) {
            setTitle(offer.title)
            setSubtitle(offer.description)
            setActionText(offer.buttonText)
            loadImage(offer.bannerImageUrl, R.drawable.ic_xs_banner_soccer)
            setOnClickListener {
                bannerCardClickListener.onOfferClicked(offer)
            }
        }
    }

    interface OfferClickListener {
        fun onOfferClicked(offer: OfferUiModel)
    }
}

private object OfferDiffCallback : DiffUtil.ItemCallback<OfferUiModel>() {
    /**
     * Identity is title plus description, so two offers sharing both count as the same item and
     * full equality then decides whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: OfferUiModel, newItem: OfferUiModel): Boolean {
        return oldItem.title == newItem.title && oldItem.description == newItem.description
    }

    override fun areContentsTheSame(oldItem: OfferUiModel, newItem: OfferUiModel): Boolean {
        return oldItem == newItem
    }
}
