/*
 * Shows a main image over an optional background image, with a title and a description below it,
 * and can inflate an extra layout into a view stub. Attributes are read once in init and passed to
 * the same public setters that callers use; a resource id of 0 clears an image or skips the extra
 * layout. Alignment of the title and description goes through applyTitleGravity and
 * applyDescriptionGravity, which map the nested Gravity enum onto android.view.Gravity. loadImage
 * shows a placeholder at once and then asks ImageLoader to fetch a URL into the main image.
 */
package com.fenretia.wallet.components.imagewithdescription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import databinding.LegacyImageWithDescriptionBinding
import res.StyleableIds
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.format
import com.fenretia.wallet.components.util.ColorUtils as ThemeUtils

/**
 * Define a main image resource in xml or set it with [setImageIcon] function.
 * Use [setDynamicContent] to add additional content into the component.
 * @attr StyleableIds.LegacyImageWithDescriptionView_description description text
 *
 */

class LegacyImageWithDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created before init runs, because applyAttributes reaches binding through every setter it
     * calls.
     */
    private val binding = LegacyImageWithDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each value is the integer that the gravity attributes hold; it is not an
     * android.view.Gravity constant.
     */
    enum class Gravity(val value: Int) {
        CENTER(0),
        START(1)
    }

    init {
        applyAttributes(attrs)
    }

    private fun applyDescriptionGravity(gravityIntValue: Int) {
        // Only START (1) is matched; 0 and every other integer fall back to centered text.
        if (gravityIntValue == Gravity.START.value) {
            binding.tvDescription.gravity = android.view.Gravity.START
        } else {
            binding.tvDescription.gravity = android.view.Gravity.CENTER
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.LegacyImageWithDescriptionView, 0, 0
        )
        try {
            // A missing attribute yields 0, which setImageIcon and setBackgroundImage treat as
            // clearing the image.
            setImageIcon(ta.getResourceId(StyleableIds.LegacyImageWithDescriptionView_imageIcon, 0))
            setBackgroundImage(
                ta.getResourceId(
                    StyleableIds.LegacyImageWithDescriptionView_backgroundImage,
                    0
                )
            )
            val title = ta.getString(StyleableIds.LegacyImageWithDescriptionView_title)
            title?.let { setTitle(it) }
            val description = ta.getString(StyleableIds.LegacyImageWithDescriptionView_description)
            description?.let { setDescription(it) }
            applyDescriptionGravity(
                ta.getInt(
                    StyleableIds.LegacyImageWithDescriptionView_descriptionGravity,
                    Gravity.CENTER.value
                )
            )
            applyTitleGravity(
                ta.getInt(
                    StyleableIds.LegacyImageWithDescriptionView_titleGravity,
                    Gravity.CENTER.value
                )
            )
            // Done last; with 0 nothing is inflated into the stub.
            setDynamicContent(ta.getResourceId(StyleableIds.LegacyImageWithDescriptionView_dynamicContent, 0))
        } finally {
            ta.recycle()
        }
    }

    private fun applyTitleGravity(gravityIntValue: Int) {
        if (gravityIntValue == Gravity.START.value) {
            binding.tvTitle.gravity = android.view.Gravity.START
        } else {
            binding.tvTitle.gravity = android.view.Gravity.CENTER
        }
    }

    fun loadImage(imageUrl: String, @DrawableRes placeholder: Int) {
        // The placeholder is set first, so it is shown even when the URL is empty and no load
        // starts.
        setImageIcon(placeholder)
        if (imageUrl.isNotEmpty()) {
            val target = binding.ivMainImage
            ImageLoader.load(
                context,
                ImageResource.Url(imageUrl),
                ImageTarget.ImageViewTarget(target),
                placeholderDrawable = DrawableSource.FromResource(placeholder)
            )
        }
    }

    fun setTextWithBoldParts(text: String, vararg boldParts: String) {
        binding.tvDescription.run {
            this.text = format(context, text, *boldParts)
        }
    }

    fun setBackgroundImage(@DrawableRes backgroundImage: Int) {
        // 0 stands for no resource, so the image is cleared with a null drawable rather than by
        // looking up id 0.
        if (backgroundImage != 0) {
            binding.ivBackground.setImageResource(backgroundImage)
        } else {
            binding.ivBackground.setImageDrawable(null)
        }
    }

    fun setDescription(description: String) {
        binding.tvDescription.text = description
    }

    fun setDescription(@StringRes description: Int) {
        binding.tvDescription.setText(description)
    }

    fun setDescriptionGravity(gravity: Gravity) {
        applyDescriptionGravity(gravity.value)
    }

    fun setDynamicContent(@LayoutRes layout: Int) {
        if (layout != 0) {
            // Once the stub has been inflated, the binding's viewStub becomes null, so later calls
            // with a non-zero layout are skipped by the safe calls.
            binding.dynamicContent.viewStub?.apply { layoutResource = layout }
            binding.dynamicContent.viewStub?.inflate()
        }
    }

    fun setImageIcon(@DrawableRes icon: Int) {
        if (icon != 0) {
            binding.ivMainImage.setImageResource(icon)
        } else {
            binding.ivMainImage.setImageDrawable(null)
        }
    }

    /**
     * Applies one alignment to both texts, for example START left-aligns both the title and the
     * description.
     */
    fun setTextGravity(gravity: Gravity) {
        applyDescriptionGravity(gravity.value)
        applyTitleGravity(gravity.value)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleGravity(gravity: Gravity) {
        applyTitleGravity(gravity.value)
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setTitleTextAppearance(@StyleRes textAppearance: Int) {
        TextViewCompat.setTextAppearance(binding.tvTitle, textAppearance)
    }

    /**
     * Expects a theme attribute id, which is resolved through ColorUtils, imported here as
     * ThemeUtils.
     */
    fun setTitleTextColor(@AttrRes textColor: Int) {
        binding.tvTitle.setTextColor(ThemeUtils.getColorFromAttr(context, textColor))
    }

    private companion object
}
