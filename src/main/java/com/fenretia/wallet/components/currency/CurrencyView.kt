/*
 * A ConstraintLayout that shows an icon next to a label, inflated from IconTextBinding into
 * itself. Title and icon can come from XML attributes, read once at construction, or be set later
 * in code through the public setters.
 */
package com.fenretia.wallet.components.currency

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import app.ui.binding4.IconTextBinding
import app.res.ids.StyleableIdHolder

class CurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The TypedArray is read inside use so it is released even if a setter throws.
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.currencyView, 0, 0
        ).use { typedArray ->
            setTitle(typedArray.getString(StyleableIdHolder.currencyViewTitle))
            // -1 marks a missing icon attribute, in which case the icon from the inflated layout
            // is left as it is.
            typedArray.getResourceId(StyleableIdHolder.currencyViewIcon, -1).let {
                if(it != -1) {
                    setIcon(it)
                }
            }
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    fun setTitle(title: String?) {
        binding.label.text = title
    }

    fun setTitle(@StringRes title: Int) {
        binding.label.setText(title)
    }

    companion object
}
