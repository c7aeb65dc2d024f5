/*
 * Shows an incoming rating question as a bubble with one inflated button per rating option, inside
 * the avatar container layout. Each bind clears the old buttons and builds new ones. The lambda
 * given to c_2.C greys out every button and then reports the choice. Items already marked answered
 * are shown disabled.
 */
package com.fenretia.chatbot.internal.presentation.view.chat.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import chatui.BindingMessageAdapter
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.chatbot.presentation.view.chat.model.Message
import app.databinding3.AvatarContainerBinding
import app.chat.message.getBubbleRes
import app.chat.res.LayoutIds
import app.chat.res.ViewIds

internal class RatingDelegateAdapter(
    private val listener: RatingClickListener,
) : BindingMessageAdapter<Message.Ingoing.Rating, AvatarContainerBinding>(
    viewBindingInflater = AvatarContainerBinding::inflate
) {

    override fun bindContent(binding: AvatarContainerBinding, item: Message.Ingoing.Rating, position: Int): Unit = with(binding) {
        val avatar = item.avatar
        if (avatar != null) {
            this.avatar.setAvatar(avatar)
        }
        // Rows are recycled, so without this, buttons from an earlier item would pile up next to
        // the new ones.
        secondSection.removeAllViews()
        item.ratings.forEach { rating ->
            addRatingButton(rating, item)
        }
        // Only item.answered keeps the buttons disabled across rebinds. The dimming done on click
        // lives only in the views.
        if (item.answered) {
            disableRatings()
        }
    }

    override fun bindGroupItem(binding: AvatarContainerBinding, item: Message.Ingoing.Rating, lastInGroup: Boolean): Unit = with(binding) {
        // INVISIBLE rather than GONE keeps the avatar's space, so bubbles in a group stay aligned.
        avatar.visibility = if (lastInGroup) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        firstSection.setBackgroundResource(item.getBubbleRes(lastInGroup))
        thirdSection.setGroupBackground(lastInGroup)
    }

    override fun Message.Ingoing.Rating.getItemId(): Any = id

    override fun isItemOfType(item: Any): Boolean =
        item is Message.Ingoing.Rating

    private fun AvatarContainerBinding.addRatingButton(
        ratingItem: Message.Ingoing.Rating.RatingItem, rating: Message.Ingoing.Rating
    ) {
        val inflater = LayoutInflater.from(root.context)
        // Inflated without attaching, then added once at the end. A layout that lacks the label
        // view still gets added, but as a button with no text and no action.
        val btn = inflater.inflate(LayoutIds.ratingButton, secondSection, false)
        val tv = btn.findViewById<AppCompatTextView?>(ViewIds.ratingLabel)
        if (tv != null) {
            tv.text = ratingItem.label
            // All buttons are disabled before the listener runs, so a second option cannot be
            // picked on this binding.
            c_2.C(tv) {
                disableRatings()
                listener.onRatingClick(
                    rating.id, ratingItem, rating.sessionId
                )
            }
        }
        secondSection.addView(btn)
    }

    private fun AvatarContainerBinding.disableRatings() {
        // mapNotNull skips any child that has no label view.
        secondSection.children.mapNotNull { findRatingButton(it) }.forEach { view ->
            view.disableView()
            view.isEnabled = false
        }
    }

    private fun findRatingButton(child: View): AppCompatTextView? {
        return child.findViewById(ViewIds.ratingLabel)
    }

    private fun View.disableView() {
        isEnabled = false
        alpha = 0.25f
    }

    fun interface RatingClickListener {
        fun onRatingClick(itemId: Long, rating: Message.Ingoing.Rating.RatingItem, sessionId: String)
    }
}
