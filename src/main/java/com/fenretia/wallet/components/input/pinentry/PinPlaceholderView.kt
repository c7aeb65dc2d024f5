/*
 * Draws the per-digit marker of a PIN slot, tinted with the theme's filled color once a digit is
 * entered and with the empty color otherwise. PinEntryView tints these in order by its entered
 * count.
 */
package com.fenretia.wallet.components.input.pinentry

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.res.ids.DrawableIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class PinPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, matching an entered count of zero.
     */
    init {
        setImageResource(DrawableIds.pinPlaceholderImage)
        setEmptyTint()
    }

    fun setFilledTint() {
        imageTintList = ColorStateList.valueOf(context.getThemeColor(ColorResources.placeholderFilledTint))
    }

    fun setEmptyTint() {
        imageTintList = ColorStateList.valueOf(context.getThemeColor(ColorResources.placeholderEmptyTint))
    }
}
