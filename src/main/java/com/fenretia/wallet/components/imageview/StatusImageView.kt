/*
 * Renders an avatar made of a circular icon, an image or initials text inside a container, plus an
 * optional status badge, all reached through BadgeItemBinding. XML attributes are read once during
 * construction and routed through the same public setters callers use later. Size setters change
 * the container dimensions, initials style, badge size and image margins together. Type setters
 * choose which of the three child views is visible, and badge setters choose the badge's look,
 * side and visibility. Remote images go through ImageLoader into an inner target that writes back
 * through setImageBitmap or setImageDrawable, which fill the icon and image views with the same
 * content.
 */
package com.fenretia.wallet.components.imageview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import app.ui.binding4.BadgeItemBinding
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget
import app.image.setCircularBitmap
import app.image.setCircularDrawable
import app.image.setCircularDrawableRes
import app.res.ids.DimenIds
import app.res.ids.DrawableIds
import app.res.ids.IdResources
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeStyleResId
class StatusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BadgeItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One target is reused for every load, so each load's result writes into the same icon and
     * image views as earlier loads.
     */
    private val imageTarget = StatusImageViewTarget(resources)

    init {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Default style attribute and resource are both 0, so values come only from the XML
        // attributes and the theme.
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.statusImageView, 0, 0).apply {
            try {
                setInitials(getString(StyleableIdHolder.statusImageViewInitials))
                // -1 marks a missing image attribute; only a real resource id is applied, which
                // also records it in tag.
                getResourceId(StyleableIdHolder.statusImageViewImage, -1).also {
                    if (it != -1) {
                        setImageResource(it)
                    }
                }
                // Badge type is applied before location, and the default location NONE calls
                // hideBadge, so a badge type set without a location ends hidden: badgeType 1
                // (ERROR) shows the error badge, then NONE hides it again.
                setBadgeType(BadgeType.valueOf(getInt(StyleableIdHolder.statusImageViewBadgeType, BadgeType.NO_BADGE.id)))
                setBadgeLocation(
                    BadgeLocation.valueOf(
                        getInt(StyleableIdHolder.statusImageViewBadgeLocation, BadgeLocation.NONE.id)
                    )
                )
                // Size runs before type, and type before the tints, so a backgroundTint attribute
                // overrides the theme tint that INITIALS or IMAGE_ON_BACKGROUND applies.
                setSize(Size.valueOf(getInt(StyleableIdHolder.statusImageViewSize, Size.MEDIUM.id)))
                setType(Type.valueOf(getInt(StyleableIdHolder.statusImageViewType, Type.IMAGE.id)))

                // 0 doubles as "not set", so a fully transparent colour 0x00000000 given in XML is
                // ignored here and in the background tint below.
                getColor(StyleableIdHolder.statusImageViewIconTint, 0)
                    .also {
                        if (it != 0) {
                            setIconTint(it)
                        }
                    }

                getColor(StyleableIdHolder.statusImageViewBackgroundTint, 0)
                    .also {
                        if (it != 0) {
                            setBackgroundTint(it)
                        }
                    }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Converts with the screen density and truncates: 16dp at density 2.0 gives 32px, and 8dp at
     * density 1.33 gives 10.64, which becomes 10.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()


    // Anchors the badge to the given side of the parent.
    private fun setConstraints(constraint: Int) {
        binding.container.apply {
            val set = ConstraintSet()
            set.clone(this)
            // Clearing TOP and BOTTOM first means neither alignment keeps an earlier anchor on the
            // other side.
            set.clear(IdResources.badge, ConstraintSet.TOP)
            set.clear(IdResources.badge, ConstraintSet.BOTTOM)
            // Ties the badge's chosen edge to the same edge of the parent (id 0 is
            // ConstraintSet.PARENT_ID); for example, BOTTOM joins the badge's bottom to the
            // container's bottom.
            set.connect(IdResources.badge, constraint, 0, constraint)
            // The container's layout only changes here, when the edited copy is written back.
            set.applyTo(this)
        }
    }

    /**
     * Edits the image's existing params in place; the image's parent must give it
     * MarginLayoutParams, or the cast throws ClassCastException.
     */
    private fun setupSquareImageMargins(margin: Int) {
        (binding.image.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = margin
            bottomMargin = margin
            leftMargin = margin
            rightMargin = margin
        }
    }

    fun alignBadgeBottom() {
        setConstraints(ConstraintSet.BOTTOM)
    }

    fun alignBadgeTop() {
        setConstraints(ConstraintSet.TOP)
    }

    /**
     * Each show method first switches the badge's look, then makes it visible; hideBadge only
     * changes visibility, so the last look is kept for the next show.
     */
    fun showBrandBadge() {
        binding.badge.showBrand()
        binding.badge.visibility = View.VISIBLE
    }

    fun setEnabledState(
        enabled: Boolean,
        backgroundColor: Int?
    ) {
        // Disabled state halves the opacity of the image, icon and initials alike.
        val alpha = if (enabled) 1f else 0.5f

        binding.image.alpha = alpha
        binding.icon.alpha = alpha
        binding.title.alpha = alpha

        var background = backgroundColor

        if (!enabled) {
            if (background != null) {
                // Replaces rather than scales the alpha byte: 0xFF2196F3 becomes 0x802196F3, and a
                // colour already at alpha 0x40 rises to 0x80.
                background = ColorUtils.setAlphaComponent(background, 128)
            }
        }

        // A null colour leaves the current tint untouched, so re-enabling with null does not undo
        // an earlier half-alpha tint; a null container background also makes this a no-op.
        background?.also {
            binding.container.background?.setTint(it)
        }

        binding.badge.setComponentEnabled(enabled)

        // Also sets this FrameLayout's own enabled flag.
        isEnabled = enabled
    }

    fun showErrorBadge() {
        binding.badge.showError()
        binding.badge.visibility = View.VISIBLE
    }

    fun loadImageFromUri(
        uri: Uri?,
        @DrawableRes optionalImage: Int
    ) {
        // A null URI shows the fallback resource at once; otherwise the loader gets the same
        // resource as its fallback drawable.
        if (uri != null) {
            ImageLoader.load(
                context,
                ImageResource.Uri(uri),
                imageTarget,
                DrawableSource.FromResource(optionalImage)
            )
        } else setImageResource(optionalImage)
    }

    fun loadImageFromUrl(
        url: String?,
        @DrawableRes optionalImage: Int
    ) {
        // Null, empty and whitespace-only URLs such as "  " skip the loader and show the fallback
        // resource at once.
        if (url.isNullOrBlank()) {
            setImageResource(optionalImage)
        } else ImageLoader.load(
            context,
            ImageResource.Url(url),
            imageTarget,
            DrawableSource.FromResource(optionalImage)
        )
    }

    fun setupLargeBadge() {
        binding.badge.useLargeSize()
    }

    fun setupMediumBadge() {
        binding.badge.useMediumSize()
    }

    fun hideBadge() {
        binding.badge.visibility = View.GONE
    }

    fun showPendingBadge() {
        binding.badge.showPending()
        binding.badge.visibility = View.VISIBLE
    }

    fun showPromotionBadge() {
        binding.badge.showPromotion()
        binding.badge.visibility = View.VISIBLE
    }

    fun setupSmallBadge() {
        binding.badge.useSmallSize()
    }

    /**
     * Shows the image on its tinted background, or drops the container background.
     */
    fun setIsImageBackgroundVisible(isBackgroundVisible: Boolean) {
        if (isBackgroundVisible) {
            setupImageOnBackground()
        } else {
            // Until a setup method sets the drawable again, setBackgroundTint and setEnabledState
            // do nothing here, because both go through the nullable background.
            binding.container.background = null
        }
    }

    /**
     * Uses the same background drawable and theme tint as setupInitialsType, and shows the image
     * view, which is the one setIconTint colours.
     */
    fun setupImageOnBackground() {
        binding.title.visibility = View.GONE
        binding.icon.visibility = View.GONE
        binding.image.visibility = View.VISIBLE
        binding.container.setBackgroundResource(DrawableIds.imageBackground)
        setBackgroundTint(binding.container.context.getThemeColor(ColorResources.imageBackgroundColor))
    }

    /**
     * Shows the icon view, which the image setters fill with a circular copy; the container
     * background is left as it was.
     */
    fun setupImageType() {
        binding.icon.visibility = View.VISIBLE
        binding.title.visibility = View.GONE
        binding.image.visibility = View.GONE
    }

    fun setupInitialsType() {
        binding.title.visibility = View.VISIBLE
        binding.icon.visibility = View.GONE
        binding.image.visibility = View.GONE
        binding.container.setBackgroundResource(DrawableIds.imageBackground)
        setBackgroundTint(binding.container.context.getThemeColor(ColorResources.imageBackgroundColor))
    }

    fun setupLargeSize() {
        binding.title.apply {
            // A text appearance can carry its own colour, so the text colour is set after it to
            // take effect.
            setTextAppearance(context.getThemeStyleResId(ColorResources.largeInitialsTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
        }

        // LARGE pairs the large badge with 16dp image margins, where both medium sizes use 8dp.
        setupLargeBadge()

        binding.container.apply {
            with(layoutParams) {
                height = context
                    .resources
                    .getDimensionPixelSize(DimenIds.largeImageSize)
                width = context
                    .resources
                    .getDimensionPixelSize(DimenIds.largeImageSize)
            }
            // Assigning the params back through the setter makes the view apply them and request a
            // new layout, which editing their fields alone does not.
            layoutParams = layoutParams
        }

        setupSquareImageMargins(dpToPx(16))
    }

    fun setBackgroundTint(color: Int) {
        binding.container.background?.setTint(color)
        binding.container.background = binding.container.background
    }

    /**
     * Only NONE hides the badge; TOP and BOTTOM move it without changing its visibility.
     */
    fun setBadgeLocation(badgeLocation: BadgeLocation) {
        when (badgeLocation) {
            BadgeLocation.BOTTOM -> alignBadgeBottom()
            BadgeLocation.TOP -> alignBadgeTop()
            BadgeLocation.NONE -> hideBadge()
        }
    }

    fun setBadgeType(badgeType: BadgeType) {
        when (badgeType) {
            BadgeType.PENDING -> showPendingBadge()
            BadgeType.ERROR -> showErrorBadge()
            BadgeType.PROMOTION -> showPromotionBadge()
            BadgeType.BRAND -> showBrandBadge()
            BadgeType.NO_BADGE -> hideBadge()
        }
    }

    fun setIconTint(color: Int) {
        // SRC_IN keeps the image's alpha shape and replaces its colours with the tint; it touches
        // the image view only, not the circular icon.
        binding.image.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        // Both views get the same content, so switching type with setType needs no reload.
        binding.icon.setCircularBitmap(bitmap)
        binding.image.setImageBitmap(bitmap)
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.icon.setCircularDrawable(drawable)
        binding.image.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        binding.icon.setCircularDrawableRes(resId)
        binding.image.setImageResource(resId)
        // Records the last resource id on the view; the bitmap and drawable setters leave tag as
        // it was.
        tag = resId
    }

    fun setInitials(initials: String?) {
        binding.title.text = initials
    }

    fun setSize(size: Size) {
        when (size) {
            Size.LARGE -> setupLargeSize()
            Size.MEDIUM_WITH_SMALL_BADGE -> setupMediumWithSmallBadgeSize()
            Size.MEDIUM -> setupMediumSize()
        }
    }

    fun setType(type: Type) {
        when (type) {
            Type.IMAGE -> setupImageType()
            Type.INITIALS -> setupInitialsType()
            Type.IMAGE_ON_BACKGROUND -> setupImageOnBackground()
        }
    }

    fun setupMediumSize() {
        binding.title.apply {
            setTextAppearance(context.getThemeStyleResId(ColorResources.mediumInitialsTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
        }

        setupMediumBadge()

        binding.container.apply {
            with(layoutParams) {
                height = context
                    .resources
                    .getDimensionPixelSize(DimenIds.mediumImageSize)
                width = context
                    .resources
                    .getDimensionPixelSize(DimenIds.mediumImageSize)
            }
            layoutParams = layoutParams
        }

        setupSquareImageMargins(dpToPx(8))
    }

    /**
     * Matches setupMediumSize except that it picks the small badge.
     */
    fun setupMediumWithSmallBadgeSize() {
        binding.title.apply {
            setTextAppearance(context.getThemeStyleResId(ColorResources.mediumInitialsTextAppearance))
            setTextColor(context.getThemeColor(ColorResources.primaryTextColor))
        }

        setupSmallBadge()

        binding.container.apply {
            with(layoutParams) {
                height = context
                    .resources
                    .getDimensionPixelSize(DimenIds.mediumImageSize)
                width = context
                    .resources
                    .getDimensionPixelSize(DimenIds.mediumImageSize)
            }
            layoutParams = layoutParams
        }

        setupSquareImageMargins(dpToPx(8))
    }

    enum class Size(val id: Int) {
        MEDIUM_WITH_SMALL_BADGE(0),
        MEDIUM(1),
        LARGE(2);

        companion object {
            /**
             * Looks up by the attribute's integer id; an id with no match throws
             * NoSuchElementException from first. The same holds for each enum below, and this
             * overload sits beside the built-in valueOf(String).
             */
            fun valueOf(id: Int) =
                values().first { it.id == id }
        }
    }

    enum class Type(val id: Int) {
        IMAGE(0),
        INITIALS(1),
        IMAGE_ON_BACKGROUND(2);

        companion object {
            fun valueOf(id: Int) =
                values().first { it.id == id }
        }
    }

    enum class BadgeType(val id: Int) {
        PENDING(0),
        ERROR(1),
        PROMOTION(2),
        BRAND(3),
        NO_BADGE(4);

        companion object {
            fun valueOf(id: Int) =
                values().first { it.id == id }
        }
    }

    enum class BadgeLocation(val id: Int) {
        NONE(0),
        BOTTOM(1),
        TOP(2);

        companion object {
            fun valueOf(id: Int) =
                values().first { it.id == id }
        }
    }

    companion object

    /**
     * Inner so its callbacks can write into this view; a result replaces whatever the image
     * setters showed before, including the fallback.
     */
    private inner class StatusImageViewTarget(resources: Resources) :
        ImageTarget.BitmapTarget(resources) {
        override fun onError(
            errorDrawable: Drawable?
        ) {
            // The error drawable is passed on as given, null included.
            setImageDrawable(errorDrawable)
        }

        override fun onSuccess(bitmap: Bitmap) {
            setImageBitmap(bitmap)
        }
    }
}
