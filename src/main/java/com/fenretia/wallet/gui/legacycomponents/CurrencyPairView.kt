/*
 * Shows a pair of currency icons, a base icon and a quote icon, that overlap diagonally, each
 * filled through setCircularDrawableRes. Setup happens once in init: the layout is inflated, both
 * icons are looked up, and then the styled attributes are read. Those attributes set the
 * background colour and, if given, a rounded icon size. When a size is set, the base icon is
 * enlarged to make room for its border, and the two icons are shifted toward each other so they
 * overlap.
 */
package com.fenretia.wallet.gui.legacycomponents

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.image.setCircularDrawableRes
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.gui.components.ComponentResources

class CurrencyPairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    companion object {
        /**
         * Sentinel returned by getDimensionPixelSize when roundedIconSize is absent, so no size or
         * offset is applied.
         */
        private const val NO_RESOURCE = Int.MIN_VALUE
        /**
         * The icon size is divided by this to get the offset, for example 45 px / 4.5 = 10.0 px.
         */
        private const val TRANSLATION_FACTOR = 4.5
    }

    private val baseCurrency: ImageView
    private val quoteCurrency: ImageView

    init {
        inflate(context, ComponentResources.layout.view_currency_pair, this)
        baseCurrency = findViewById(ComponentResources.ViewIds.iv_base_currency)
        quoteCurrency = findViewById(ComponentResources.ViewIds.iv_quote_currency)
        // Must run after both findViewById calls, because applying attributes writes to
        // baseCurrency and quoteCurrency.
        setAttributes(attrs, defStyleAttr)
    }

    private fun overlapIcons(borderlessIconSize: Int) {
        // Int divided by Double gives a Double, for example 36 / 4.5 = 8.0. Each icon moves by
        // this amount on both axes, in opposite directions, so their centres end up twice this far
        // apart on each axis.
        val translation = borderlessIconSize / TRANSLATION_FACTOR

        translateIconDownRight(baseCurrency, translation.toFloat())
        translateIconUpLeft(quoteCurrency, translation.toFloat())
    }

    private fun setAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(
            attrs,
            ComponentResources.styleable.CurrencyPairView,
            defStyleAttr,
            0
        ).apply {
            try {
                updateBackgroundColor(
                    getColor(
                        ComponentResources.styleable.CurrencyPairView_backgroundColor,
                        context.getThemeColor(ColorResources.defaultBackgroundColor)
                    )
                )

                val iconSize = getDimensionPixelSize(
                    ComponentResources.styleable.CurrencyPairView_roundedIconSize,
                    NO_RESOURCE
                )
                // Size and overlap are applied together, only when the attribute is present;
                // otherwise the layout's own sizes and positions stay.
                if (NO_RESOURCE != iconSize) {
                    updateIconsSize(iconSize)
                    overlapIcons(iconSize)
                }
            } finally {
                // Returns the typed array even if reading an attribute throws.
                recycle()
            }
        }
    }

    private fun setIconSize(icon: ImageView, size: Int) {
        icon.layoutParams.apply {
            width = size
            height = size
        }
    }

    private fun translateIconDownRight(icon: ImageView, translationDelta: Float) {
        icon.translationX = translationDelta
        icon.translationY = translationDelta
    }

    private fun translateIconUpLeft(icon: ImageView, translationDelta: Float) {
        icon.translationX = translationDelta * -1
        icon.translationY = translationDelta * -1
    }

    private fun updateBackgroundColor(color: Int) {
        (ContextCompat.getDrawable(
            context,
            ComponentResources.drawable.shape_currency_pair_icon_border
        )?.mutate() as? GradientDrawable)?.let {
            it.setColor(color)
            baseCurrency.background = it
        }
        // The whole view gets the same colour as the base icon's border.
        background = ColorDrawable().apply { this.color = color }
    }

    private fun updateIconsSize(borderlessIconSize: Int) {
        val strokeSize =
            resources.getDimensionPixelSize(ComponentResources.dimen.currency_pair_view_icon_stroke_width)
        // Adds the stroke width on both sides, for example 40 px + 2 × 2 px = 44 px. The base
        // icon's inner area then keeps the same size as the borderless quote icon.
        val baseIconSize = borderlessIconSize + (strokeSize * 2)

        setIconSize(baseCurrency, baseIconSize)
        setIconSize(quoteCurrency, borderlessIconSize)
    }

    fun setBaseCurrency(@DrawableRes drawableResId: Int) {
        baseCurrency.setCircularDrawableRes(drawableResId)
    }

    fun setQuoteCurrency(@DrawableRes drawableResId: Int) {
        quoteCurrency.setCircularDrawableRes(drawableResId)
    }

}
