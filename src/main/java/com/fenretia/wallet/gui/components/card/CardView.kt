package com.fenretia.wallet.gui.components.card

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.Version
import kotlin.jvm.JvmOverloads

@Version(date = "23 March 2023", version = "7")
class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Padding in dp, converted to pixels in setCardPadding.
         */
        private const val PADDING_16 = 16
    }

    enum class CardType(val id: Int) {
        ELEVATED(0), DISABLED(1), RESTING(2), SECONDARY(3), SELECTED(4), BRAND(5);

        companion object {
            /**
             * first() throws NoSuchElementException when no entry has this id, so an unknown
             * cardType int from XML fails inflation. This overload takes an Int and sits beside
             * the enum's own valueOf(String).
             */
            fun valueOf(id: Int): CardType = values().first { it.id == id }
        }
    }

    enum class CardCornerRadius(val id: Int) {
        BIG_CORNER_RADIUS(0), SMALL_CORNER_RADIUS(1);

        companion object {
            /**
             * Like CardType.valueOf, an id outside 0..1 throws NoSuchElementException instead of
             * falling back to a default.
             */
            fun valueOf(id: Int): CardCornerRadius = values().first { it.id == id }
        }
    }

    init {
        applyAttributes(context, attrs)
        // Set after applyAttributes, so compat padding stays off whatever the card type setters
        // did.
        useCompatPadding = false
        // Clickable must be true for the ripple and the pressed-state animator to react to
        // touches.
        isClickable = true
        isFocusable = true
    }

    /**
     * This function applies the properties for attributes in XML document
     * @param context
     * @param attrs attributes provided in XML
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Default style attribute and default style resource are 0, so only the XML attributes and
        // theme values are read.
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.CardView, 0, 0)
        try {
            val cardType = ta.getInt(R.styleable.CardView_cardType, CardType.ELEVATED.id)
            setCardType(CardType.valueOf(cardType))
            setCardPadding(
                ta.getBoolean(R.styleable.CardView_leftPadding, false),
                ta.getBoolean(R.styleable.CardView_topPadding, false),
                ta.getBoolean(R.styleable.CardView_rightPadding, false),
                ta.getBoolean(R.styleable.CardView_bottomPadding, false),
                ta.getInt(R.styleable.CardView_paddingValue, PADDING_16)
            )
            // This runs after setCardType and also assigns isEnabled, so the tappable attribute
            // (default true, or false for the disabled type) decides the final enabled state.
            setIsTappable(ta.getBoolean(R.styleable.CardView_tappable, cardType != CardType.DISABLED.id))
            val radius = ta.getInt(
                R.styleable.CardView_cornerRadiusType,
                CardCornerRadius.BIG_CORNER_RADIUS.id
            )
            setCornerRadius(CardCornerRadius.valueOf(radius))
        } finally {
            // Recycling in finally releases the TypedArray even when an enum lookup above throws.
            ta.recycle()
        }
    }

    /**
     * This function provides DP value converted to PX
     */
    private fun Number.convertDpToPx(): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            resources.displayMetrics
        )
        // toInt() truncates the pixel value, e.g. 16dp at density 1.33 gives 21.28px, which
        // becomes 21.
        return px.toInt()
    }


    /**
     * this function implement xml properties for brand card view
     */
    private fun setBrandCardType(): CardView {
        isEnabled = true
        elevation = context.resources.getDimension(R.dimen.ps_card_view_elevation_elevated)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ps_card_view_stroke_width_no_stroke)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.background_brand_primary))
        setRippleColorResource(R.color.complete_transparency)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
        return this
    }

    /**
     * this function implement xml properties for disabled card view
     */
    private fun setDisabledCardType(): CardView {
        isEnabled = false
        cardElevation = resources.getDimension(R.dimen.ps_card_view_elevation_non_elevated)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ps_card_view_stroke_width_with_stroke)
        strokeColor = ContextCompat.getColor(context, R.color.background_element_separator)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.background_base))
        return this
    }

    /**
     * this function implement xml properties for elevated card view
     */
    private fun setElevatedCardType(): CardView {
        isEnabled = true
        elevation = context.resources.getDimension(R.dimen.ps_card_view_elevation_elevated)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ps_card_view_stroke_width_no_stroke)
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.background_elevated_surface
            )
        )
        setRippleColorResource(R.color.complete_transparency)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
        return this
    }

    /**
     * this function implement xml properties for resting card view
     */
    private fun setRestingCardType(): CardView {
        isEnabled = true
        cardElevation = resources.getDimension(R.dimen.ps_card_view_elevation_non_elevated)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ps_card_view_stroke_width_with_stroke)
        strokeColor = ContextCompat.getColor(context, R.color.background_element_separator)
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.background_base))
        setRippleColorResource(R.color.background_action_surface_focused)
        // Clears any scale_in animator left by an earlier setCardType call, since a card can
        // switch type at runtime.
        stateListAnimator = null
        return this
    }

    /**
     * this function implement xml properties for secondary card view
     */
    private fun setSecondaryCardType(): CardView {
        isEnabled = true
        cardElevation = resources.getDimension(R.dimen.ps_card_view_elevation_non_elevated)
        strokeWidth =
            resources.getDimensionPixelSize(R.dimen.ps_card_view_stroke_width_no_stroke)
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.background_inactive_surface
            )
        )
        setRippleColorResource(R.color.background_action_surface_focused)
        // Clears an animator left by a previous type, so this type has no press scaling.
        stateListAnimator = null
        return this
    }

    /**
     * this function implement xml properties for selected card view
     */
    private fun setSelectedCardType(): CardView {
        isEnabled = true
        cardElevation = resources.getDimension(R.dimen.ps_card_view_elevation_elevated)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ps_card_view_selected_stroke_width)
        strokeColor =
            ContextCompat.getColor(context, R.color.foreground_special_brand_secondary)
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.background_elevated_surface
            )
        )
        setRippleColorResource(R.color.complete_transparency)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.anim.scale_in)
        return this
    }

    /**
     * this function update the padding of card view
     * @param left boolean, set true, if padding needed
     * @param top boolean, set true, if padding needed
     * @param right boolean, set true, if padding needed
     * @param bottom boolean, set true, if padding needed
     * @param paddingValue padding in dp
     */
    fun setCardPadding(
        left: Boolean,
        top: Boolean,
        right: Boolean,
        bottom: Boolean,
        paddingValue: Int = PADDING_16
    ): CardView {
        // All four sides are always written, so a side passed as false is reset to 0 and any
        // earlier content padding on it is lost.
        setContentPadding(
            if (left) paddingValue.convertDpToPx() else 0,
            if (top) paddingValue.convertDpToPx() else 0,
            if (right) paddingValue.convertDpToPx() else 0,
            if (bottom) paddingValue.convertDpToPx() else 0
        )
        return this
    }

    /**
     * used to update the card type to "CardType" typpe
     */
    fun setCardType(type: CardType): CardView = when (type) {
        CardType.DISABLED -> setDisabledCardType()
        CardType.RESTING -> setRestingCardType()
        CardType.SECONDARY -> setSecondaryCardType()
        CardType.SELECTED -> setSelectedCardType()
        CardType.BRAND -> setBrandCardType()
        CardType.ELEVATED -> setElevatedCardType()
    }

    /**
     * this function updates the corner radius of the card view
     */
    fun setCornerRadius(cardCornerRadius: CardCornerRadius): CardView {
        val radius = when (cardCornerRadius) {
            // getDimension returns pixels as a float, already scaled for the screen density.
            CardCornerRadius.BIG_CORNER_RADIUS -> context.resources.getDimension(R.dimen.ps_card_view_big_corner_radius)
            CardCornerRadius.SMALL_CORNER_RADIUS -> context.resources.getDimension(R.dimen.ps_card_view_small_corner_radius)
        }
        setRadius(radius)
        return this
    }

    /**
     * this function update the isEnabledProperty
     * @param isTappable is used to decide till card is enable to click
     */
    fun setIsTappable(isTappable: Boolean) {
        // Only isEnabled changes here. Clickable and focusable stay true from init.
        isEnabled = isTappable
    }
}
