/*
 * Shows a list of CardUiModel items in a RecyclerView, using one of two row layouts. The list
 * lives in an AsyncListDiffer that is filled in init, and every position lookup reads its
 * currentList. getItemViewType picks the layout from useStatusImage, onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder lets that holder fill its views. Both
 * holders forward a tap on the card to the shared CardClickListener, passing the bound model.
 */
package com.fenretia.wallet.belvolio.ui.adapter

import app.analytics5.CardUiModel
import app.ui.util.getThemeColor
import app.viewbinding2.CardItemAltBinding
import app.viewbinding2.CardItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.R as GuiComponentResources

class CardsAdapter(
    items: List<CardUiModel>,
    listDifferFactory: DifferFactory = DifferFactory,
    private val listener: CardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in init before anything reads it; getItemCount, getItemViewType and
     * onBindViewHolder all index its currentList, so a position always refers to the last list the
     * differ applied.
     */
    private var differ: AsyncListDiffer<CardUiModel>

    init {
        differ = listDifferFactory.createDiffer(this)
        // The differ has no previous list yet, so this first submission is applied at once as
        // insertions instead of being diffed in the background.
        differ.submitList(items)
    }

    object DifferFactory {
        fun createDiffer(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): AsyncListDiffer<CardUiModel> {
            // AsyncListDiffer wraps the adapter, so computed changes reach it as notifyItem calls,
            // and DiffCallback decides which items match.
            return AsyncListDiffer(adapter, DiffCallback)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]

        return when {
            // For example, a model with useStatusImage true gets VIEW_TYPE_IMAGE (1) and so an
            // ImageViewHolder, and any other model gets the generic layout.
            item.useStatusImage -> VIEW_TYPE_IMAGE
            else -> VIEW_TYPE_GENERIC
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardUiModel = differ.currentList[position]

        // The holder class follows from the view type chosen for this same position; a holder of
        // any other class is left unbound without error.
        when (holder) {
            is ImageViewHolder -> holder.bind(cardUiModel)
            is GenericViewHolder -> holder.bind(cardUiModel)
        }
    }

    /**
     * Each branch inflates without attaching to parent, because RecyclerView adds the view itself;
     * a view type other than the two constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_GENERIC ->
                GenericViewHolder(
                    CardItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )

            VIEW_TYPE_IMAGE ->
                ImageViewHolder(
                    CardItemAltBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )

            else -> throw IllegalArgumentException("Unknown view type")
        }

    override fun getItemCount(): Int = differ.currentList.size

    class GenericViewHolder(
        private val binding: CardItemBinding,
        private val listener: CardClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardUiModel) {
            binding.item.run {
                setTitle(item.title)
                setSecondTitle(item.subtitle)

                showImage()
                // The generic row always shows the same filled-circle drawable, and only its color
                // varies, taken from backgroundIconColor as given with no theme lookup.
                setImageResource(GuiComponentResources.drawable.ic_ui_filled_circle)
                setIconColor(item.backgroundIconColor)
            }

            // The listener is set again on every bind, so a recycled view reports the item it
            // shows now, not one it showed before.
            binding.card.setOnClickListener {
                listener.onCardClick(item)
            }
        }
    }

    class ImageViewHolder(
        private val binding: CardItemAltBinding,
        private val listener: CardClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardUiModel) {
            binding.item.run {
                setTitle(item.title)
                setSecondTitle(item.subtitle)
                setStatusIconLayout()
                // Use "image on background" image type
                setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                // Set the image resource and icon tint
                setImageResource(item.icon)
                // Both colors are resolved through getThemeColor against the view's own context.
                setStatusImageIconTintColor(context.getThemeColor(item.iconTint))
                // Set alternative background color for the background of the image
                setStatusImageBackgroundColor(
                    context.getThemeColor(
                        item.backgroundIconColor
                    )
                )
            }

            // Set on every bind, so a recycled card always comes back enabled.
            binding.card.isEnabled = true

            binding.card.setOnClickListener {
                listener.onCardClick(item)
            }
        }
    }

    companion object {
        /**
         * The two values only need to differ; getItemViewType returns them and onCreateViewHolder
         * branches on them.
         */
        private const val VIEW_TYPE_GENERIC = 2
        private const val VIEW_TYPE_IMAGE = 1
    }

    /**
     * Both checks use full equality of the models, so any changed field makes two models count as
     * different items. DiffUtil then reports a removal and an insertion instead of an in-place
     * change, and areContentsTheSame is only reached for equal models, where it is true.
     */
    private object DiffCallback : DiffUtil.ItemCallback<CardUiModel>() {
        override fun areItemsTheSame(
            oldItem: CardUiModel,
            newItem: CardUiModel
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: CardUiModel,
            newItem: CardUiModel
        ): Boolean =
            oldItem == newItem
    }

    interface CardClickListener {
        fun onCardClick(cardUiModel: CardUiModel)
    }
}
