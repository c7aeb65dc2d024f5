/*
 * Feeds a RecyclerView with one fixed header row and then one row per recipient. The header's
 * three buttons and each recipient row's clicks and left/right swipes all report to one
 * OnRecipientActionListener. The adapter keeps its own mutable recipient list, which callers
 * change through the insert, remove and change methods using list indices. Every recipient's
 * adapter position is its list index plus one. The first recipient row can play a one-time swipe
 * hint animation.
 */
package com.fenretia.wallet.moneytransfer.ui.recipients

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.ListItemSwipeBinding
import app.layout.binding.ListItemsSectionBinding
import app.p2p.model.TransferType
import app.resources2.ColorResources
import app.resources4.AttrIds
import app.resources4.ResourceIds
import app.transfer.labels.TransferFieldLabels
import app.ui.util.getThemeColor
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.utils.swipeable.RecyclerItemTouchAndroidHelper
import com.fenretia.wallet.gui.utils.swipeable.SwipeableViewHolder
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import moneytransfer.recipients.MoneyTransferRecipientListData
import moneytransfer.recipients.getDisplayName

internal class MoneyTransferRecipientListAdapter(
    moneyTransferRecipientListAdapterData: MoneyTransferRecipientListData,
    private val listener: OnRecipientActionListener,
    private var showSwipePreview: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerItemTouchAndroidHelper.RecyclerItemTouchHelperListener {

    /**
     * toMutableList makes a separate list, so later changes to the source data do not reach the
     * adapter; all edits must go through insertRecipient and removeRecipient.
     */
    private val recipients = moneyTransferRecipientListAdapterData.recipients.toMutableList()
    private val sendToBusinessAvailable = moneyTransferRecipientListAdapterData.isSendToBusinessAvailable

    /**
     * Takes a list index, not an adapter position: index 0 refreshes adapter row 1.
     */
    fun notifyRecipientChanged(position: Int) {
        notifyItemChanged(position.toAdapterPosition())
    }

    /**
     * Position must be in 0..size, or add throws IndexOutOfBoundsException.
     */
    fun insertRecipient(item: Recipient, position: Int) {
        recipients.add(position, item)
        notifyItemInserted(position.toAdapterPosition())
        // Going from empty to one recipient rebinds the header so firstHeader turns visible again.
        if (recipients.size == 1) notifyItemChanged(0)
    }

    fun removeRecipient(position: Int) {
        recipients.removeAt(position)
        notifyItemRemoved(position.toAdapterPosition())
        // Rebinds the header once the last recipient is gone, so firstHeader becomes invisible.
        if (recipients.isEmpty()) notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        // An empty list still yields a count of 1, so the header always shows.
        return recipients.size.inc() // one extra item for the header
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_VIEW_TYPE else RECIPIENT_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == HEADER_VIEW_TYPE) {
            val binding = ListItemsSectionBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ListItemSwipeBinding.inflate(inflater, parent, false)
            RecipientViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW_TYPE -> {
                holder as HeaderViewHolder
                // INVISIBLE rather than GONE keeps the header's height the same whether or not
                // recipients exist.
                holder.binding.firstHeader.visibility = if (recipients.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            else -> {
                // Adapter position 1 maps to recipients[0].
                val recipient = recipients[position.toRecipientAdapterPosition()]
                (holder as? RecipientViewHolder)?.bind(recipient, shouldShowSwipePreview = position == 1 && showSwipePreview) {
                    listener.onRecipientClick(recipient)
                }
                // Cleared after any recipient bind, so the hint plays at most once per adapter. If
                // the first bound recipient row is not position 1, the flag is still cleared and
                // the hint never plays.
                showSwipePreview = false
            }
        }
    }

    /**
     * The list index handed to the listener matches the indices that removeRecipient and
     * insertRecipient expect. For example, a swipe on adapter row 3 reports index 2. Directions
     * other than LEFT and RIGHT are ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder !is RecipientViewHolder) return

        val adapterPosition = position.toRecipientAdapterPosition()
        val recipient = recipients[adapterPosition]
        when (direction) {
            ItemTouchHelper.LEFT -> listener.onSwipedLeft(recipient, adapterPosition)
            ItemTouchHelper.RIGHT -> listener.onSwipedRight(recipient, adapterPosition)
        }
    }

    // the header takes adapter position 0, recipients follow it
    private fun Int.toRecipientAdapterPosition(): Int = this.dec()
    private fun Int.toAdapterPosition(): Int = this.inc()

    /**
     * Inner so the click handlers can reach listener and sendToBusinessAvailable. setupButtons
     * runs once per created holder, not on every bind, because the header content does not depend
     * on the list.
     */
    private inner class HeaderViewHolder(
        val binding: ListItemsSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            setupButtons()
        }

        private fun setupButtons() {
            with(binding.secondItem) {
                setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                setImageResource(ComponentResources.drawable.ic_ui_profile)
                setIconColor(ColorResources.iconColor)
                setOnClickListener {
                    listener.onMyProfileClick()
                }
            }
            with(binding.thirdItem) {
                setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                setImageResource(ComponentResources.drawable.ic_ui_friend)
                setIconColor(ColorResources.iconColor)
                setOnClickListener {
                    listener.onFriendClick()
                }
            }
            with(binding.firstItem) {
                setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                setImageResource(ComponentResources.drawable.ic_ui_business)
                setIconColor(ColorResources.iconColor)
                setOnClickListener {
                    listener.onBusinessClick(sendToBusinessAvailable)
                }
                // The business button is always shown. Whether sending to a business is available
                // is passed to the listener instead of hiding the button.
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Not inner, so it has no access to the adapter. The click action arrives through bind
     * instead.
     */
    private class RecipientViewHolder(
        private val binding: ListItemSwipeBinding
    ) : SwipeableViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(
            recipient: Recipient,
            shouldShowSwipePreview: Boolean,
            onClickListener: View.OnClickListener?
        ) {
            val displayDetails = recipient.listItemDetails
            val itemKey = displayDetails.displayKey
            val itemValue = displayDetails.displayValue

            // The format receives the localized label for displayKey first and displayValue
            // second.
            val itemFormat = context.resources.getString(ResourceIds.recipientSubtitleFormat)
            val subtitle = String.format(itemFormat, TransferFieldLabels.getFieldLabel(context.resources, itemKey), itemValue)

            with(binding) {
                listItem.setTitle(recipient.getDisplayName())
                listItem.setSubtitle(subtitle)
                listItem.setStatusImageType(StatusImageView.Type.IMAGE_ON_BACKGROUND)
                listItem.setImageResource(getIconForType(recipient.type))
                listItem.setIconColor(ColorResources.iconColor)
                // Set on every bind because recycled holders would otherwise keep the previous
                // recipient's click action.
                listItem.setOnClickListener(onClickListener)
                if (shouldShowSwipePreview) playSwipeHintAnimation()
            }
        }

        /**
         * Any type other than P2P, M2M or C2B falls back to the friend icon.
         */
        private fun getIconForType(recipientType: TransferType): Int {
            return when (recipientType) {
                TransferType.P2P -> ComponentResources.drawable.ic_ui_friend
                TransferType.M2M -> ComponentResources.drawable.ic_ui_profile
                TransferType.C2B -> ComponentResources.drawable.ic_ui_business
                else -> ComponentResources.drawable.ic_ui_friend
            }
        }

        /**
         * Runs the in animation, then on its end paints the swipe background with the theme colour
         * and starts the out animation on the same foreground view. A new listener is attached on
         * each call.
         */
        private fun playSwipeHintAnimation() {
            val animationIn = AnimationUtils.loadAnimation(context, AttrIds.swipePreviewIn)
            animationIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    val animationOut = AnimationUtils.loadAnimation(context, AttrIds.swipePreviewOut)
                    binding.swipeBackground.viewBackground.setBackgroundColor(getThemeColor(context, ColorResources.swipeBackgroundColor))
                    binding.listItem.startAnimation(animationOut)
                }
            })
            binding.listItem.startAnimation(animationIn)
        }

        /**
         * These two views are handed to SwipeableViewHolder: the background is the layer behind
         * the row, and the foreground is the list item that also plays the hint animation.
         */
        override fun getBackgroundView(): View = binding.swipeBackground.viewBackground

        override fun getForegroundView(): View = binding.listItem
    }

    /**
     * Positions in the swipe callbacks are recipient list indices, not adapter positions.
     */
    interface OnRecipientActionListener {
        fun onRecipientClick(recipient: Recipient)
        fun onMyProfileClick()
        fun onFriendClick()
        fun onBusinessClick(isSendToBusinessAvailable: Boolean)
        fun onSwipedLeft(recipient: Recipient, position: Int)
        fun onSwipedRight(recipient: Recipient, position: Int)
    }

    companion object {
        /**
         * Only adapter position 0 gets the header type; every other position is a recipient.
         */
        private const val HEADER_VIEW_TYPE = 0
        private const val RECIPIENT_VIEW_TYPE = 1
    }
}
