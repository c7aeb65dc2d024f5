/*
 * Builds a ConstraintLayout from a data-bound layout that holds a main image, a background image,
 * a title, a description and a ViewStub for extra content. The binding is inflated first, then
 * init reads the XML attributes and routes each value through the same public setters that code
 * can call later. A resource id of NO_VALUE clears an image or skips the ViewStub. A missing title
 * or description leaves the layout's own text in place. Each gravity value is turned into a
 * TextView gravity, and any value other than START gives center.
 */
package com.fenretia.wallet.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.components.databinding.ImageWithDescriptionBinding
import com.fenretia.wallet.components.util.ColorUtils
import com.fenretia.wallet.components.util.ImageLoader
import com.fenretia.wallet.components.util.ImageRequestOptions
import com.fenretia.wallet.components.util.ImageSource
import com.fenretia.wallet.components.util.ImageTarget
import com.fenretia.wallet.components.util.SpannableUtils

/**
 *  ImageWithDescription view
 *  The view which represents an using example where you can add title,
 *  description, image and dynamic layout under your description text.
 *
 *  Gravity content can be changed manually or with xml-style attribute
 */

class ImageWithDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The int values match those read from the iwd gravity attributes; the apply methods check
     * only for START's value 1, so 0 or any unknown value centers the text.
     */
    enum class Gravity(val value: Int) {
        CENTER(0),
        START(1)
    }

    /**
     * The layout is attached to this view, so its children become this layout's children. Property
     * initializers and init blocks run in declaration order, so this must stay above init or
     * applyAttributes would use an unset binding.
     */
    private val binding = DataBindingUtil.inflate<ImageWithDescriptionBinding>(
        LayoutInflater.from(context),
        R.layout.image_with_description,
        this,
        true
    )

    companion object {
        // Serves as the "absent" resource id and as both default style arguments. Android never
        // assigns resource id 0.
        private const val NO_VALUE = 0
    }

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Both default-style arguments are 0, so only attrs and the theme supply values. A null
        // attrs still yields an array, and every read then returns its default.
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ImageWithDescription,
                NO_VALUE,
                NO_VALUE
            )

        try {
            // An unset image attribute reads as 0, which clears the drawable instead of keeping
            // the one from the layout.
            setImageIcon(typedArray.getResourceId(R.styleable.ImageWithDescription_iwdMainImage, NO_VALUE))
            setBackgroundImage(typedArray.getResourceId(R.styleable.ImageWithDescription_iwdBackgroundImage, NO_VALUE))

            typedArray.getString(R.styleable.ImageWithDescription_iwdTitle)?.let {
                setTitle(it)
            }
            typedArray.getString(R.styleable.ImageWithDescription_iwdDescription)?.let {
                setDescription(it)
            }
            applyDescriptionGravity(
                typedArray.getInt(
                    R.styleable.ImageWithDescription_iwdDescriptionGravity,
                    Gravity.CENTER.value
                )
            )
            applyTitleGravity(
                typedArray.getInt(
                    R.styleable.ImageWithDescription_iwdTitleGravity,
                    Gravity.CENTER.value
                )
            )
            // This runs last, so the stub is inflated after the text and images are set.
            setDynamicContent(typedArray.getResourceId(R.styleable.ImageWithDescription_iwdDynamicContent, NO_VALUE))
        } finally {
            // This is in finally so the pooled array is released even if a setter throws.
            typedArray.recycle()
        }
    }

    private fun applyDescriptionGravity(gravity: Int) {
        if (gravity == Gravity.START.value) {
            binding.tvDescription.gravity = 8388611 // android.view.Gravity.START
        } else {
            binding.tvDescription.gravity = android.view.Gravity.CENTER
        }
    }

    private fun applyTitleGravity(gravity: Int) {
        if (gravity == Gravity.START.value) {
            binding.tvTitle.gravity = 8388611 // android.view.Gravity.START
        } else {
            binding.tvTitle.gravity = android.view.Gravity.CENTER
        }
    }

    fun setTextGravity(gravity: Gravity) {
        applyDescriptionGravity(gravity.value)
        applyTitleGravity(gravity.value)
    }

    fun setDescriptionGravity(gravity: Gravity) {
        applyDescriptionGravity(gravity.value)
    }

    fun setTitleGravity(gravity: Gravity) {
        applyTitleGravity(gravity.value)
    }

    fun setBackgroundImage(@DrawableRes resId: Int) {
        if (resId != NO_VALUE) {
            binding.ivBackground.setImageResource(resId)
        } else {
            binding.ivBackground.setImageDrawable(null)
        }
    }

    fun setImageIcon(@DrawableRes resId: Int) {
        if (resId != NO_VALUE) {
            binding.ivMainImage.setImageResource(resId)
        } else {
            binding.ivMainImage.setImageDrawable(null)
        }
    }

    /**
     * The placeholder is set at once, so the view never shows a stale image while loading. With an
     * empty URL only the placeholder stays, and a placeholder of 0 leaves the image empty.
     */
    fun setImageUrl(imageUrl: String, @DrawableRes placeHolder: Int) {
        setImageIcon(resId = placeHolder)
        if (imageUrl.isNotEmpty()) {
            ImageLoader.instance.load(
                ImageSource.Url(imageUrl),
                ImageTarget.ImageViewTarget(binding.ivMainImage),
                ImageRequestOptions.Placeholder(placeHolder)
            )
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        binding.tvTitle.setText(resId)
    }

    fun setTitleTextAppearance(@StyleRes textAppearanceResId: Int) {
        TextViewCompat.setTextAppearance(binding.tvTitle, textAppearanceResId)
    }

    /**
     * This takes a theme attribute, not a color. ColorUtils resolves it against this view's
     * context each time it is called.
     */
    fun setTitleTextColor(@AttrRes colorAttr: Int) {
        binding.tvTitle.setTextColor(ColorUtils.getColorFromAttr(context, colorAttr))
    }

    fun setDescription(description: String) {
        binding.tvDescription.text = description
    }

    fun setDescription(@StringRes resId: Int) {
        binding.tvDescription.setText(resId)
    }

    fun setDescriptionWithBold(text: String, vararg boldParts: String) {
        binding.tvDescription.apply {
            this.text = SpannableUtils.createBoldSpannable(context, text, *boldParts)
        }
    }

    /**
     * No setter restores visibility, so setting text after this call leaves the description
     * hidden.
     */
    fun hideDescription() {
        binding.tvDescription.visibility = GONE
    }

    /**
     * A ViewStub can be inflated only once. The ?. calls do nothing when the proxy no longer holds
     * a stub, and 0 skips inflation.
     */
    fun setDynamicContent(layoutResId: Int) {
        if (layoutResId != NO_VALUE) {
            binding.dynamicContent.viewStub?.layoutResource = layoutResId
            binding.dynamicContent.viewStub?.inflate()
        }
    }
}
