/*
 * View extensions for hiding the keyboard, fading or sliding a view in or out, and setting top or
 * bottom margins from dimension resources. The animations use the view Animation API with
 * fillAfter. Each one changes visibility only in its end listener, so the view keeps its old
 * visibility for the whole animation. slideInIfHidden builds on toggleSlideDown. The margin
 * helpers write directly into the view's current layout params object.
 */
package view.extensions

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes this view's window token to Context.hideKeyboard. The token is null while the view is not
 * attached to a window.
 */
fun View.hideSoftKeyboard() {
    context?.hideKeyboard(applicationWindowToken)
}

/**
 * Fades a visible view from opaque to transparent and sets it to GONE when the animation ends.
 * Calling it on an INVISIBLE or GONE view does nothing.
 */
fun View.fadeOut(duration: Long = 200L) {
    if (visibility == View.VISIBLE) {
        val animation = AlphaAnimation(1f, 0f).apply {
            this.duration = duration
            // fillAfter keeps the alpha-0 transformation applied after the animation ends, so the
            // view does not flash back to opaque before GONE takes effect.
            fillAfter = true

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        startAnimation(animation)
    }
}

/**
 * Converts the dimension to pixels and truncates it toward zero, so 12.7px becomes 12. Only these
 * five layout param types are handled. Any other type, or null params, leaves the margin
 * unchanged.
 */
fun View.setBottomMarginRes(@DimenRes margin: Int) {
    when (layoutParams) {
        is FrameLayout.LayoutParams -> {
            (layoutParams as FrameLayout.LayoutParams).bottomMargin =
                resources.getDimension(margin).toInt()
        }
        is RelativeLayout.LayoutParams -> {
            (layoutParams as RelativeLayout.LayoutParams).bottomMargin =
                resources.getDimension(margin).toInt()
        }
        is LinearLayout.LayoutParams -> {
            (layoutParams as LinearLayout.LayoutParams).bottomMargin =
                resources.getDimension(margin).toInt()
        }
        is RecyclerView.LayoutParams -> {
            (layoutParams as RecyclerView.LayoutParams).bottomMargin =
                resources.getDimension(margin).toInt()
        }
        is ConstraintLayout.LayoutParams -> {
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                resources.getDimension(margin).toInt()
        }
    }
}

/**
 * Same as setBottomMarginRes but for the top margin, with the same truncation and the same five
 * handled layout param types.
 */
fun View.setTopMarginRes(@DimenRes margin: Int) {
    when (layoutParams) {
        is FrameLayout.LayoutParams -> {
            (layoutParams as FrameLayout.LayoutParams).topMargin =
                resources.getDimension(margin).toInt()
        }
        is RelativeLayout.LayoutParams -> {
            (layoutParams as RelativeLayout.LayoutParams).topMargin =
                resources.getDimension(margin).toInt()
        }
        is LinearLayout.LayoutParams -> {
            (layoutParams as LinearLayout.LayoutParams).topMargin =
                resources.getDimension(margin).toInt()
        }
        is RecyclerView.LayoutParams -> {
            (layoutParams as RecyclerView.LayoutParams).topMargin =
                resources.getDimension(margin).toInt()
        }
        is ConstraintLayout.LayoutParams -> {
            (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                resources.getDimension(margin).toInt()
        }
    }
}

/**
 * Only starts the slide when the view is INVISIBLE or GONE, so a visible view is never slid out by
 * this call.
 */
fun View.slideInIfHidden(duration: Long = 200L) {
    if (visibility != View.VISIBLE) {
        toggleSlideDown(duration)
    }
}

/**
 * Toggles based on the current visibility. A visible view animates down by its own height and
 * becomes GONE. Any other view animates from one height below back to its laid-out position and
 * becomes VISIBLE.
 */
fun View.toggleSlideDown(duration: Long = 200L) {
    val isVisible = visibility == View.VISIBLE

    // Offsets are relative to the laid-out position. For a 300px-tall view, a visible view moves
    // from 0 to 300 and a hidden one from 300 to 0.
    val startY = if (isVisible) 0f else height.toFloat()
    val endY = if (isVisible) height.toFloat() else 0f
    val finalVisibility = if (isVisible) View.GONE else View.VISIBLE

    val animation = android.view.animation.TranslateAnimation(0f, 0f, startY, endY).apply {
        this.duration = duration
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // finalVisibility was fixed when the toggle started, so the listener applies it no
                // matter what visibility the view has when the animation ends.
                visibility = finalVisibility
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    startAnimation(animation)
}

/**
 * Mirror of toggleSlideDown with negative offsets. For height 300, a visible view moves from 0 to
 * -300, and a hidden one from -300 back to 0.
 */
fun View.toggleSlideUp(duration: Long = 200L) {
    val isVisible = visibility == View.VISIBLE

    val startY = if (isVisible) 0f else -height.toFloat()
    val endY = if (isVisible) -height.toFloat() else 0f
    val finalVisibility = if (isVisible) View.GONE else View.VISIBLE

    val animation = android.view.animation.TranslateAnimation(0f, 0f, startY, endY).apply {
        this.duration = duration
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                visibility = finalVisibility
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    startAnimation(animation)
}
