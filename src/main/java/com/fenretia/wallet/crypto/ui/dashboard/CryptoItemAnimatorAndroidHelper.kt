/*
 * RecyclerView item animator that replaces DefaultItemAnimator's change animation with 300 ms
 * alpha fades, reporting completion from a listener once each fade ends.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CryptoItemAnimatorAndroidHelper : DefaultItemAnimator() {

    companion object

    private class AlphaAnimatorListener(
        private val holder: RecyclerView.ViewHolder,
        private val helper: CryptoItemAnimatorAndroidHelper,
        private val oldItem: Boolean
    ) : AnimatorListenerAdapter() {

        /**
         * Restores full opacity so a recycled view is not left faded, then tells RecyclerView the
         * change is done; oldItem says which holder of the pair finished.
         */
        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.setAlpha(1f)
            helper.dispatchChangeFinished(holder, oldItem)
        }
    }

    private fun animateAlpha(holder: RecyclerView.ViewHolder, newAlpha: Float, oldItem: Boolean) {
        holder.itemView
            .animate()
            .alpha(newAlpha)
            .setDuration(300L)
            .setListener(AlphaAnimatorListener(holder, this, oldItem))
            .start()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // With both holders the old view fades from 1 to 0 and the new one from 0.5 to 1, each
        // over 300 ms; with one holder it just fades out, or in from 0. Running animations are
        // cancelled first so they stop driving alpha.
        when {
            oldHolder != null && newHolder != null -> {
                val oldItem = oldHolder.itemView
                val newItem = newHolder.itemView
                oldItem.animate().cancel()
                newItem.animate().cancel()
                oldItem.setAlpha(1f)
                newItem.setAlpha(0.5f)
                animateAlpha(oldHolder, 0f, true)
                animateAlpha(newHolder, 1f, false)
            }

            oldHolder != null -> {
                val oldItem = oldHolder.itemView
                oldItem.animate().cancel()
                animateAlpha(oldHolder, 0f, true)
            }

            newHolder != null -> {
                newHolder.itemView.setAlpha(0f)
                newHolder.itemView.animate().cancel()
                animateAlpha(newHolder, 1f, false)
            }
        }
        // true is returned in every case, even when both holders are null.
        return true
    }
}
