/*
 * Image view for chat list items that sets its height from the drawable's aspect ratio and can
 * clip its content to a mask shape. setMaskDrawable loads the mask resource, and the mask is
 * rendered to a bitmap of the view's size both there and in onSizeChanged. onDraw paints the image
 * into an offscreen layer, then paints the mask with DST_IN so only the image pixels under the
 * opaque parts of the mask remain. Without a mask bitmap, or at zero size, the view draws
 * normally.
 */
package com.fenretia.chatbot.presentation.view.chat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.max
import kotlin.math.min

internal class ChatListImageView : AppCompatImageView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var maskDrawable: Drawable? = null
    private var maskBitmap: Bitmap? = null
    /**
     * With DST_IN, the destination alpha is multiplied by the mask's alpha, so transparent mask
     * areas erase the image.
     */
    private val maskPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }
    private val bounds = RectF()

    /**
     * The layer limits DST_IN to this view's own pixels; without it the mask would also cut away
     * whatever was drawn beneath the view.
     */
    override fun onDraw(canvas: Canvas?) {
        maskBitmap?.takeIf { canvas != null && width != 0 && height != 0 }?.also {
            bounds.set(0f, 0f, width.toFloat(), height.toFloat())
            val layer = canvas?.saveLayer(bounds, null)
            super.onDraw(canvas)
            canvas?.drawBitmap(it, 0f, 0f, maskPaint)
            canvas?.restoreToCount(layer ?: return)
        } ?: super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A redraw is posted when the width changes, so content that depends on the width is drawn
        // again.
        if (w == width && w != oldw) {
            postInvalidateOnAnimation()
        }
        // The mask bitmap is rebuilt to the new size, or stays null when no mask is set.
        maskBitmap = maskDrawable?.toBitmap(width, height)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable != null && width != 0) {
            // For a 400 by 300 drawable in a 200 px wide view, the multiplier is 0.75 and the
            // height is 150. That height is clamped between minimumHeight and maxHeight. Reaching
            // maxHeight switches to CENTER_CROP so the image fills and crops; otherwise FIT_CENTER
            // shows it whole. At zero width nothing is resized.
            val multiplier = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
            val height = (multiplier * width).toInt()
            layoutParams.height = max(min(height, maxHeight), minimumHeight)
            scaleType =
                if (layoutParams.height == maxHeight) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        }
        super.setImageDrawable(drawable)
    }

    fun setMaskDrawable(id: Int) {
        maskDrawable =
            ResourcesCompat.getDrawable(context.resources, id, null)
                ?: throw IllegalArgumentException("maskId is invalid")
        // Once the view has its size, onSizeChanged may not run again, so the mask is rebuilt here.
        if (width != 0 && height != 0) {
            maskBitmap = maskDrawable?.toBitmap(width, height)
            invalidate()
        }
    }
}
