/*
 * Shows an offer card: a rounded image that can come from a resource, drawable, bitmap or URL,
 * plus a title, a description, a badge icon and a date tag. The constructor inflates the layout
 * into this ConstraintLayout, keeps the binding, and applies the XML title, description and image
 * attributes through the public setters. URL images are fetched by the shared image loader, which
 * reports back through the private target callback. A progress bar is shown while loading and
 * hidden by either callback. Text views collapse when given null or empty text, while the badge
 * and date tag have their own visibility setters.
 */
package com.fenretia.wallet.gui.components.imageview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewOffersImageBinding
import com.fenretia.wallet.gui.utils.ImageDrawable
import com.fenretia.wallet.gui.utils.ImageLoaderAndroidHelper
import app.image.ImageResource
import com.fenretia.wallet.gui.utils.RoundedBitmapDrawableHelper
import com.fenretia.wallet.gui.utils.TargetView
import com.fenretia.wallet.gui.utils.Transformation
import com.fenretia.wallet.gui.utils.Version

/**
 * Custom [ConstraintLayout] layout with vertical alignment used in offers.
 * Contains title, description, image, badge and date tag.
 *
 * Can be set via XML layout:
 * app:offersImage="@drawable/some_image"
 * app:title="@string/some_title"
 * app:description="@string/some_description"
 */
@Version(
    version = "1",
    date = "13 Mar 2023"
)
class OffersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOffersImageBinding

    init {
        val inflater = LayoutInflater.from(context)
        val contentView = DataBindingUtil.inflate<ViewOffersImageBinding>(
            inflater,
            R.layout.view_offers_image,
            this,
            true
        )
        binding = contentView

        applyAttributes(context, attrs)
    }

    /**
     * Declared after the init block, so it is initialized only after applyAttributes has run; this
     * holds because the attribute path never loads from a URL. Both callbacks hide the progress
     * bar before drawing, so a failed load still ends with the error drawable, or null, in place
     * of the image.
     */
    private val target = object : TargetView.Custom {

        override fun onFailure(errorDrawable: Drawable?) {
            hideProgress()
            setImageDrawable(errorDrawable)
        }

        override fun onSuccess(bitmap: Bitmap) {
            hideProgress()
            setImageBitmap(bitmap)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OffersImageView,
            0,
            0
        )

        try {
            // Title and description are set only when the attribute is present, so a missing one
            // keeps the layout's own visibility rather than being hidden.
            styledAttributes.getString(R.styleable.OffersImageView_title)?.let {
                setTitle(it)
            }
            styledAttributes.getString(R.styleable.OffersImageView_description)?.let {
                setDescription(it)
            }
            // -1 marks an absent app:offersImage; any other id is drawn and also stored as the
            // view tag.
            styledAttributes.getResourceId(R.styleable.OffersImageView_offersImage, -1).let {
                if (it != -1) {
                    setImageResource(it)
                }
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun initTextView(textView: TextView, value: String?) {
        textView.text = if (value.isNullOrEmpty().not()) value else null
        textView.visibility = if (value.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun initTextAppearance(textView: TextView, @StyleRes resId: Int) {
        TextViewCompat.setTextAppearance(textView, resId)
    }

    /**
     * Sets visibility of an internal badge icon
     */
    fun setBadgeIconVisibility(isVisible: Boolean) = with(binding) {
        // INVISIBLE keeps the badge's space in the layout, unlike the date tag, which collapses
        // with GONE.
        if (isVisible) {
            ivStatus.visibility = View.VISIBLE
        } else {
            ivStatus.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets internal date tag content
     */
    fun setDateTag(tag: String) = with(binding) {
        tvDate.text = tag
    }

    /**
     * Sets visibility of a date tag
     */
    fun setDateTagVisibility(isVisible: Boolean) = with(binding) {
        if (isVisible) {
            tvDate.visibility = View.VISIBLE
        } else {
            tvDate.visibility = View.GONE
        }
    }

    /**
     * Sets the view description
     */
    fun setDescription(description: String?) = with(binding) {
        // Resets the description to the default style on every call, so a custom style from
        // setDescriptionTextStyle must be applied after this call, not before it.
        setDescriptionTextStyle()
        initTextView(tvDescription, description)
    }

    /**
     * Sets the image view description text style
     * By default:
     * R.style.TextAppearance_Text2_LabelSecondaryOnBase
     */
    fun setDescriptionTextStyle(@StyleRes textStyle: Int = R.style.TextAppearance_Text2_LabelSecondaryOnBase) = with(binding) {
        initTextAppearance(
            textView = tvDescription,
            resId = textStyle
        )
    }

    /**
     * Sets the image bitmap
     */
    fun setImageBitmap(bitmap: Bitmap?) {
        RoundedBitmapDrawableHelper.setRoundedBitmap(binding.ivImage, bitmap)
    }

    /**
     * Sets the image
     */
    fun setImageDrawable(drawable: Drawable?) {
        RoundedBitmapDrawableHelper.setRoundedDrawable(binding.ivImage, drawable)
    }

    /**
     * Sets the image from URL
     */
    fun setImageFromUrl(imageUrl: String?, @DrawableRes resId: Int) {
        // A null, empty or blank URL skips the loader and draws resId straight away with no
        // progress bar. Otherwise resId serves as the placeholder while the square-transformed
        // image loads, and target finishes the job.
        if (!imageUrl.isNullOrBlank()) {
            showProgress()
            ImageLoaderAndroidHelper.get().load(
                data = ImageResource.Url(imageUrl),
                targetView = target,
                placeholder = ImageDrawable.FromResource(resId),
                transformation = Transformation.SQUARE
            )
        } else {
            setImageResource(resId)
        }
    }

    /**
     * Sets the image resource and tag
     */
    fun setImageResource(@DrawableRes drawableResId: Int) {
        RoundedBitmapDrawableHelper.setRoundedDrawable(binding.ivImage, drawableResId)
        // Only this setter writes the view tag, so after a later bitmap or drawable replaces the
        // image, the tag still holds the last resource id.
        tag = drawableResId
    }

    /**
     * Sets the offers view title
     */
    fun setTitle(title: String?) = with(binding) {
        // Like setDescription, this reapplies the default title style first, overwriting an
        // earlier setTitleTextStyle call.
        setTitleTextStyle()
        initTextView(tvTitle, title)
    }

    /**
     * Sets the image view title text style
     * By default:
     * R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase
     */
    fun setTitleTextStyle(@StyleRes textStyle: Int = R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase) = with(binding) {
        initTextAppearance(
            textView = tvTitle,
            resId = textStyle
        )
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    companion object {
        private const val NO_RESOURCE = -1
    }
}
