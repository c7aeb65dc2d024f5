/*
 * Shows an image with a title, an optional description and an optional status tag, configured from
 * XML attributes at construction or through public setters afterwards. The init block reads the
 * styled attributes once and passes them through mostly the same setters callers use. The
 * description has two views: a plain subtitle, and a links view for text with clickable parts. The
 * image size comes from ImageType, and the image is either a drawable id or a URL loaded by
 * ImageLoader.
 */
package com.fenretia.wallet.components.imagewithdescription

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import app.ui.binding4.LinksLabelTagBinding
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.format
import app.res.ids.StyleableIdHolder
import app.ui.util.DimensionUtils
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class ImageWithDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LinksLabelTagBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
    }

    fun setTitle(title: String) {
        binding.description.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.description.setText(titleResId)
    }

    /**
     * ResourcesCompat.ID_NULL is 0, which is the default that applyAttributes passes when there is
     * no image attribute, so a missing image clears the view.
     */
    fun setImage(@DrawableRes imageId: Int) {
        if (imageId != ResourcesCompat.ID_NULL) {
            binding.ivMainImage.setImageResource(imageId)
        } else {
            binding.ivMainImage.setImageDrawable(null)
        }
    }

    fun setTitleTextAppearance(@AttrRes resId: Int) {
        binding.description.setTextAppearance(context.getThemeStyleResId(resId))
    }

    fun setTitleTextColor(@AttrRes color: Int) {
        binding.description.setTextColor(context.getThemeColor(color))
    }

    /**
     * Makes the subtitle visible even when the XML gave no description. It does not hide the links
     * view that setDescriptionWithClickableParts may have shown.
     */
    fun setDescription(description: String) {
        if (binding.subtitle.isGone) {
            binding.subtitle.isVisible = true
        }
        binding.subtitle.text = description
    }

    fun hideDescription() {
        binding.subtitle.isVisible = false
    }

    fun setDescriptionWithBoldParts(text: String, vararg parts: String) {
        binding.subtitle.isVisible = true
        binding.subtitle.text = format(binding.subtitle.context, text, *parts)
    }

    fun setDescriptionWithClickableParts(
        text: String,
        clickableParts: Map<String, ClickablePartsAndroidHelper.PartClickListener>,
    ) {
        // The links view replaces the subtitle here; a later setDescription shows the subtitle
        // again but leaves links visible.
        binding.links.isVisible = true
        binding.subtitle.isVisible = false
        binding.links.setTextWithParts(text, clickableParts)
    }

    fun setDescription(@StringRes descriptionResId: Int) {
        if (binding.subtitle.isGone) {
            binding.subtitle.isVisible = true
        }
        binding.subtitle.setText(descriptionResId)
    }

    fun setDescriptionGravity(gravity: TextGravity) {
        setDescriptionGravityInternal(gravity.value)
    }

    /**
     * Only an exact match with START's value 1 gives Gravity.START. A value of 0, or any other
     * value from XML, falls back to Gravity.CENTER without throwing.
     */
    private fun setDescriptionGravityInternal(gravity: Int) {
        if (gravity == TextGravity.START.value) {
            binding.subtitle.gravity = Gravity.START
        } else {
            binding.subtitle.gravity = Gravity.CENTER
        }
    }

    /**
     * This mutates the params in place and then requests layout. At construction it runs before
     * the first layout pass.
     */
    private fun setImageSize(@Px width: Int, @Px height: Int) {
        (binding.ivMainImage.layoutParams as LayoutParams).apply {
            this.width = width
            this.height = height
        }
        binding.ivMainImage.requestLayout()
    }

    /**
     * An empty URL skips the loader and shows defaultIconResId directly. Otherwise
     * defaultIconResId becomes the error drawable that ImageLoader uses if the load fails.
     */
    fun loadImage(imageUrl: String, @DrawableRes defaultIconResId: Int) {
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(
                context = context,
                imageResource = ImageResource.Url(imageUrl),
                targetView = ImageTarget.ImageViewTarget(binding.ivMainImage),
                errorDrawable = DrawableSource.FromResource(defaultIconResId)
            )
        } else {
            setImage(defaultIconResId)
        }
    }

    /**
     * Also reveals the tag. setTagText does not change visibility, so text alone stays hidden
     * until a status is set.
     */
    fun setTagStatus(tagStatus: TagView.Status) {
        if (binding.tag.isGone) {
            binding.tag.isVisible = true
        }
        binding.tag.setStatus(tagStatus)
    }

    fun setTagText(text: String) {
        binding.tag.setText(text)
    }

    fun setTagText(@StringRes textResId: Int) {
        binding.tag.setText(textResId)
    }

    /**
     * For example, MASCOT becomes 288 by 220 dp and ILLUSTRATION a 160 dp square, each converted
     * to pixels.
     */
    fun setImageType(imageType: ImageType) {
        when (imageType) {
            ImageType.ILLUSTRATION -> setImageSize(
                DimensionUtils.dpToPx(ILLUSTRATION_ICON_SIZE_DP),
                DimensionUtils.dpToPx(ILLUSTRATION_ICON_SIZE_DP)
            )
            ImageType.MASCOT -> setImageSize(
                DimensionUtils.dpToPx(MASCOT_ICON_WIDTH_DP),
                DimensionUtils.dpToPx(MASCOT_ICON_HEIGHT_DP)
            )
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme
            .obtainStyledAttributes(
                attrs,
                StyleableIdHolder.imageWithDescriptionAttrs,
                0,
                0
            ).apply {
                // The TypedArray is recycled in finally, so it is released even if a lookup below
                // throws.
                try {
                    val type = getInt(StyleableIdHolder.imageType, ImageType.ILLUSTRATION.id)
                    // An imageType other than 0 or 1 makes ImageType.valueOf throw
                    // NoSuchElementException, which fails construction of the view.
                    setImageType(ImageType.valueOf(type))
                    setImage(getResourceId(StyleableIdHolder.image, 0))
                    getString(StyleableIdHolder.title)?.let { description ->
                        setTitle(description)
                    }
                    val descriptionMessage = getString(StyleableIdHolder.description)
                    // A missing description hides the subtitle, whatever the layout set.
                    if (descriptionMessage == null) {
                        binding.subtitle.isVisible = false
                    } else {
                        setDescription(descriptionMessage)
                    }
                    val gravity = getInt(StyleableIdHolder.descriptionGravity, TextGravity.CENTER.value)
                    setDescriptionGravityInternal(gravity)
                    // -1 marks an absent tagStatus. Any other value is mapped by
                    // TagView.Status.fromId, and the tag is shown.
                    val statusIndex = getInt(StyleableIdHolder.tagStatus, -1)
                    if (statusIndex != -1) {
                        setTagStatus(TagView.Status.fromId(statusIndex))
                        binding.tag.isVisible = true
                    }
                    // The tag text is always set, so with no tagText attribute it becomes an empty
                    // string.
                    binding.tag.setText(getString(StyleableIdHolder.tagText) ?: "")
                } finally {
                    recycle()
                }
            }
    }

    enum class ImageType(
        val id: Int
    ) {
        ILLUSTRATION(0), MASCOT(1);

        companion object {
            /**
             * Lookup uses first, so an id that matches no entry throws NoSuchElementException
             * instead of returning null; TextGravity.valueOf behaves the same way.
             */
            fun valueOf(id: Int): ImageType = entries.first { it.id == id }
        }
    }

    enum class TextGravity(
        val value: Int
    ) {
        CENTER(0), START(1);

        companion object {
            fun valueOf(id: Int): TextGravity = entries.first { it.value == id }
        }
    }

    companion object {
        private const val ILLUSTRATION_ICON_SIZE_DP = 160
        private const val MASCOT_ICON_WIDTH_DP = 288
        private const val MASCOT_ICON_HEIGHT_DP = 220
    }
}
