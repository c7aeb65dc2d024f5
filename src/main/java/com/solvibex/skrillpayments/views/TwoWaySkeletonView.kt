/*
 * Draws a pulsing loading placeholder by rendering one item layout to a bitmap and tiling it down
 * or across the view. On every size change the old bitmap is recycled; for a positive size a new
 * one is rendered and the tile count recomputed. onDraw then paints that bitmap itemCount times
 * with one shared Paint. A ValueAnimator drives the paint's alpha, and the attach, detach and
 * visibility callbacks start and cancel it. The SkeletonOrientation enum holds each axis-specific
 * step: the measure specs, the tile count and the tile position.
 */
package com.solvibex.skrillpayments.views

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
import com.solvibex.skrillpayments.ItemSettingsStyles
import com.solvibex.skrillpayments.R
import kotlin.math.ceil

/**
 * A view which draws item layouts according to the [orientation] and repeats it to fill parents space.
 */
internal class TwoWaySkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Nullable because visibility callbacks may arrive before the property is initialized
    private val alphaAnimator: ValueAnimator? = ValueAnimator.ofInt(10, 30).apply {
        // Alpha swings between 10 and 30 out of 255, taking 400 ms each way and reversing forever.
        // Each frame writes paint.alpha and redraws. The listener reads paint, which is declared
        // below, but it runs only on animation frames, after construction has finished.
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        duration = 400
        interpolator = LinearInterpolator()
        addUpdateListener {
            paint.alpha = it.animatedValue as Int
            invalidate()
        }
    }

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    private var orientation: SkeletonOrientation = SkeletonOrientation.VERTICAL
    private var itemHeight: Int = 0
    /**
     * 0 means the count is worked out from the view size; any other value is used as the tile
     * count unchanged.
     */
    private var fixedCount: Int = 0

    @LayoutRes
    private var itemLayoutRes: Int = -1

    /**
     * Holds one rendered item. It is null until the first positive size and again after
     * clearBitmap.
     */
    private var cachedBitmap: Bitmap? = null
    private var itemCount: Int = 0

    init {
        setWillNotDraw(false)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            ItemSettingsStyles.twoWaySkeletonViewAttrs, defStyleAttr, 0
        )

        try {
            // Indexes: 2 is the item layout, 3 the orientation (default VERTICAL), 1 the item
            // height in pixels and 0 the fixed count. An orientation number other than 0 or 1
            // makes fromValue throw.
            itemLayoutRes = styledAttributes.getResourceId(2, -1)
            orientation = SkeletonOrientation.fromValue(
                styledAttributes.getInt(
                    3,
                    SkeletonOrientation.VERTICAL.value
                )
            )
            itemHeight = styledAttributes.getDimensionPixelSize(1, 0)
            fixedCount = styledAttributes.getInteger(0, 0)
        } finally {
            styledAttributes.recycle()
        }
        // Without an item layout there is nothing to render, so construction fails with
        // IllegalStateException.
        if (itemLayoutRes == -1) {
            throw IllegalStateException("Missing required item layout resource id")
        }
        if (visibility == VISIBLE) alphaAnimator?.start()
    }

    private fun applyItemHeight(itemView: View) {
        val cardView = itemView.findViewById<ImageView>(R.id.iv_card_skeleton)
        // Only the iv_card_skeleton image is resized, and only if present; with the height
        // attribute unset it gets height 0.
        cardView?.layoutParams = cardView?.layoutParams?.apply {
            height = itemHeight
        }
    }

    private fun clearBitmap() {
        cachedBitmap?.recycle()
        cachedBitmap = null
    }

    private fun renderItemBitmap(context: Context, parentWidth: Int, parentHeight: Int): Bitmap {

        // The orientation makes one axis EXACTLY the view size and leaves the other UNSPECIFIED.
        // For example, VERTICAL in a 400 px wide view gives an item 400 px wide at its own natural
        // height.
        val widthSpec = orientation.widthMeasureSpec(parentWidth)
        val heightSpec = orientation.heightMeasureSpec(parentHeight)

        val itemLayout = inflate(context, itemLayoutRes, null)
        applyItemHeight(itemLayout)
        itemLayout.measure(widthSpec, heightSpec)
        itemLayout.layout(0, 0, itemLayout.measuredWidth, itemLayout.measuredHeight)

        // Sized to the measured item; Bitmap.createBitmap throws IllegalArgumentException if
        // either measured side is 0.
        val itemBitmap = Bitmap.createBitmap(
            itemLayout.measuredWidth,
            itemLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val bitmapCanvas = Canvas(itemBitmap)

        itemLayout.layout(itemLayout.left, itemLayout.top, itemLayout.right, itemLayout.bottom)
        itemLayout.draw(bitmapCanvas)
        return itemBitmap
    }

    private fun rebuildBitmap(width: Int, height: Int) {
        val bitmap = renderItemBitmap(context, width, height)

        // Example, VERTICAL: a view height of 1000 and a bitmap height of 300 give ceil(3.33) = 4
        // tiles, the last one cut off at the view edge.
        itemCount = if (fixedCount == 0) {
            orientation.countItems(
                width.toFloat(),
                height.toFloat(),
                bitmap.width.toFloat(),
                bitmap.height.toFloat()
            )
        } else {
            fixedCount
        }

        cachedBitmap = bitmap
    }

    override fun onDraw(canvas: Canvas) {
        cachedBitmap?.let { bitmap ->
            repeat(itemCount) {
                orientation.drawItem(canvas, bitmap, it, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The old bitmap is recycled before any rebuild. A zero width or height leaves
        // cachedBitmap null, so onDraw paints nothing.
        clearBitmap()
        if (w > 0 && h > 0) {
            rebuildBitmap(w, h)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check avoids restarting an animator that is already running. A null
        // animator makes the comparison false, so start is skipped.
        if (visibility == VISIBLE && alphaAnimator?.isStarted == false) alphaAnimator.start()
    }

    override fun onDetachedFromWindow() {
        alphaAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        when (visibility) {
            // Called for changes to this view or an ancestor. Only VISIBLE starts the pulse;
            // INVISIBLE and GONE cancel it.
            VISIBLE -> alphaAnimator?.start()
            INVISIBLE, GONE -> alphaAnimator?.cancel()
        }
    }

    private enum class SkeletonOrientation(val value: Int) {
        HORIZONTAL(0) {
            override fun countItems(
                width: Float,
                height: Float,
                itemWidth: Float,
                itemHeight: Float
            ): Int =
                ceil(width / itemWidth).toInt()

            override fun widthMeasureSpec(size: Int): Int =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            override fun heightMeasureSpec(size: Int): Int =
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

            override fun drawItem(canvas: Canvas, bitmap: Bitmap, index: Int, paint: Paint) =
                canvas.drawBitmap(bitmap, index * bitmap.width.toFloat(), 0f, paint)
        },
        VERTICAL(1) {
            override fun countItems(
                width: Float,
                height: Float,
                itemWidth: Float,
                itemHeight: Float
            ): Int =
                ceil(height / itemHeight).toInt()

            override fun widthMeasureSpec(size: Int): Int =
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

            override fun heightMeasureSpec(size: Int): Int =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            override fun drawItem(canvas: Canvas, bitmap: Bitmap, index: Int, paint: Paint) =
                canvas.drawBitmap(bitmap, 0f, index * bitmap.height.toFloat(), paint)
        };

        /**
         * Calculates the number of items to fill the view area.
         */
        abstract fun countItems(
            width: Float,
            height: Float,
            itemWidth: Float,
            itemHeight: Float
        ): Int

        /**
         * Creates a [View.MeasureSpec] for rendering layout to bitmap.
         */
        abstract fun widthMeasureSpec(size: Int): Int

        /**
         * Creates a [View.MeasureSpec] for rendering layout to bitmap.
         */
        abstract fun heightMeasureSpec(size: Int): Int

        /**
         * Draws the item bitmap at the position of the given index on the canvas.
         */
        abstract fun drawItem(canvas: Canvas, bitmap: Bitmap, index: Int, paint: Paint)

        companion object {
            // first throws NoSuchElementException for any value other than 0 or 1.
            fun fromValue(value: Int) = values().first { it.value == value }
        }
    }

    companion object
}
