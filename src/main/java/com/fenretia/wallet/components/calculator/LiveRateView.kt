/*
 * A ConstraintLayout that shows one text and one optional icon from an inflated IconTextBinding2.
 * It is set up from XML attributes at construction and from setters afterwards. The constructor
 * fixes top and bottom padding first, then reads the attributes, which go through the same public
 * setters that callers use. Setting or clearing a click listener also switches the text and icon
 * between accent colors and plain theme colors.
 */
package com.fenretia.wallet.components.calculator

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources2.ColorResources
import app.ui.binding4.IconTextBinding2
import app.res.ids.StyleableIdHolder
import util.dp
import app.ui.util.getThemeColor as themeColor

class LiveRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextBinding2.inflate(LayoutInflater.from(context), this)

    init {
        // Vertical padding is set before applyAttributes because setHasHorizontalPadding reads
        // paddingTop and paddingBottom back. Setting it after would overwrite what the attributes
        // chose.
        val verticalPadding = 24f.dp
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
        applyAttributes(attrs)
    }

    fun setHasHorizontalPadding(hasHorizontalPadding: Boolean) {
        // Gives 16f.dp when enabled and 0 when disabled, applied to left and right alike. Top and
        // bottom are read back, so the constructor's vertical padding is kept.
        val horizontalPadding = (if (hasHorizontalPadding) 16f else 0f).dp
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Reads with defStyleAttr and defStyleRes of 0, so the constructor's defStyleAttr is not
        // consulted for these three attributes. The TypedArray is recycled in finally even if a
        // setter throws.
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.LiveRateView, 0, 0).apply {
            try {
                setText(getString(StyleableIdHolder.LiveRateView_lrvText))
                // A missing image attribute yields 0, which setImageResource turns into an
                // invisible icon.
                setImageResource(getResourceId(StyleableIdHolder.LiveRateView_lrvImageSrc, 0))
                // Horizontal padding is on by default when the attribute is absent.
                setHasHorizontalPadding(getBoolean(StyleableIdHolder.LiveRateView_lrvHasHorizontalPadding, true))
            } finally {
                recycle()
            }
        }
    }

    fun setText(@StringRes textResId: Int) = binding.text.setText(textResId)

    fun setText(text: String?) = binding.text.setText(text)

    fun setImageResource(@DrawableRes iconResId: Int) {
        // An id of 0 means no icon: the drawable is cleared and the view is made invisible, so it
        // still takes its layout space.
        if (iconResId == 0) {
            setImageDrawable(null)
        } else {
            binding.icon.apply {
                setImageResource(iconResId)
                isVisible = true
            }
        }
    }

    fun setImageDrawable(icon: Drawable?) {
        binding.icon.apply {
            setImageDrawable(icon)
            // Uses invisible rather than gone, so the text keeps its position whether or not an
            // icon is set.
            isInvisible = icon == null
        }
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        // Passing null brings back the plain colors. The constructor never calls this, so until a
        // listener is set the colors come from the inflated layout.
        super.setOnClickListener(clickListener)
        val textColor = if (clickListener != null) {
            context.themeColor(ColorResources.primaryAccent)
        } else {
            context.themeColor(ColorResources.textPrimary)
        }
        val iconColor = if (clickListener != null) {
            context.themeColor(ColorResources.primaryAccentVariant)
        } else {
            context.themeColor(ColorResources.textSecondary)
        }

        binding.text.setTextColor(textColor)
        binding.icon.setColorFilter(iconColor)
    }
}
