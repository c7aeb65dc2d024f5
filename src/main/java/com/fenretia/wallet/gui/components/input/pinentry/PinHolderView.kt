/*
 * Image view that draws the holder drawable and tints it either with a default color or, after
 * setErrorState, with the negative color. PinEntryView switches all holders together.
 */
package com.fenretia.wallet.gui.components.input.pinentry

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import kotlin.jvm.JvmOverloads

class PinHolderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {
    init {
        setImageResource(R.drawable.ic_pin_holder)
        // Starts in the default state, so a new holder never shows the error tint.
        setDefaultState()
    }

    fun setDefaultState() {
        imageTintList = ContextCompat.getColorStateList(context, R.color.background_element_strong)
    }

    fun setErrorState() {
        imageTintList = ContextCompat.getColorStateList(context, R.color.foreground_special_negative)
    }
}
