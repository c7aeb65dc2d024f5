/*
 * An empty-state block made of an image, a title and a subtitle, filled once from XML attributes
 * in init. The public setters can change each part later. The image type picks one of two fixed dp
 * sizes. Title and subtitle are restyled from theme attributes on every set, and each hides itself
 * when its text is null or empty.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import app.ui.binding4.CardHeaderBinding
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.consent2.dpToPx
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class EmptyStateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CardHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The id is the integer stored in the XML type attribute; valueOf maps it back and throws
     * NoSuchElementException for an unknown id.
     */
    enum class ImageType(val id: Int) {
        SQUARE(0),
        RECTANGLE(1),
        ;

        companion object {
            fun valueOf(id: Int) = ImageType.entries.first { it.id == id }
        }
    }

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.EmptyStateImageView,
            0,
            0
        )

        try {
            // A resource id of 0 means no image attribute, so the image view keeps whatever the
            // layout gives it.
            typedArray.getResourceId(StyleableIdHolder.EmptyStateImageView_srcEmptyStateImageView, 0)
                .takeIf { it != 0 }
                ?.let { setImageResource(it) }

            // Defaults to SQUARE, so the image is always sized to 80 by 80 dp even without the
            // attribute.
            val typedId = typedArray.getInt(StyleableIdHolder.EmptyStateImageView_typeEmptyStateImageView, ImageType.SQUARE.id)
            setImageType(ImageType.valueOf(typedId))

            // Called even when the attribute is missing: a null title hides the title view.
            val title = typedArray.getString(StyleableIdHolder.EmptyStateImageView_titleEmptyStateImageView)
            setTitle(title)

            val subtitle = typedArray.getString(StyleableIdHolder.EmptyStateImageView_subtitleEmptyStateImageView)
            setSubtitle(subtitle)
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyTextStyle(
        textView: TextView,
        @StyleRes textStyleId: Int,
        @ColorInt textColor: Int
    ) {
        // The appearance is applied first and the colour second, so the theme colour wins over any
        // colour the text style sets.
        TextViewCompat.setTextAppearance(textView, textStyleId)
        textView.setTextColor(textColor)
    }

    private fun setTextOrHide(textView: TextView, text: String?) {
        // Null and empty text are treated alike: the text is cleared and the view is GONE, so it
        // takes no space. Whitespace-only text stays visible.
        textView.text = if (text.isNullOrEmpty()) null else text
        textView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Converts dp to pixels, then sets the params back on the view so the new size is applied; the
     * same params object is returned.
     */
    private fun setImageSize(imageView: ImageView, widthDp: Float, heightDp: Float): ViewGroup.LayoutParams =
        imageView.layoutParams.apply {
            width = app.ui.util.DimensionUtils.dpToPx(widthDp)
            height = app.ui.util.DimensionUtils.dpToPx(heightDp)
        }.also { imageView.layoutParams = it }

    fun setImageBitmap(bitmap: Bitmap?) {
        binding.ivImage.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivImage.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.ivImage.setImageResource(resId)
    }

    fun setImageType(type: ImageType) {
        when (type) {
            ImageType.SQUARE -> setImageSize(binding.ivImage, 80f, 80f)
            // RECTANGLE is wider than it is tall: 104 by 80 dp, against 80 by 80 for SQUARE.
            ImageType.RECTANGLE -> setImageSize(binding.ivImage, 104f, 80f)
        }
    }

    fun setSubtitle(description: String?) {
        with(binding.subtitle) {
            // The style and colour come from theme attributes, so the subtitle follows the current
            // theme every time its text is set.
            applyTextStyle(this, context.getThemeStyleResId(ColorResources.subtitleTextAppearance), context.getThemeColor(ColorResources.subtitleTextColor))
            setTextOrHide(this, description)
        }
    }

    fun setTitle(title: String?) {
        with(binding.title) {
            applyTextStyle(this, context.getThemeStyleResId(ColorResources.titleTextAppearance), context.getThemeColor(ColorResources.titleTextColor))
            setTextOrHide(this, title)
        }
    }

    companion object
}
