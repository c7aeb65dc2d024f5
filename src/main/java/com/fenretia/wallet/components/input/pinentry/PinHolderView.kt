/*
 * Draws one slot of the PIN's background row, switching between the theme's empty and filled
 * holder colors. PinEntryView fills all of them to signal an error and empties them again when the
 * error clears.
 */
package com.fenretia.wallet.components.input.pinentry

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.res.ids.DrawableIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
internal class PinHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Starts empty, so a fresh view shows no error.
     */
    init {
        setImageResource(DrawableIds.pinHolderImage)
        setEmptyTint()
    }

    fun setEmptyTint() {
        imageTintList = ColorStateList.valueOf(context.getThemeColor(ColorResources.holderEmptyTint))
    }

    fun setFilledTint() {
        imageTintList = ColorStateList.valueOf(context.getThemeColor(ColorResources.holderFilledTint))
    }
}
