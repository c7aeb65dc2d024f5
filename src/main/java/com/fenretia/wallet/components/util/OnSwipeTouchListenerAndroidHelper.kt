/*
 * Feeds every touch event to a GestureDetector whose onFling accepts mostly horizontal flings over
 * both thresholds. It then calls onSwipeRight for a positive x distance or onSwipeLeft otherwise,
 * followed by dragComplete.
 */
package com.fenretia.wallet.components.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns horizontal flings into [onSwipeLeft] / [onSwipeRight]; [dragComplete]
 * runs after each handled swipe.
 */
open class OnSwipeTouchListenerAndroidHelper(
    context: Context,
    private val dragComplete: () -> Unit
) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event makes onTouch return true, so the view keeps receiving the move
        // and up events a fling needs.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // For example, diffX -150, diffY 40 and velocityX -500 pass all three checks and give
            // onSwipeLeft. A diffY of 200 would reject the same move as vertical.
            if (abs(diffX) <= abs(diffY) || abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) {
                return false
            }
            if (diffX > 0) onSwipeRight() else onSwipeLeft()
            dragComplete()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeLeft() = Unit

    open fun onSwipeRight() = Unit

    private companion object {
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
