/*
 * Image view for one PIN position. It draws the placeholder drawable, tinted with the base
 * background color while empty and with the primary label color once PinEntryView marks that digit
 * as filled.
 */
package com.fenretia.wallet.gui.components.input.pinentry

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import kotlin.jvm.JvmOverloads

class PinPlaceholderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {
    init {
        setImageResource(R.drawable.ic_pin_placeholder)
        // New placeholders start empty, which matches currentIndex 0 in PinEntryView.
        setEmptyState()
    }

    fun setBaseState() {
        imageTintList = ContextCompat.getColorStateList(context, R.color.label_primary_on_base)
    }

    fun setEmptyState() {
        imageTintList = ContextCompat.getColorStateList(context, R.color.background_base)
    }
}
