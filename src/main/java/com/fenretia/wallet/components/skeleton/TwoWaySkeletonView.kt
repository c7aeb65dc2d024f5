/*
 * Fills its bounds with copies of one inflated item layout, drawn as a single cached bitmap
 * repeated along a row or a column, while the copies pulse in opacity. On each size change the
 * item is inflated, measured against the view's height or width, drawn into a bitmap, and the
 * number of copies is worked out. After that, onDraw only blits the bitmap itemCount times at
 * offsets chosen by SkeletonOrientation. A ValueAnimator writes alpha into the shared Paint and
 * invalidates on every frame, and its running state follows visibility and window attachment.
 */
package com.fenretia.wallet.components.skeleton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.LayoutRes
import kotlin.math.ceil

class TwoWaySkeletonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * -1 means "not set"; init throws if the attribute leaves it so.
     */
    @LayoutRes private var itemLayoutRes: Int = -1

    private var orientation = SkeletonOrientation.HORIZONTAL

    private var itemHeight = 0

    private var fixedItemCount = 0

    /**
     * The number of copies drawn per frame; prepareBitmap sets it together with cachedBitmap.
     */
    private var itemCount = 0

    /**
     * The rendered item, owned by this view. It is recycled and rebuilt on every size change and
     * stays null while either dimension is zero.
     */
    private var cachedBitmap: Bitmap? = null
    private val paint: Paint

    /**
     * Paint alpha moves from 40 to 100 out of 255 and back, each leg taking 400 ms, so one full
     * pulse lasts 800 ms. The listener reads paint, which is assigned only in init; it first fires
     * after start, and init calls start after that assignment.
     */
    private val animator: ValueAnimator? =
            ValueAnimator.ofInt(SKELETON_VIEW_FROM_ALPHA, SKELETON_VIEW_TO_ALPHA)
                    .apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        duration = BLINKING_DURATION
                        addUpdateListener { animation ->
                            paint.alpha = animation.animatedValue.asInt()
                            invalidate()
                        }
                    }

    init {
        paint = Paint().apply { isAntiAlias = true }
        setWillNotDraw(false)

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TwoWaySkeletonView,
                defStyle, 0
        ).run {
            try {
                itemLayoutRes =
                        getResourceId(R.styleable.TwoWaySkeletonView_skeleton_item_layout, -1)
                // When the attribute is missing, VERTICAL is used; an id with no matching entry
                // throws.
                orientation =
                        SkeletonOrientation.valueOf(
                                getInt(
                                        R.styleable
                                                .TwoWaySkeletonView_skeleton_item_orientation,
                                        SkeletonOrientation.VERTICAL.id
                                )
                        )
                itemHeight =
                        getDimensionPixelSize(R.styleable.TwoWaySkeletonView_skeleton_item_height, 0)
                // 0 means the count is not fixed and is worked out from the view size in
                // prepareBitmap.
                fixedItemCount = getInteger(R.styleable.TwoWaySkeletonView_skeleton_item_count, 0)
            } finally {
                recycle()
            }
        }

        // Without an item layout there is nothing to render, so construction fails early.
        if (itemLayoutRes == -1) {
            throw IllegalStateException("Missing required item layout resource id")
        }

        if (visibility == View.VISIBLE) {
            animator?.start()
        }
    }

    /**
     * animatedValue is typed Any, but an ofInt animator yields Int values, so the cast holds.
     */
    private fun Any.asInt(): Int = this as Int

    private fun setItemHeight(itemView: View) {
        // applies the configured item height to the item's icon view
        val itemImageView = itemView.findViewById<ImageView>(R.id.skeleton_item_icon)
        val params = itemImageView?.layoutParams?.apply {
            this.height = itemHeight
        }
        // If the layout has no skeleton_item_icon, nothing is changed.
        itemImageView?.layoutParams = params
    }

    private fun recycleBitmap() {
        cachedBitmap?.recycle()
        cachedBitmap = null
    }

    private fun renderItemBitmap(
            context: Context,
            parentWidth: Int,
            parentHeight: Int
    ): Bitmap {
        val widthMeasureSpec = orientation.calculateMeasureSpecWidth(parentWidth)
        val heightMeasureSpec = orientation.calculateMeasureSpecHeight(parentHeight)

        // The item is inflated with no parent, so its root layout params are ignored and only the
        // measure specs set its size.
        return View.inflate(context, itemLayoutRes, null).run {
            setItemHeight(this)
            // Example for HORIZONTAL in a 1000x120 view: the height is exactly 120 and the width
            // is whatever the item asks for, say 300, which gives a 300x120 bitmap.
            measure(widthMeasureSpec, heightMeasureSpec)
            layout(0, 0, measuredWidth, measuredHeight)

            Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                    .also {
                        val canvas = Canvas(it)
                        layout(left, top, right, bottom)
                        draw(canvas)
                    }
        }
    }

    private fun prepareBitmap(width: Int, height: Int) {
        val itemBitmap = renderItemBitmap(
                context,
                width,
                height
        )

        // if the count is not fixed, calculate amount of items required to fill the host view and
        // initialize the required fields
        itemCount = fixedItemCount.takeIf { it != 0 }
                ?: orientation.calculateItemCount(
                        width.toFloat(),
                        height.toFloat(), itemBitmap.width.toFloat(), itemBitmap.height.toFloat()
                )

        cachedBitmap = itemBitmap
    }

    // fades this skeleton out and the next view in after a short delay
    fun transitionAfterDelay(
            nextView: View?,
            animationDuration: Long,
            transitionDoneCallback: Runnable
    ) {
        postDelayed({
            animateTransition(
                    nextView,
                    animationDuration,
                    transitionDoneCallback
            )
        }, 400)
    }

    private fun animateTransition(
            nextView: View?,
            animationDuration: Long,
            transitionDoneCallback: Runnable
    ) {
        // transitionDoneCallback is tied to nextView's fade, so it runs only when nextView is
        // non-null. setListener(null) clears any listener left on that view's reused property
        // animator.
        nextView?.run {
            alpha = 0f
            visibility = VISIBLE
            animate()
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .withEndAction(
                            transitionDoneCallback
                    )
                    .setListener(null)
        }

        // At the end the view turns GONE, which cancels the pulse through onVisibilityChanged.
        // Alpha goes back to 1 so the skeleton is fully opaque when it is shown again.
        animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                        alpha = 1f
                    }
                })
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until a non-zero size has produced the bitmap.
        cachedBitmap?.run {
            repeat(itemCount) {
                orientation.drawBitmap(canvas, this, it, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The old bitmap is freed first because its size no longer matches. A zero width or height
        // leaves no bitmap, so onDraw skips drawing.
        recycleBitmap()
        if (w > 0 && h > 0) {
            prepareBitmap(w, h)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE && animator?.isStarted == false) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // The endless animator is stopped while the view is off-window; onAttachedToWindow
        // restarts it if the view is visible.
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

    /**
     * Each orientation fixes one item dimension to the view and lets the item choose the other,
     * then counts and places copies along the free axis.
     */
    private enum class SkeletonOrientation(val id: Int) {
        HORIZONTAL(0) {
            // Continuing the example, 1000 / 300 rounds up to 4 copies at x = 0, 300, 600 and 900;
            // the last one is clipped at the right edge.
            override fun calculateItemCount(
                    viewWidth: Float,
                    viewHeight: Float,
                    itemWidth: Float,
                    itemHeight: Float
            ) = ceil(viewWidth / itemWidth).toInt()

            override fun drawBitmap(canvas: Canvas, bitmap: Bitmap, position: Int, paint: Paint) {
                canvas.drawBitmap(bitmap, (position * bitmap.width).toFloat(), 0f, paint)
            }

            override fun calculateMeasureSpecWidth(parentWidth: Int) =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            override fun calculateMeasureSpecHeight(parentHeight: Int) =
                    View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY)
        },
        /**
         * This mirrors HORIZONTAL: the width is exact, and copies stack downward at y = position ×
         * bitmap height.
         */
        VERTICAL(1) {
            override fun calculateItemCount(
                    viewWidth: Float,
                    viewHeight: Float,
                    itemWidth: Float,
                    itemHeight: Float
            ) = ceil(viewHeight / itemHeight).toInt()

            override fun drawBitmap(canvas: Canvas, bitmap: Bitmap, position: Int, paint: Paint) {
                canvas.drawBitmap(bitmap, 0f, (position * bitmap.height).toFloat(), paint)
            }

            override fun calculateMeasureSpecWidth(parentWidth: Int) =
                    View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)

            override fun calculateMeasureSpecHeight(parentHeight: Int) =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        };

        companion object {
            /**
             * Overloads the generated valueOf(String). An id with no match makes first throw
             * NoSuchElementException.
             */
            fun valueOf(id: Int): SkeletonOrientation =
                    values().first { it.id == id }
        }

        abstract fun calculateItemCount(
                viewWidth: Float,
                viewHeight: Float,
                itemWidth: Float,
                itemHeight: Float
        ): Int

        abstract fun drawBitmap(
                canvas: Canvas,
                bitmap: Bitmap,
                position: Int,
                paint: Paint
        )

        abstract fun calculateMeasureSpecWidth(parentWidth: Int): Int
        abstract fun calculateMeasureSpecHeight(parentHeight: Int): Int
    }

    companion object {
        private const val SKELETON_VIEW_FROM_ALPHA = 40
        private const val SKELETON_VIEW_TO_ALPHA = 100
        private const val BLINKING_DURATION = 400L
    }
}
