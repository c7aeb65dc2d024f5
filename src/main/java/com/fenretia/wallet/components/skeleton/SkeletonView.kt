/*
 * Pulses the opacity of the whole ConstraintLayout, and with it every child, between 0.2 and 0.4
 * to group skeleton placeholders. One ObjectAnimator on View.ALPHA runs without end and reverses
 * every 400 ms. It is cancelled on detach or when the view is hidden, and started again on attach
 * or when it becomes visible.
 */
package com.fenretia.wallet.components.skeleton

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

class SkeletonView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val animator: ObjectAnimator? = ObjectAnimator.ofFloat(
            this, View.ALPHA, 0.2f, 0.4f
    ).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        duration = BLINKING_DURATION
    }.also {
        // A view inflated as invisible or gone does not animate yet; onVisibilityChanged or
        // onAttachedToWindow starts it later.
        if (visibility == View.VISIBLE) {
            it.start()
        }
    }

    /**
     * Returning false lets the view's alpha be applied to each child draw directly, without an
     * offscreen layer on every pulse frame.
     */
    override fun hasOverlappingRendering(): Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check keeps an animator that is already running from being restarted from
        // its first value.
        if (visibility == View.VISIBLE && animator?.isStarted == false) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    // may be called from the super constructor, before the animator exists
    override fun onVisibilityChanged(
            changedView: View,
            visibility: Int
    ) {
        when (visibility) {
            View.INVISIBLE, View.GONE -> {
               animator?.cancel()
            }
            View.VISIBLE -> {
               animator?.start()
            }
        }
    }

    companion object {
        private const val BLINKING_DURATION = 400L
    }
}
