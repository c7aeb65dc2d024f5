/*
 * Replaces the RecyclerView add animation with a fade-in and upward slide, staggered by each
 * item's layout position. Each added holder goes into a pending list when its animation starts and
 * leaves it when the animation ends. isRunning counts that list, so the "all animations finished"
 * signal is sent only after the last add ends. endAnimation and endAnimations cancel these view
 * animations before handing over to the base class; for a single item, endAnimation also snaps it
 * to its final look.
 */
package com.fenretia.wallet.gui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 *
 * Default recycler view add item animation
 *
 */
class ItemAnimatorAndroidHelper(addItemDuration: Long) : DefaultItemAnimator() {

    /**
     * Holders whose add animation is in flight; entries leave in whatever order their animations
     * end.
     */
    private val mPendingAdditions = LinkedList<RecyclerView.ViewHolder>()

    init {
        addDuration = addItemDuration
    }

    /**
     * For durations read from resources (getInteger).
     */
    constructor(addItemDuration: Int) : this(addItemDuration.toLong())

    /**
     * The slide starts 30% of the item height lower, so a 200 px item starts 60 px down; a view of
     * height 0 only fades. The delay is position × duration × 0.15, so with 300 ms, item 4 waits
     * 180 ms.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val duration = addDuration
        mPendingAdditions.add(holder)

        holder.itemView.alpha = 0f
        holder.itemView.translationY = holder.itemView.height * 0.3f
        holder.itemView.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(duration)
            .setStartDelay((holder.layoutPosition * duration * ITEM_DELAY_FACTOR).toLong())
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    this@ItemAnimatorAndroidHelper.dispatchAddStarting(holder)
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@ItemAnimatorAndroidHelper.dispatchAddFinished(holder)
                    // The holder is removed before isRunning is checked; otherwise it would still
                    // count as running and the finished signal would not be sent.
                    mPendingAdditions.remove(holder)
                    if (!this@ItemAnimatorAndroidHelper.isRunning()) {
                        this@ItemAnimatorAndroidHelper.dispatchAnimationsFinished()
                    }
                }
            })

        return true
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)
        // Only holders still pending are reset: the view animation is cancelled, the view is
        // forced to full opacity and zero offset, and the add is reported finished.
        if (mPendingAdditions.remove(item)) {
            item.itemView.animate().cancel()
            item.itemView.alpha = 1f
            item.itemView.translationY = 0f
            this.dispatchAddFinished(item)
        }
    }

    override fun endAnimations() {
        // The list is walked backwards because cancelling can fire onAnimationEnd, which removes
        // entries during the walk.
        var i = mPendingAdditions.size - 1
        while (i >= 0) {
            if (i < mPendingAdditions.size) // in case the animation makes the pending additions decrease
            {
                val item = mPendingAdditions[i]
                item.itemView.animate().cancel()
            }
            --i
        }
        super.endAnimations()
    }

    override fun isRunning(): Boolean {
        // These animations start directly on the views, so the base class does not track them;
        // pending additions must be counted here.
        return super.isRunning() || !mPendingAdditions.isEmpty()
    }

    /**
     * Always true, so change animations reuse the same holder instead of creating a second one for
     * the new contents.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any?>): Boolean {
        return true
    }

    companion object {
        /**
         * Fraction of the add duration that each layout position adds to the start delay.
         */
        private const val ITEM_DELAY_FACTOR = 0.15f
    }
}
