/*
 * Draws a jersey as five stacked drawables, each tinted by an SRC_IN color filter, either on
 * screen or offscreen into a bitmap. JerseyLayers owns the drawables and their draw order, while
 * the color and image setters replace a layer's filter or drawable and invalidate. onSizeChanged
 * records the size that onDraw hands to the layers, and renderToBitmap runs layout first so that
 * size exists before drawing.
 */
package com.fenretia.wallet.components.listitem.sport

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.res.ids.DrawableIds
import app.res.ids.ResValueHolder

class JerseyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The defaults load a fresh mutable copy for each instance, so each JerseyLayers can be tinted
     * on its own; details starts empty.
     */
    inner class JerseyLayers(
        val base: Drawable = loadDrawable(DrawableIds.jerseyBase),
        val sleeves: Drawable = loadDrawable(DrawableIds.jerseySleeves),
        var details: Drawable? = null,
        val accent: Drawable = loadDrawable(DrawableIds.jerseyAccent),
        private val polish: Drawable = loadDrawable(DrawableIds.jerseyPolish)
    ) {
        fun setLayerBounds(width: Int, height: Int) {
            base.setBounds(0, 0, width, height)
            sleeves.setBounds(0, 0, width, height)
            details?.setBounds(0, 0, width, height)
            accent.setBounds(0, 0, width, height)
            polish.setBounds(0, 0, width, height)
        }

        /**
         * right and bottom serve as width and height because bounds always starts at 0,0; later
         * layers paint over earlier ones, so polish ends on top.
         */
        fun drawLayers(canvas: Canvas, bounds: Rect) {
            setLayerBounds(bounds.right, bounds.bottom)
            base.draw(canvas)
            sleeves.draw(canvas)
            details?.draw(canvas)
            accent.draw(canvas)
            polish.draw(canvas)
        }

    }

    companion object

    var layers = JerseyLayers()

    private val bounds = Rect()


    /**
     * Zero resolves to the default jersey color, so an unconfigured view shows tinted base,
     * sleeves and accent.
     */
    init {
        setBaseColor(0)
        setSleevesColor(0)
        setAccentColor(0)
    }

    /**
     * SRC_IN keeps the drawable's alpha shape and fills it with this color; a null result from the
     * compat call becomes an IllegalStateException.
     */
    private fun Int.createColorFilter(): ColorFilter {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(this, BlendModeCompat.SRC_IN)
            ?: throw IllegalStateException("Color filter not supported")
    }

    /**
     * Calling mutate on a new drawable from the constant state keeps color filters from reaching
     * other users of the same resource.
     */
    private fun loadDrawable(resId: Int): Drawable {
        return (ContextCompat.getDrawable(context, resId)?.constantState?.newDrawable()?.mutate()
            ?: throw IllegalStateException("Cannot load drawable $resId"))
    }

    // A color of 0 falls back to the default jersey color
    private fun Int.resolveColor(): Int {
        return (if (this == 0x0) null else this)
            ?: ContextCompat.getColor(context, ResValueHolder.jerseyDefaultColor)
    }

    fun renderToBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting the frame to width by height triggers onSizeChanged, which fills bounds; without
        // it bounds stay empty and the layers draw at zero size.
        layout(0x0, 0x0, width, height) // TODO je toto OK zavolat tu?
        draw(canvas)
        return bitmap
    }

    fun renderToDrawable(width: Int, height: Int): Drawable {
        return BitmapDrawable(resources, renderToBitmap(width, height))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layers.drawLayers(canvas, bounds)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0, 0, w, h)
    }

    fun setBaseColor(@ColorInt color: Int) {
        layers.base.colorFilter = color.resolveColor().createColorFilter()
        invalidate()
    }

    fun setSleevesColor(@ColorInt color: Int) {
        layers.sleeves.colorFilter = color.resolveColor().createColorFilter()
        invalidate()
    }

    fun setAccentColor(@ColorInt color: Int) {
        layers.accent.colorFilter = color.resolveColor().createColorFilter()
        invalidate()
    }

    fun setDetailColor(@ColorInt color: Int) {
        // Unlike the other colors, 0 clears the filter instead of using the default color; with no
        // details layer only invalidate has an effect.
        layers.details?.colorFilter = (if (color == 0x0) null else color)?.createColorFilter()
        invalidate()
    }

    fun setDetailImage(@DrawableRes resId: Int) {
        // A new details drawable carries no filter, so the detail color has to be set again after
        // this call.
        layers.details = (if (resId == 0x0) null else resId)?.let { loadDrawable(it) }
        invalidate()
    }


}
