/*
 * A MaterialCardView that takes its look from XML attributes when it is built and can be restyled
 * later through public setters. Construction runs applyAttributes, which picks one of seven style
 * routines by card type, then sets content padding, the enabled flag and the corner radius, in
 * that order. Because the enabled flag comes after the style, the value read from XML wins over
 * what the style routine set. Each style routine writes its own set of properties, and any
 * property a routine leaves alone keeps the value from earlier calls. setCardType,
 * setCornerRadiusType and setContentPadding2 return the view, so these calls can be chained.
 */
package com.fenretia.wallet.components.card

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import app.res.ids.AttrIdHolder
import app.res.ids.DimenIds
import app.res.ids.StyleableIdHolder
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import app.ui.util.getThemeDimensionPixelSize
import com.google.android.material.card.MaterialCardView

class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(
    context,
    attrs ?: null,
    defStyleAttr
) {
    /**
     * Attributes are applied first, then click and focus are forced on. A card made untappable
     * therefore stays clickable and is blocked only through isEnabled.
     */
    init {
        applyAttributes(context, attrs)

        setUseCompatPadding(false)
        isClickable = true
        isFocusable = true
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Only the view's own attrs and the theme are read. With no default style attribute or
        // resource, every attribute left unset falls back to the defaults written below.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.cardView,
            0,
            0
        )
        try {
            // The default is ACTIVE (id 0). An id with no matching CardType makes valueOf throw,
            // and the finally block still recycles the array.
            val cardTypeId = typedArray.getInt(
                StyleableIdHolder.cardViewCardType,
                CardType.ACTIVE.id
            )
            setCardType(CardType.valueOf(cardTypeId))
            val addLeft = typedArray.getBoolean(StyleableIdHolder.cardViewPaddingLeft, false)
            val addTop = typedArray.getBoolean(StyleableIdHolder.cardViewPaddingTop, false)
            val addRight = typedArray.getBoolean(StyleableIdHolder.cardViewPaddingRight, false)
            val addBottom = typedArray.getBoolean(StyleableIdHolder.cardViewPaddingBottom, false)
            // This is read as a plain integer in dp, not as a dimension, and setContentPadding2
            // converts it to pixels. It is 16 when absent.
            val paddingValue = typedArray.getInt(StyleableIdHolder.cardViewPaddingValue, 16)
            setContentPadding2(addLeft, addTop, addRight, addBottom, paddingValue)
            // The default is false only for DISABLED. This runs after setCardType, so it overrides
            // the style's isEnabled: a DISABLED card with isTappable=true ends up enabled while
            // keeping the disabled colours.
            val tappable = typedArray.getBoolean(StyleableIdHolder.cardViewIsTappable, cardTypeId != CardType.DISABLED.id)
            setIsTappable(tappable)
            val cornerRadiusId = typedArray.getInt(
                StyleableIdHolder.cardViewCornerRadius,
                CardCornerRadius.BIG_CORNER_RADIUS.id
            )
            setCornerRadiusType(CardCornerRadius.valueOf(cornerRadiusId))
            // Touches are discarded while another visible window covers this view.
            filterTouchesWhenObscured = true
        } finally {
            // The finally block releases the array even when a valueOf lookup throws.
            typedArray.recycle()
        }
    }

    /**
     * Only isEnabled changes; the clickability set in init stays as it is.
     */
    fun setIsTappable(isTappable: Boolean) {
        isEnabled = isTappable
    }

    /**
     * Nothing is reset between calls. For example, switching from ATTENTION to ACTIVE keeps the
     * attention stroke colour, because the active routine never sets strokeColor.
     */
    fun setCardType(type: CardType) = apply {
        when (type) {
            CardType.ACTIVE -> applyActiveStyle()
            CardType.RESTING -> applyRestingStyle()
            CardType.DISABLED -> applyDisabledStyle()
            CardType.SECONDARY -> applySecondaryStyle()
            CardType.ATTENTION -> applyAttentionStyle()
            CardType.BRAND -> applyBrandStyle()
            CardType.PENDING -> applyPendingStyle()
        }
    }

    /**
     * The radius comes from a theme dimension in pixels and is converted to a float for the card's
     * radius property.
     */
    fun setCornerRadiusType(cardCornerRadius: CardCornerRadius): CardView {
        val radiusPx = when (cardCornerRadius) {
            CardCornerRadius.BIG_CORNER_RADIUS ->
                context.getThemeDimensionPixelSize(ColorResources.cornerRadiusBig)

            CardCornerRadius.SMALL_CORNER_RADIUS ->
                context.getThemeDimensionPixelSize(ColorResources.cornerRadiusSmall)
        }
        radius = radiusPx.toFloat()
        return this
    }

    /**
     * The ripple is transparent and a state-list animator is loaded, so pressed feedback comes
     * only from that animator. Elevation is set through the view's elevation property, not
     * setCardElevation.
     */
    private fun applyActiveStyle() = apply {
        isEnabled = true
        elevation = context.resources.getDimension(DimenIds.cardElevation)
        strokeWidth = resources.getDimensionPixelSize(DimenIds.strokeWidth)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundDefault))
        setRippleColorResource(android.R.color.transparent)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                AttrIdHolder.cardStateListAnimator
            )
    }

    /**
     * This matches the active style, except that stroke width is read from the theme and a pending
     * stroke colour is set.
     */
    private fun applyPendingStyle() = apply {
        isEnabled = true
        elevation = context.resources.getDimension(DimenIds.cardElevation)
        strokeWidth = context.getThemeDimensionPixelSize(ColorResources.strokeWidth)
        strokeColor = context.getThemeColor(ColorResources.strokeColorPending)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundDefault))
        setRippleColorResource(android.R.color.transparent)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                AttrIdHolder.cardStateListAnimator
            )
    }

    /**
     * Lower elevation, a themed ripple and no state-list animator, so nothing driven by view state
     * changes the elevation.
     */
    private fun applyRestingStyle() = apply {
        isEnabled = true
        setCardElevation(resources.getDimension(DimenIds.restingCardElevation))
        strokeWidth = resources.getDimensionPixelSize(DimenIds.strokeWidth)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundDefault))
        rippleColor = ColorStateList.valueOf(
            context.getThemeColor(ColorResources.rippleColor)
        )
        stateListAnimator = null
    }

    /**
     * The view is disabled and gets the disabled stroke and background. Ripple and state-list
     * animator are left as earlier styles set them.
     */
    private fun applyDisabledStyle() = apply {
        isEnabled = false
        setCardElevation(resources.getDimension(DimenIds.restingCardElevation))
        strokeWidth = resources.getDimensionPixelSize(DimenIds.disabledStrokeWidth)
        strokeColor = context.getThemeColor(ColorResources.strokeColorDisabled)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundDisabled))
    }

    /**
     * The same as the resting style, but with the secondary background colour.
     */
    private fun applySecondaryStyle() = apply {
        isEnabled = true
        setCardElevation(resources.getDimension(DimenIds.restingCardElevation))
        strokeWidth = resources.getDimensionPixelSize(DimenIds.strokeWidth)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundSecondary))
        rippleColor = ColorStateList.valueOf(
            context.getThemeColor(ColorResources.rippleColor)
        )
        stateListAnimator = null
    }

    /**
     * The same as the active style, except that elevation goes through setCardElevation and the
     * stroke width and attention colour come from the theme.
     */
    private fun applyAttentionStyle() = apply {
        isEnabled = true
        setCardElevation(resources.getDimension(DimenIds.cardElevation))
        strokeWidth = context.getThemeDimensionPixelSize(ColorResources.strokeWidth)
        strokeColor = context.getThemeColor(ColorResources.strokeColorAttention)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundDefault))
        setRippleColorResource(android.R.color.transparent)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                AttrIdHolder.cardStateListAnimator
            )
    }

    /**
     * The same as the active style, but with the brand background colour.
     */
    private fun applyBrandStyle() = apply {
        isEnabled = true
        elevation = context.resources.getDimension(DimenIds.cardElevation)
        strokeWidth = resources.getDimensionPixelSize(DimenIds.strokeWidth)
        setCardBackgroundColor(context.getThemeColor(ColorResources.cardBackgroundBrand))
        setRippleColorResource(android.R.color.transparent)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                AttrIdHolder.cardStateListAnimator
            )
    }

    fun setContentPadding2(
        left: Boolean,
        top: Boolean,
        right: Boolean,
        bottom: Boolean,
        paddingValue: Int = 16
    ) = apply {
        // Each flag chooses between the converted value and zero. For example, paddingValue 16 at
        // density 2.0 gives 32 px on the flagged sides and 0 on the others.
        val startPadding = if (left) paddingValue.dpToPx() else 0
        val topPadding = if (top) paddingValue.dpToPx() else 0
        val endPadding = if (right) paddingValue.dpToPx() else 0
        val bottomPadding = if (bottom) paddingValue.dpToPx() else 0

        setContentPadding(
            startPadding,
            topPadding,
            endPadding,
            bottomPadding
        )
    }

    /**
     * applyDimension returns a float, and toInt truncates it. For example, 16 dp at density 1.75
     * is 28.0, giving 28, and 10 dp at 1.33 is 13.3, giving 13.
     */
    private fun Number.dpToPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        resources.displayMetrics
    ).toInt()

    enum class CardType(val id: Int) {
        ACTIVE(0),
        DISABLED(1),
        RESTING(2),
        SECONDARY(3),
        ATTENTION(4),
        BRAND(5),
        PENDING(6);

        companion object {
            /**
             * This looks up the card type by the integer read from XML. first throws
             * NoSuchElementException when no entry has that id.
             */
            fun valueOf(id: Int): CardType = values().first { it.id == id }
        }
    }

    enum class CardCornerRadius(val id: Int) {
        BIG_CORNER_RADIUS(0),
        SMALL_CORNER_RADIUS(1);

        companion object {
            /**
             * This is the same lookup as CardType.valueOf; any id other than 0 or 1 throws.
             */
            fun valueOf(id: Int): CardCornerRadius = values().first { it.id == id }
        }
    }

    companion object
}
