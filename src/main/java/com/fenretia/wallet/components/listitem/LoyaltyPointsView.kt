/*
 * Shows a label beside an image through ImageTextItemBinding and fills both from styled attributes
 * at construction. The label can be set as plain text, as a string resource, or through
 * StyledTextBuilder with highlight colours on chosen parts. The image can come from a bitmap, a
 * drawable or a drawable resource.
 */
package com.fenretia.wallet.components.listitem

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ImageTextItemBinding
import app.res.ids.StyleableIdHolder
import app.image.StyledTextBuilder
import app.resources2.ColorResources

class LoyaltyPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised before init, so the views exist when applyAttributes runs.
     */
    private val binding = ImageTextItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.LoyaltyPointsView, 0, 0)

        try {
            // Runs even when the label attribute is absent, in which case the label text is set to
            // null.
            setLabelText(attributes.getString(StyleableIdHolder.LoyaltyPointsView_label))
            // -1 marks a missing image; in that case the layout's own image is left unchanged.
            val imageResource = attributes.getResourceId(StyleableIdHolder.LoyaltyPointsView_image, -1)
            if (imageResource != -1) setImageResource(imageResource)
        } finally {
            attributes.recycle()
        }
    }

    // Builds the label from [fullText], highlighting each of [styledText] in it.
    fun setStyledLabel(fullText: String?, vararg styledText: String) {
        val builder = StyledTextBuilder(fullText)

        // Every string in styledText is added with the same highlight text and background colours;
        // with none given, the builder is applied with no parts added.
        styledText.forEach { text ->
            builder.addPart(
                text,
                ColorResources.highlightTextColor,
                backgroundColor = ColorResources.highlightBackgroundColor
            )
        }

        builder.applyTo(binding.tvLabel)
    }

    fun setLabelText(@StringRes titleText: Int) {
        binding.tvLabel.setText(titleText)
    }

    fun setLabelText(value: String?) {
        binding.tvLabel.text = value
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.image.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.image.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes imageRes: Int) {
        // Unlike ListItemAutoHeightView, 0 is passed straight to the image view here rather than
        // handled separately.
        binding.image.setImageResource(imageRes)
    }
}
