/*
 * Shows two currency icons offset diagonally in opposite directions: the base icon gets a colored
 * border shape and is pushed down-right, and the quote icon is pushed up-left. Construction
 * inflates view_currency_pair, finds both icons, then reads XML attributes. That order matters
 * because every attribute step writes to the icon views. Only roundedIconSize drives sizing and
 * offset, so without it the layout's own sizes and positions stay.
 */
package com.fenretia.wallet.gui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.image.setCircularDrawableRes
import com.wallet.paysafe.gui.components.R

class CurrencyPairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val baseIconView: ImageView
    private val quoteIconView: ImageView

    @Suppress("MagicNumber")
    private fun applyIconTranslation(borderlessIconSize: Int) {
        // The offset scales with icon size. A 45 px icon gives 45 / 4.5 = 10.0 px, so the base
        // icon moves 10 px right and down, and the quote icon moves 10 px left and up.
        val iconTranslation = borderlessIconSize / 4.5
        baseIconView.apply { translateIcon(this, iconTranslation.toFloat()) }
        quoteIconView.apply { translateIconInverse(this, iconTranslation.toFloat()) }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context
            .obtainStyledAttributes(attrs, R.styleable.CurrencyPairView, defStyleAttr, 0)
            .apply {
                try {
                    // -0x1 is 0xFFFFFFFF, which as an ARGB int is opaque white. It is used when
                    // backgroundColor is unset, so a color is applied in every case.
                    getColor(R.styleable.CurrencyPairView_backgroundColor, -0x1)
                        .also {
                            applyBackgroundColor(it)
                        }

                    // Int.MIN_VALUE flags a missing roundedIconSize. A present value first resizes
                    // the icons, then offsets them.
                    getDimensionPixelSize(R.styleable.CurrencyPairView_roundedIconSize, Int.MIN_VALUE)
                        .takeIf { Int.MIN_VALUE != it }
                        ?.also {
                            applyIconSizes(it)
                            applyIconTranslation(it)
                        }
                } finally {
                    recycle()
                }
            }
    }

    private fun setIconSize(icon: ImageView, size: Int) {
        // Edits the existing LayoutParams in place without calling requestLayout. Here it runs
        // during construction, before the first layout pass reads them.
        icon.layoutParams.also {
            it.width = size
            it.height = size

        }
    }

    private fun translateIcon(icon: ImageView, translation: Float) {
        icon.translationX = translation
        icon.translationY = translation
    }

    private fun translateIconInverse(icon: ImageView, translation: Float) {
        val inversedTranslation = translation * -1
        icon.translationX = inversedTranslation
        icon.translationY = inversedTranslation
    }

    private fun applyBackgroundColor(color: Int) {
        // mutate() gives this view its own copy of the border shape, so recoloring it does not
        // alter the same drawable elsewhere. If the resource is not a GradientDrawable, the base
        // icon keeps its current background.
        ContextCompat.getDrawable(context, R.drawable.shape_currency_pair_icon_border)
            ?.mutate()
            .also {
                if (it is GradientDrawable) {
                    it.setColor(color)
                    baseIconView.background = it
                }
            }

        // The whole view gets the same color as the base icon's border shape.
        ColorDrawable()
            .also {
                it.color = color
                background = it
            }
    }

    private fun applyIconSizes(borderlessIconSize: Int) {
        val iconBorderSize = resources.getDimensionPixelSize(R.dimen.currency_pair_view_icon_stroke_width)
        // The base icon grows by one stroke width on each side to make room for its border. With a
        // 2 px stroke, 45 px becomes 49 px, while the quote icon stays 45 px.
        val baseIconSize = (borderlessIconSize + 2 * iconBorderSize)

        setIconSize(baseIconView, baseIconSize)
        setIconSize(quoteIconView, borderlessIconSize)
    }

    fun setBaseCurrency(@DrawableRes drawableResId: Int) {
        baseIconView.setCircularDrawableRes(drawableResId)
    }

    fun setQuoteCurrency(@DrawableRes drawableResId: Int) {
        quoteIconView.setCircularDrawableRes(drawableResId)
    }

    init {
        inflate(context, R.layout.view_currency_pair, this)
        baseIconView = findViewById(R.id.iv_base_currency)
        quoteIconView = findViewById(R.id.iv_quote_currency)
        readAttributes(attrs, defStyleAttr)
    }
}
