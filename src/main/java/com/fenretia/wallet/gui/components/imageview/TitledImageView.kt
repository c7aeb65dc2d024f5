/*
 * Shows an image together with a title and a description, and sets up a container and a badge from
 * XML attributes. Image calls are passed on to an inner StatusImageView. The constructor inflates
 * the layout into this frame and then reads the styled attributes once: an image URL, a size
 * choice and a badge position. The size choices set the image size and give the container either a
 * fixed width or wrap content. The title and description setters hide their text views when they
 * get no text.
 */
package com.fenretia.wallet.gui.components.imageview

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.gui.components.databinding.ViewTitledImageBinding
import com.fenretia.wallet.gui.utils.Version
import kotlin.jvm.JvmOverloads

@Version(date = "05 Aug 2022", version = "2")
class TitledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The enum values of the size and badge attributes must match the integers in the styleable
     * declaration. A value that has no branch in applyAttributes leaves the view as it was
     * inflated.
     */
    companion object {
        //xml attrs for size:
        private const val SIZE_MEDIUM = 0
        private const val SIZE_LARGE = 1
        private const val SIZE_MEDIUM_EXTENDED = 2
        private const val SIZE_LARGE_EXTENDED = 3

        //xml attrs for badges:
        private const val BADGE_NONE = 0
        private const val BADGE_TOP = 1
        private const val BADGE_BOTTOM = 2
    }

    /**
     * This is declared before the init block so the binding exists when applyAttributes runs,
     * because property initializers and init blocks run in source order. The inflated layout is
     * attached to this view.
     */
    private val binding: ViewTitledImageBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_titled_image, this, true
    )

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        with(
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.TitledImageView, 0, 0
            )
        ) {
            try {
                // The image loads only when the attribute is set, and the fixed fallback drawable
                // is passed along with the URL.
                getString(R.styleable.TitledImageView_titledImage)?.let {
                    setTitledImage(it, R.drawable.ic_fallback_image)
                }

                // Without the attribute this defaults to medium with the fixed width. The extended
                // variants pass false and get a wrap-content width.
                when (getInt(R.styleable.TitledImageView_titledImageViewSize, SIZE_MEDIUM)) {
                    SIZE_MEDIUM -> setupForMedium(true)
                    SIZE_LARGE -> setupForLarge(true)
                    SIZE_MEDIUM_EXTENDED -> setupForMedium(false)
                    SIZE_LARGE_EXTENDED -> setupForLarge(false)
                }

                // The default BADGE_NONE still calls setNoBadge, so the badge is hidden explicitly
                // rather than left as inflated.
                when (getInt(R.styleable.TitledImageView_titledImageBadgeLocation, BADGE_NONE)) {
                    BADGE_NONE -> setNoBadge()
                    BADGE_TOP -> setBadgeOnTop()
                    BADGE_BOTTOM -> setBadgeOnBottom()
                }
            } finally {
                // The TypedArray is recycled in finally so it is returned even if one of the
                // setters above throws.
                recycle()
            }
        }
    }

    private fun initTextView(textView: TextView, textValue: String?) {
        // Null and empty text both clear the view and hide it with GONE, so it takes no layout
        // space; for example, setTitle("") hides the title view.
        textView.text = textValue.takeIf { !it.isNullOrEmpty() }
        textView.visibility = if (textValue.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setDescription(descriptionValue: String?) {
        // The text appearance is applied on every call, before the text, so the styling is reset
        // even when only the text changes.
        binding.tvDescription.initTextAppearance(
            R.style.TextAppearance_Text2_LabelSecondaryOnBase
        )
        initTextView(binding.tvDescription, descriptionValue)
    }

    fun setTitle(titleValue: String?) {
        binding.tvTitle.initTextAppearance(
            R.style.TextAppearance_Subtitle2_LabelPrimaryOnBase
        )
        initTextView(binding.tvTitle, titleValue)
    }

    fun setupForLarge(showTextAndContainerWidth: Boolean) {
        binding.sivImage.setupLargeSize()

        // True gives the large dimension, in pixels, as the container width. False gives
        // WRAP_CONTENT, so the container takes the width of its content. The height is wrap
        // content in both cases.
        val width =
            if (showTextAndContainerWidth) {
                context.resources.getDimensionPixelSize(R.dimen.titled_image_view_width_large)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        // updateLayoutParams changes the container's existing layout params, which it has from
        // being inflated inside this view.
        binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width
        }
    }

    fun setupForMedium(showTextAndContainerWidth: Boolean) {
        binding.sivImage.setupMediumSize()

        // This is the same width choice as in setupForLarge, using the medium width dimension.
        val width =
            if (showTextAndContainerWidth) {
                context.resources.getDimensionPixelSize(R.dimen.titled_image_view_width_medium)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        binding.clContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.width = width
        }
    }

    /**
     * TextViewCompat is used so that the one call applies the style on all supported API levels.
     */
    private fun TextView.initTextAppearance(textAppearanceRes: Int) {
        TextViewCompat.setTextAppearance(this, textAppearanceRes)
    }

    // region proxy methods

    fun setBadgeOnBottom() = binding.sivImage.alignBadgeBottom()
    /**
     * These proxy methods forward directly to the inner image view and keep no state of their own.
     */
    fun setBadgeOnTop() = binding.sivImage.alignBadgeTop()
    fun setBrandBadge() = binding.sivImage.showBrandBadge()

    fun setImageFromUri(uri: Uri?, @DrawableRes fallbackDrawable: Int) =
        binding.sivImage.loadImageFromUri(uri, fallbackDrawable)

    fun setImageType() = binding.sivImage.setType(StatusImageView.Type.IMAGE)
    fun setInitials(initials: String?) = binding.sivImage.setInitials(initials)
    fun setInitialsType() = binding.sivImage.setType(StatusImageView.Type.INITIALS)
    fun setNoBadge() = binding.sivImage.hideBadge()
    fun setPromotionBadge() = binding.sivImage.showPromotionBadge()

    /**
     * This does the same URL loading as the titledImage attribute, but the caller chooses the
     * fallback drawable.
     */
    fun setTitledImage(
        titledImageViewUrl: String?,
        @DrawableRes fallbackDrawable: Int
    ) = binding.sivImage.loadImageFromUrl(titledImageViewUrl, fallbackDrawable)

    // endregion
}
