/*
 * A card that shows a title, subtitle, action text, a small icon, an image and a background image
 * from BarrierBinding. Five color and layout styles are chosen either by an XML attribute or by
 * the apply*Style methods. Each style method records its number in style, and updateTitleMaxLines
 * reads that number whenever the title changes to limit the subtitle's lines. Remote pictures are
 * fetched through ImageLoader into two inner bitmap targets that write into the binding's image
 * views, with a resource drawable passed as the fallback source. The constructor makes the card
 * itself transparent, flat, focusable and clickable.
 */
package com.fenretia.wallet.components.card

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources2.ColorResources
import com.appdynamics.eumagent.runtime.c_2
import app.ui.binding4.BarrierBinding
import app.image.DrawableSource
import app.image.ImageLoader
import app.image.ImageResource
import app.image.ImageTarget as LoadTarget
import res.AnimatorIds
import app.res.ids.ArrowDrawables
import app.res.ids.DimenIds
import app.res.ids.StyleableIdHolder
import app.ui.util.getThemeColor as themeColor
import app.ui.util.getThemeResourceId as themeResId

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: BarrierBinding =
        BarrierBinding.inflate(LayoutInflater.from(context), this)

    private val imageTarget = ImageTarget(resources)
    private val iconTarget = IconTarget(resources)
    /**
     * Holds the number of the style last applied, matching the companion constants. It stays 0
     * until an apply*Style method runs, and only updateTitleMaxLines reads it.
     */
    private var style = 0

    init {
        // Attributes are applied first. The lines after it then set elevation, compat padding,
        // focus, clickability and background, whatever the layout XML gave for them.
        applyAttributes(context, attrs)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorIds.cardStateListAnimator)
        cardElevation = 0f
        useCompatPadding = false
        isFocusable = true
        isClickable = true
        // The card background is transparent, which leaves the look to container's background
        // color, set by each style method.
        setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.transparent)))
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, StyleableIdHolder.Barrier, 0, 0).apply {
            try {
                setIconResource(getResourceId(StyleableIdHolder.Barrier_iconWidth, 0))
                // The title is set before the style switch, so its updateTitleMaxLines call sees
                // style 0 and gives the subtitle three lines. A compact or expanded style applied
                // below does not recompute this until the title is set again.
                setTitle(getString(StyleableIdHolder.Barrier_progressMax))
                setSubtitle(getString(StyleableIdHolder.Barrier_paddingBottomNoDiscard))
                setImageResource(getResourceId(StyleableIdHolder.Barrier_nightModeRef, 0))
                setActionText(getString(StyleableIdHolder.Barrier_fadingEdgeLength))
                // Values 0 to 4 match DEFAULT through CARD_STYLE_EXPANDED. Any other value applies
                // no style, leaving style at 0 and the colors from the inflated layout.
                when (getInt(StyleableIdHolder.Barrier_scaleHeight, 0)) {
                    0 -> applyDefaultStyle()
                    1 -> applyAlternateStyle()
                    2 -> applyOutlineStyle()
                    3 -> applyCompactStyle()
                    4 -> applyExpandedStyle()
                }
                // Touches on icon1 are discarded while another visible window covers this view.
                binding.icon1.filterTouchesWhenObscured = true
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.tvTitle.setText(titleResId)
        updateTitleMaxLines()
    }

    /**
     * Caps the subtitle (text2) according to the style. Compact waits for the title's layout to
     * decide, expanded always allows 2 lines, and every other style allows 3.
     */
    private fun updateTitleMaxLines() {
        when (style) {
            // lineCount is only known after layout, so the check is put off until just before the
            // next draw. Each call adds a fresh listener, which removes itself after it runs once.
            3 -> OneShotPreDrawListener.add(
                binding.tvTitle,
                MaxLinesUpdater(
                    binding.tvTitle
                )
            )

            4 -> binding.text2.maxLines = 2
            else -> binding.text2.maxLines = 3
        }
    }

    fun setSubtitle(@StringRes titleResId: Int) = binding.text2.setText(titleResId)

    fun setActionText(@StringRes titleResId: Int) = binding.text1.setText(titleResId)

    fun setTitle(title: String?) {
        binding.tvTitle.setText(title)
        updateTitleMaxLines()
    }

    fun setSubtitle(title: String?) = binding.text2.setText(title)

    fun setActionText(title: String?) = binding.text1.setText(title)

    fun setImageResource(@DrawableRes iconResId: Int) {
        // An id of 0 clears icon2 and makes it invisible, so icon2 keeps its space. icon1, by
        // contrast, is set to gone by setIconDrawable.
        if (iconResId == 0) {
            setImageDrawable(null)
        } else {
            binding.icon2.apply {
                setImageResource(iconResId)
                isInvisible = false
            }
        }
    }

    fun setImageDrawable(icon: Drawable?) {
        binding.icon2.apply {
            setImageDrawable(icon)
            isInvisible = icon == null
        }
    }

    fun loadIcon(imageUrl: String, @DrawableRes defaultIconResId: Int) {
        // The default is shown at once, so the slot is filled while the URL loads. An empty URL
        // stops here with only the default shown.
        setImageResource(defaultIconResId)
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(
                context,
                ImageResource.Url(imageUrl),
                imageTarget,
                DrawableSource.FromResource(defaultIconResId)
            )
        }
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        if (iconResId == 0) {
            setIconDrawable(null)
        } else {
            binding.icon1.apply {
                setImageResource(iconResId)
                isVisible = true
            }
        }
    }

    fun setIconDrawable(icon: Drawable?) {
        binding.icon1.apply {
            setImageDrawable(icon)
            isVisible = icon != null
        }
    }

    fun loadImage(imageUrl: String, @DrawableRes defaultIconResId: Int) {
        // Unlike loadIcon, nothing is shown before the load and an empty URL does nothing. Results
        // go to iconTarget, which writes to icon3 on success.
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(
                context,
                ImageResource.Url(imageUrl),
                iconTarget,
                DrawableSource.FromResource(defaultIconResId)
            )
        }
    }

    fun setBackgroundImageRes(@DrawableRes backgroundImageId: Int) =
        binding.icon3.setImageResource(backgroundImageId)

    // Click listeners are registered through the AppDynamics runtime.
    fun setIconClickListener(listener: View.OnClickListener) {
        c_2.C(binding.icon1, listener)
    }

    fun setCardClickListener(listener: View.OnClickListener) {
        c_2.C(this, listener)
    }

    /**
     * All five style methods set the same six things: title, subtitle and action colors, container
     * background, icon3's arrow and icon1's tint. Compact and expanded also change container
     * height and icon visibility, which the default, alternate and outline methods leave as they
     * are.
     */
    fun applyDefaultStyle() {
        style = 0
        binding.apply {
            tvTitle.setTextColor(context.themeColor(ColorResources.textPrimary))
            text2.setTextColor(context.themeColor(ColorResources.textSecondary))
            container.setBackgroundColor(context.themeColor(ColorResources.secondaryAccent))
            icon3.setImageResource(context.themeResId(ArrowDrawables.continueArrow))
            icon1.setColorFilter(context.themeColor(ColorResources.popupButton), PorterDuff.Mode.SRC_IN)
            text1.setTextColor(context.themeColor(ColorResources.primaryAccent))
        }
    }

    fun applyOutlineStyle() {
        style = 2
        binding.apply {
            tvTitle.setTextColor(context.themeColor(ColorResources.textPrimary))
            text2.setTextColor(context.themeColor(ColorResources.textSecondary))
            container.setBackgroundColor(context.themeColor(ColorResources.headerBgColor))
            icon3.setImageResource(context.themeResId(ArrowDrawables.continueArrowOutline))
            icon1.setColorFilter(context.themeColor(ColorResources.popupButton), PorterDuff.Mode.SRC_IN)
            text1.setTextColor(context.themeColor(ColorResources.primaryAccent))
        }
    }

    fun applyAlternateStyle() {
        style = 1
        binding.apply {
            container.setBackgroundColor(context.themeColor(ColorResources.accentBackground))
            icon3.setImageResource(context.themeResId(ArrowDrawables.continueArrowAlt))
            icon1.setColorFilter(context.themeColor(ColorResources.toggleBackground), PorterDuff.Mode.SRC_IN)
            text1.setTextColor(context.themeColor(ColorResources.primaryAccentAltVariant))
            tvTitle.setTextColor(context.themeColor(ColorResources.toggleBackground))
            text2.setTextColor(context.themeColor(ColorResources.toggleBackground))
        }
    }

    fun applyCompactStyle() {
        style = CARD_STYLE_COMPACT
        binding.apply {
            container.apply {
                // getDimension returns a float in pixels, and toInt truncates it; for example
                // 96.75 becomes 96.
                val standardBannerHeight = context.resources.getDimension(DimenIds.standardBannerHeight)
                layoutParams.height = standardBannerHeight.toInt()
                setBackgroundColor(context.themeColor(ColorResources.accentBackground))
            }
            tvTitle.setTextColor(context.themeColor(ColorResources.toggleBackground))
            text2.setTextColor(context.themeColor(ColorResources.toggleBackground))
            text1.setTextColor(context.themeColor(ColorResources.primaryAccentAltVariant))
            icon1.setColorFilter(context.themeColor(ColorResources.toggleBackground), PorterDuff.Mode.SRC_IN)
            icon3.setImageResource(context.themeResId(ArrowDrawables.continueArrowCompact))
            // Compact hides icon1 entirely and leaves icon2's space empty. A later setIconResource
            // or setImageResource call with a nonzero id shows them again.
            icon1.isVisible = false
            icon2.isInvisible = true
        }
    }

    fun applyExpandedStyle() {
        style = CARD_STYLE_EXPANDED
        binding.apply {
            container.apply {
                val standardBannerHeight = context.resources.getDimension(DimenIds.standardBannerHeight)
                layoutParams.height = standardBannerHeight.toInt()
                setBackgroundColor(context.themeColor(ColorResources.bgPrimary))
            }
            icon3.apply {
                setImageResource(context.themeResId(ArrowDrawables.continueArrowCompact))
                val iconWidth = context.resources.getDimension(DimenIds.bannerImageWidth)
                // icon3 gets a fixed width, so the title and subtitle, constrained below to end at
                // its start, wrap before it.
                layoutParams.width = iconWidth.toInt()
            }
            tvTitle.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = icon3.id
                    marginEnd = context.resources.getDimension(DimenIds.rightMargin).toInt()
                    layoutParams = this
                    // Inside the LayoutParams scope this still calls tvTitle.setTextColor, because
                    // LayoutParams has no such method. The same holds for text2 below.
                    setTextColor(context.themeColor(ColorResources.textPrimary))
                }
            }
            text2.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    endToStart = icon3.id
                    marginEnd = context.resources.getDimension(DimenIds.rightMargin).toInt()
                    layoutParams = this
                    setTextColor(context.themeColor(ColorResources.textSecondary))
                }
            }
            text1.setTextColor(context.themeColor(ColorResources.primaryAccent))
            icon1.apply {
                isVisible = false
                setColorFilter(context.themeColor(ColorResources.popupButton), PorterDuff.Mode.SRC_IN)
            }
            icon2.isInvisible = true
        }
    }

    /**
     * Used by loadImage. On success the bitmap goes to icon3. On error the drawable goes through
     * setIconDrawable to icon1, which is set to gone when the drawable is null.
     */
    private inner class IconTarget(resources: Resources) : LoadTarget.BitmapTarget(resources) {
        override fun onSuccess(bitmap: Bitmap) {
            isVisible = true
            binding.icon3.setImageBitmap(bitmap)
        }

        override fun onError(errorDrawable: Drawable?) {
            setIconDrawable(errorDrawable)
        }
    }

    /**
     * Used by loadIcon. On success icon2 is made visible and shows the bitmap. On error the
     * drawable goes through setImageDrawable, so a null error drawable leaves icon2 invisible.
     */
    private inner class ImageTarget(resources: Resources) : LoadTarget.BitmapTarget(resources) {
        override fun onSuccess(bitmap: Bitmap) {
            binding.icon2.isInvisible = false
            binding.icon2.setImageBitmap(bitmap)
        }

        override fun onError(errorDrawable: Drawable?) {
            setImageDrawable(errorDrawable)
        }
    }

    // Runs once before the title is drawn, when its line count is known.
    private inner class MaxLinesUpdater(private val view: View) : Runnable {
        override fun run() {
            // A title of two or more lines leaves room for 2 subtitle lines, and a single-line
            // title for 3. For example, a title wrapping to 2 lines sets text2.maxLines to 2.
            if (binding.tvTitle.lineCount >= 2) {
                binding.text2.maxLines = 2
            } else {
                binding.text2.maxLines = 3
            }
        }
    }

    /**
     * These are the style numbers stored in style and matched by the attribute switch and by
     * updateTitleMaxLines. Within this class, only the last two are referenced by name.
     */
    companion object {
        const val DEFAULT = 0
        const val ALTERNATE = 1
        const val OUTLINE = 2
        const val CARD_STYLE_COMPACT = 3
        const val CARD_STYLE_EXPANDED = 4
    }

}
