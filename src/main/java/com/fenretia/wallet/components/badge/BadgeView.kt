/*
 * Shows a status badge as either a static themed image or a promotion animation, at one of three
 * sizes. Construction reads size and state from XML attributes and passes them to setBadgeSize and
 * setBadgeState, which dispatch to the useXSize and showX methods. Those methods swap which child
 * is visible, set the icon and record the choice in size and state. Size changes and
 * setComponentEnabled read that pair back to redraw the image.
 */
package com.fenretia.wallet.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import app.ui.binding4.LottieAnimationBinding
import app.res.ids.ArrowDrawables
import app.res.ids.DimenIds
import app.res.ids.StyleableIdHolder
import app.ui.util.getThemeResourceId
class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent. ivImage holds the static icons and lvPromotion the
     * animation, and each showX call leaves exactly one of them visible.
     */
    private val binding = LottieAnimationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both stay null until readAttributes applies them. While state is null, resolveStateIcon
     * returns null and size changes skip the image redraw.
     */
    private var size: BadgeSize? = null
    private var state: BadgeState? = null

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val types = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.badgeViewAttrs,
            0,
            0
        )

        try {
            // Size is applied before state, so showBrand already sees the final size. At that
            // point state is still null, so the brand redraw inside useXSize is skipped. Missing
            // attributes fall back to MEDIUM and PENDING.
            setBadgeSize(
                BadgeSize.valueOf(
                    types.getInt(StyleableIdHolder.badgeViewAttrIndex, BadgeSize.MEDIUM.id)
                )
            )

            setBadgeState(
                BadgeState.valueOf(
                    types.getInt(StyleableIdHolder.badgeViewStateAttrIndex, BadgeState.PENDING.id)
                )
            )
        } finally {
            types.recycle()
        }
    }

    /**
     * Only SMALL maps to the small drawables; MEDIUM, LARGE and a null size use the default ones.
     */
    private fun resolveSizeIcon(enabled: Boolean): Int = if (size == BadgeSize.SMALL) {
        if (enabled) ArrowDrawables.sizeSmallEnabled else ArrowDrawables.sizeSmallDisabled
    } else {
        if (enabled) ArrowDrawables.sizeDefaultEnabled else ArrowDrawables.sizeDefaultDisabled
    }

    /**
     * PROMOTION and a null state give null, because there is no static image to swap. BRAND
     * delegates to resolveSizeIcon because its icon depends on size.
     */
    private fun resolveStateIcon(enabled: Boolean): Int? = when (state) {
        BadgeState.PROMOTION -> null
        BadgeState.PENDING -> if (enabled) ArrowDrawables.pendingEnabled else ArrowDrawables.pendingDisabled
        BadgeState.ERROR -> if (enabled) ArrowDrawables.errorEnabled else ArrowDrawables.errorDisabled
        BadgeState.BRAND -> resolveSizeIcon(enabled)
        else -> null
    }

    /**
     * Writes the same pixel value to both dimensions, so view.layoutParams must already be
     * non-null. It then requests a new layout pass.
     */
    private fun applySize(view: View, @DimenRes size: Int) {
        view.layoutParams.apply {
            height = view.context.resources.getDimensionPixelSize(size)
            width = view.context.resources.getDimensionPixelSize(size)
        }
        view.requestLayout()
    }

    fun showBrand() {
        binding.lvPromotion.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE

        // Always picks the enabled variant; a disabled look comes only from a later
        // setComponentEnabled call.
        val icon = if (size == BadgeSize.SMALL) {
            ArrowDrawables.sizeSmallEnabled
        } else {
            ArrowDrawables.sizeDefaultEnabled
        }

        binding.ivImage.setImageResource(getThemeResourceId(context, icon))

        state = BadgeState.BRAND
    }

    fun showError() {
        binding.lvPromotion.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE

        binding.ivImage.setImageResource(
            getThemeResourceId(
                context,
                ArrowDrawables.errorEnabled
            )
        )

        state = BadgeState.ERROR
    }

    fun useLargeSize() {
        applySize(binding.ivImage, DimenIds.badgeLarge)
        applySize(binding.lvPromotion, DimenIds.badgeLarge)

        size = BadgeSize.LARGE

        // Only BRAND has a size-dependent icon. isEnabled keeps the current enabled or disabled
        // variant.
        if (state == BadgeState.BRAND) {
            binding.ivImage.setImageResource(getThemeResourceId(context, resolveSizeIcon(isEnabled)))
        }
    }

    fun useMediumSize() {
        applySize(binding.ivImage, DimenIds.badgeMedium)
        applySize(binding.lvPromotion, DimenIds.badgeMedium)

        size = BadgeSize.MEDIUM

        if (state == BadgeState.BRAND) {
            binding.ivImage.setImageResource(getThemeResourceId(context, resolveSizeIcon(isEnabled)))
        }
    }

    fun showPending() {
        binding.lvPromotion.visibility = View.GONE
        binding.ivImage.visibility = View.VISIBLE

        binding.ivImage.setImageResource(
            getThemeResourceId(
                context,
                ArrowDrawables.pendingEnabled
            )
        )

        state = BadgeState.PENDING
    }

    fun showPromotion() {
        binding.ivImage.visibility = View.GONE
        binding.lvPromotion.visibility = View.VISIBLE

        state = BadgeState.PROMOTION
    }

    /**
     * Resizes ivImage alone, leaving lvPromotion at its previous size. A BRAND badge switches to
     * the small enabled icon.
     */
    fun useSmallSize() {
        if (state == BadgeState.BRAND) {
            binding.ivImage.setImageResource(
                getThemeResourceId(
                    context,
                    ArrowDrawables.sizeSmallEnabled
                )
            )
        }

        applySize(binding.ivImage, DimenIds.badgeSmall)

        size = BadgeSize.SMALL
    }

    fun setBadgeSize(size: BadgeSize) {
        when (size) {
            BadgeSize.SMALL -> useSmallSize()
            BadgeSize.MEDIUM -> useMediumSize()
            BadgeSize.LARGE -> useLargeSize()
        }
    }

    fun setBadgeState(state: BadgeState) {
        when (state) {
            BadgeState.PENDING -> showPending()
            BadgeState.ERROR -> showError()
            BadgeState.BRAND -> showBrand()
            BadgeState.PROMOTION -> showPromotion()
        }
    }

    /**
     * Redraws the current state's icon in the requested variant. For example, ERROR with
     * enabled=false shows errorDisabled.
     */
    fun setComponentEnabled(enabled: Boolean) {
        resolveStateIcon(enabled)?.let {
            binding.ivImage.setImageResource(
                getThemeResourceId(
                    context,
                    it
                )
            )
        }

        // The promotion animation has no disabled image, so it is dimmed instead.
        if (state == BadgeState.PROMOTION) {
            binding.lvPromotion.alpha = if (enabled) 1F else 0.5F
        }

        // Stored last, so later size changes on a BRAND badge re-resolve the icon with this flag.
        isEnabled = enabled
    }

    enum class BadgeSize(val id: Int) {
        SMALL(0), MEDIUM(1), LARGE(2);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the id, for example 3 for
             * BadgeSize.
             */
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }

    enum class BadgeState(val id: Int) {
        PENDING(0), ERROR(1), BRAND(2), PROMOTION(3);

        companion object {
            fun valueOf(id: Int) = values().first { it.id == id }
        }
    }
}
