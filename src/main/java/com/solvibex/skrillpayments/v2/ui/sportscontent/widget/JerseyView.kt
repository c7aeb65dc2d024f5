/*
 * Draws a jersey by stacking five drawables in a fixed order: base, sleeves, an optional detail,
 * accent and polish, with polish painted last and on top. The view's size is saved in
 * onSizeChanged and applied to every layer at each draw. The public setters tint single layers
 * with an SRC_IN color filter and then invalidate. A color of 0 means the default base color for
 * base, sleeves and accent, but means no tint for the detail. Each drawable is a mutated copy, so
 * tinting one jersey leaves other users of the same resource unchanged.
 */
package com.solvibex.skrillpayments.v2.ui.sportscontent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.solvibex.skrillpayments.R

class JerseyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays at zero size until the first onSizeChanged, so any draw before layout paints nothing.
     */
    private val bounds = Rect(0, 0, 0, 0)

    /**
     * An inner class, so its default arguments can call the view's loadMutableDrawable with its
     * context. All four fixed layers are loaded when a Layers is constructed.
     */
    inner class Layers(
            private val base: Drawable = loadMutableDrawable(R.drawable.ic_jersey_base),
            private val sleeves: Drawable = loadMutableDrawable(R.drawable.ic_jersey_sleeves),
            private var detailDrawable: Drawable? = null,
            private val accent: Drawable = loadMutableDrawable(R.drawable.ic_jersey_accent),
            private val polish: Drawable = loadMutableDrawable(R.drawable.ic_jersey_polish)
    ) {

        fun drawLayers(canvas: Canvas, bounds: Rect) {
            // Uses right and bottom as width and height, which is correct only because bounds
            // always start at 0,0.
            setBounds(bounds.right, bounds.bottom)
            base.draw(canvas)
            sleeves.draw(canvas)
            detailDrawable?.draw(canvas)
            accent.draw(canvas)
            polish.draw(canvas)
        }

        fun getAccentDrawable() = accent

        fun getBaseDrawable() = base

        fun getDetailDrawable() = detailDrawable

        fun getSleevesDrawable() = sleeves

        fun setBounds(width: Int, height: Int) {
            base.setBounds(0, 0, width, height)
            sleeves.setBounds(0, 0, width, height)
            detailDrawable?.setBounds(0, 0, width, height)
            accent.setBounds(0, 0, width, height)
            polish.setBounds(0, 0, width, height)
        }

        // Bounds are not set here. The next drawLayers call sizes the new drawable.
        fun setDetailDrawable(drawable: Drawable?) {
            detailDrawable = drawable
        }

    }

    /**
     * Assigning a new Layers brings in freshly loaded, untinted drawables, so the color setters
     * must be called again afterwards.
     */
    var layers = Layers()

    /**
     * Must come after the layers property, because Kotlin runs initializers in source order and
     * the setters read layers.
     */
    init {
        // calling the setters applies some default colors
        setBaseColor(0)
        setSleevesColor(0)
        setAccentColor(0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        layers.drawLayers(canvas, bounds)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0, 0, w, h)
    }

    /**
     * SRC_IN keeps the drawable's shape and alpha but replaces its color with the tint. The helper
     * returns null where blend filters are unsupported, and this throws in that case.
     */
    private fun createTintFilter(@ColorInt color: Int) = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
            ?: throw IllegalStateException("Color filter not supported")

    fun setAccentColor(@ColorInt color: Int) {
        layers.getAccentDrawable().colorFilter = createTintFilter(resolveBaseColor(color))
        invalidate()
    }

    fun setBaseColor(@ColorInt color: Int) {
        layers.getBaseDrawable().colorFilter = createTintFilter(resolveBaseColor(color))
        invalidate()
    }

    fun setDetailColor(@ColorInt color: Int) {
        // Does nothing when no detail image is set. Calling setDetailImage afterwards loads an
        // untinted drawable, so set the image first and the color second.
        layers.getDetailDrawable()?.colorFilter = if (color != 0) createTintFilter(color) else null
        invalidate()
    }

    fun setDetailImage(@DrawableRes imageId: Int) {
        layers.setDetailDrawable(if (imageId != 0) loadMutableDrawable(imageId) else null)
        invalidate()
    }

    fun setSleevesColor(@ColorInt color: Int) {
        layers.getSleevesDrawable().colorFilter = createTintFilter(resolveBaseColor(color))
        invalidate()
    }

    /**
     * mutate on a new copy keeps the color filter from reaching the shared constant state that
     * other drawables of this resource use.
     */
    private fun loadMutableDrawable(@DrawableRes drawableId: Int) =
            ContextCompat.getDrawable(context, drawableId)?.constantState?.newDrawable()?.mutate()
                    ?: throw IllegalStateException("Cannot load drawable $drawableId")

    /**
     * Because 0 means "unset", fully transparent black cannot be chosen. For example,
     * setBaseColor(0) tints with jersey_default_base.
     */
    private fun resolveBaseColor(@ColorInt color: Int) = if (color != 0) color else
        ContextCompat.getColor(context, R.color.jersey_default_base)

    companion object

}
