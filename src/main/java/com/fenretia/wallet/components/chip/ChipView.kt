/*
 * Builds a text chip whose text and one of four color schemes come from XML attributes at
 * construction, and can be changed later through the public methods. Each style sets the text
 * color and tints the existing background drawable with theme colors.
 */
package com.fenretia.wallet.components.chip

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.ui.binding4.SingleTextBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
/**
 * Custom view group for Chip component.
 */
internal class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Setter for [text] parameter.
     */
    fun setText(text: String?) {
        binding.text.text = text
    }

    /**
     * Load all [AttributeSet] parameters from [StyleableIdHolder.Chip]
     */
    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            StyleableIdHolder.Chip,
            0,
            0
        )
        try {
            // A missing text attribute gives null, and the chip then shows no text.
            setText(typedArray.getString(StyleableIdHolder.Chip_text))
            // Values 0 to 3 pick a style, and any other value applies none, leaving the inflated
            // layout's colors.
            when (typedArray.getInt(StyleableIdHolder.Chip_chipType, 0)) {
                0 -> applyDefaultStyle()
                1 -> applySuccessStyle()
                2 -> applyErrorStyle()
                3 -> applyWarningStyle()
            }
        } finally {
            // Recycling in finally releases the typed array even if a setter throws.
            typedArray.recycle()
        }
    }

    private fun setChipBackgroundColor(@ColorInt color: Int) {
        // SRC_IN paints the color only where the background is opaque, so the drawable keeps its
        // shape.
        binding.text.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * These can also be called after construction to restyle the chip, since each one replaces
     * both the text color and the filter.
     */
    fun applyDefaultStyle() {
        binding.text.setTextColor(context.getThemeColor(ColorResources.chipTextColor))
        setChipBackgroundColor(context.getThemeColor(ColorResources.chipDefaultBackground))
    }

    fun applySuccessStyle() {
        binding.text.setTextColor(context.getThemeColor(ColorResources.chipTextColor))
        setChipBackgroundColor(context.getThemeColor(ColorResources.chipSuccessBackground))
    }

    fun applyErrorStyle() {
        binding.text.setTextColor(context.getThemeColor(ColorResources.chipErrorText))
        setChipBackgroundColor(context.getThemeColor(ColorResources.chipErrorBackground))
    }

    fun applyWarningStyle() {
        binding.text.setTextColor(context.getThemeColor(ColorResources.chipWarningText))
        setChipBackgroundColor(context.getThemeColor(ColorResources.chipWarningBackground))
    }
}
