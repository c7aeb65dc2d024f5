/*
 * A clickable caption box with an icon, inflated from the image caption layout into this
 * ConstraintLayout. Construction sets the background, the theme's selectable-item drawable as
 * foreground, outline clipping and a 40dp minimum height. It then reads the XML attributes for the
 * mode and the text. Edit mode keeps the caption to one line with an end ellipsis and shows the
 * icon; preview mode lets the caption wrap to any length and hides the icon.
 */
package com.fenretia.wallet.components.message

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.ids.DrawableIds
import app.res.ids.StyleableIdHolder
import app.ui.binding4.ImageCaptionBinding

class MessageBoxView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private enum class Type(val id: Int) {
        EDIT(0),
        PREVIEW(1);

        companion object {
            /**
             * Throws NoSuchElementException for any id other than 0 or 1, so an unknown XML type
             * value makes construction fail.
             */
            fun valueOf(id: Int): Type {
                return values().first { it.id == id }
            }
        }
    }

    // Inflated with this view as parent, so the caption and icon are attached to this view.
    private val binding = ImageCaptionBinding.inflate(LayoutInflater.from(context), this)

    var text: CharSequence?
        get() = binding.caption.text
        set(value) {
            binding.caption.text = value
        }

    init {
        setBackgroundResource(DrawableIds.messageBoxBackground)
        applySelectableBackground()
        // Clips drawing, the foreground included, to the background drawable's outline.
        clipToOutline = true
        minHeight = dpToPx(40)
        applyAttributes(context, attrs)
    }

    @Suppress("SameParameterValue")
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.messageBoxView,
            0,
            0
        ).apply {
            try {
                // Falls back to EDIT when the attribute is missing.
                val typeById = getInt(StyleableIdHolder.messageBoxViewType, Type.EDIT.id)
                setType(Type.valueOf(typeById))
                text = getString(StyleableIdHolder.messageBoxViewText)
            } finally {
                // Runs in finally, so the TypedArray is returned even when valueOf throws.
                recycle()
            }
        }
    }

    private fun applySelectableBackground() {
        val value = TypedValue()
        // Passing true follows attribute references until it reaches a concrete resource id.
        context.theme.resolveAttribute(
            R.attr.selectableItemBackground,
            value,
            true
        )
        foreground = ContextCompat.getDrawable(context, value.resourceId)
    }

    private fun setType(type: Type) {
        when (type) {
            Type.EDIT -> setEditMode()
            Type.PREVIEW -> setPreviewMode()
        }
    }

    // Public, so callers can switch modes after inflation as well as through the XML attribute.
    fun setEditMode() {
        binding.caption.ellipsize = TextUtils.TruncateAt.END
        binding.caption.maxLines = 1
        binding.icon.visibility = View.VISIBLE
    }

    fun setPreviewMode() {
        binding.caption.ellipsize = null
        binding.caption.maxLines = Integer.MAX_VALUE
        binding.icon.visibility = View.GONE
    }
}
