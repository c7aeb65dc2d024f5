/*
 * Wraps a card and a disclaimer strip in a FrameLayout that turns off clipping, so children may
 * draw outside its bounds and padding. Init sets the card to ELEVATED, reads the XML attributes
 * and installs a touch listener that fires the card's click on finger-up. Whether the disclaimer
 * shows depends on its text and its type. Null or empty text hides the container, and the XML type
 * NONE hides it even after text was applied. The public setDisclaimer-style methods all end in
 * setDisclaimer or setDisclaimerWithLink, which set the strip's background, icon, text and
 * listener on the shared disclaimer binding.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCardWithDisclaimerBinding as CardWithDisclaimerBinding
import com.fenretia.wallet.components.util.ComponentInfo
import com.fenretia.wallet.components.util.LinkSpanBuilder
import app.image.hide
import app.image.show

/**
 * CardWithDisclaimerView is a custom view that extends FrameLayout. It represents a card with a disclaimer.
 * The view is inflated from CardWithDisclaimerBinding and includes a card and a disclaimer.
 * The card and disclaimer can be interacted with via touch feedback and click listeners.
 * The view can be customized via XML attributes or programmatically.
 */
@ComponentInfo(version = "1", date = "17 Aug 2021")
class CardWithDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is attached to this view and must stay above init, because init touches its
     * children.
     */
    private val binding: CardWithDisclaimerBinding = CardWithDisclaimerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        clipToPadding = false
        clipChildren = false

        setCardEnabledState(true)
        applyAttributes(attrs)
        setupTouchFeedback()
    }

    /**
     * The id is the XML cardwithdisc_type value. NONE and NEUTRAL share the neutral background and
     * have no icon, so setDisclaimerType hides the icon for both.
     */
    enum class DisclaimerType(
        val id: Int,
        @DrawableRes val disclaimerBgResId: Int,
        val disclaimerIconResId: Int? = null
    ) {
        NONE(0, R.drawable.disclaimer_bg_neutral),
        NEUTRAL(1, R.drawable.disclaimer_bg_neutral),
        INFO(2, R.drawable.disclaimer_bg_info, R.drawable.ic_info),
        WARNING(3, R.drawable.disclaimer_bg_warning, R.drawable.ic_warning),
        ERROR(4, R.drawable.disclaimer_bg_error, R.drawable.ic_error);

        companion object {
            fun fromId(id: Int): DisclaimerType {
                // An unknown id, for example 7, throws a plain Throwable and not an Exception, so
                // this also fails inflation from XML.
                return values().firstOrNull { it.id == id } ?: throw Throwable("type id:$id is not supported!")
            }
        }
    }

    /**
     * Nothing is read when attrs is null. Text is read before type, so a NONE type can still hide
     * a strip that the text had shown. Example: XML with only cardwithdisc_text shows the strip,
     * and then the default type NONE hides it.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CardWithDisclaimer, 0, 0)
            try {
                typedArray.readDisclaimerText()
                typedArray.readDisclaimerType()
                typedArray.applyCardPaddingsFromAttrs()
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * The XML defaults are false while setCardPaddings defaults to true. A view from XML gets no
     * padding unless the attributes say so, but a call to setCardPaddings() with no arguments
     * turns on all four sides.
     */
    private fun TypedArray.applyCardPaddingsFromAttrs() {
        setCardPaddings(
            paddingStart = getBoolean(R.styleable.CardWithDisclaimer_cardwithdisc_padding_start, false),
            paddingEnd = getBoolean(R.styleable.CardWithDisclaimer_cardwithdisc_padding_end, false),
            paddingBottom = getBoolean(R.styleable.CardWithDisclaimer_cardwithdisc_padding_bottom, false),
            paddingTop = getBoolean(R.styleable.CardWithDisclaimer_cardwithdisc_padding_top, false)
        )
    }

    fun setCardPaddings(
        paddingStart: Boolean = true,
        paddingTop: Boolean = true,
        paddingEnd: Boolean = true,
        paddingBottom: Boolean = true
    ) {
        binding.card.setCardPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * A string resource is tried first. Otherwise the raw string is used, and a missing attribute
     * gives null, which hides the strip.
     */
    private fun TypedArray.readDisclaimerText() {
        binding.cardDisclaimer.apply {
            val resourceId = getResourceId(R.styleable.CardWithDisclaimer_cardwithdisc_text, -1)
            if (resourceId != -1) {
                setDisclaimerText(context.getString(resourceId))
            } else {
                setDisclaimerText(getString(R.styleable.CardWithDisclaimer_cardwithdisc_text))
            }
        }
    }

    private fun TypedArray.readDisclaimerType() {
        val typeId = getInt(R.styleable.CardWithDisclaimer_cardwithdisc_type, DisclaimerType.NONE.id)
        val type = DisclaimerType.fromId(typeId)
        if (type != DisclaimerType.NONE) {
            setDisclaimerType(type)
        } else {
            hideDisclaimer()
        }
    }

    /**
     * Clearing stateListAnimator removes the card's default press animation. touchTarget is
     * pressed only while the event is DOWN, so MOVE, CANCEL and UP all clear it. Only UP is
     * consumed: it cancels any pending long press and calls the card's click listener directly,
     * even when the finger is lifted outside the card. The other events return false so the card
     * still handles them.
     */
    private fun setupTouchFeedback() {
        with(binding) {
            card.apply {
                stateListAnimator = null
                setOnTouchListener { _, event ->
                    touchTarget.isPressed = event.action == MotionEvent.ACTION_DOWN
                    if (event.action == MotionEvent.ACTION_UP) {
                        card.isPressed = false
                        card.cancelLongPress()
                        card.callOnClick()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * The background is always replaced. The icon is shown with the type's drawable or hidden when
     * the type has none, whether or not the container is visible.
     */
    private fun setDisclaimerType(disclaimerType: DisclaimerType) {
        with(binding.cardDisclaimer) {
            disclaimerType.disclaimerIconResId?.let { disclamerResId ->
                this.disclaimerIcon.show()
                this.disclaimerIcon.setImageResource(disclamerResId)
            } ?: this.disclaimerIcon.hide()
            this.disclaimerContainer.setBackgroundResource(disclaimerType.disclaimerBgResId)
        }
    }

    /**
     * Only the card type changes. The view's enabled flag and click handling stay as they are.
     */
    fun setCardEnabledState(isEnabled: Boolean) {
        binding.card.setCardType(
            if (isEnabled) {
                com.fenretia.wallet.gui.components.card.CardView.CardType.ELEVATED
            } else {
                com.fenretia.wallet.gui.components.card.CardView.CardType.DISABLED
            }
        )
    }

    /**
     * Empty or null text hides the whole container and leaves the previous text in the TextView.
     * Otherwise the container is shown before the text is set.
     */
    private fun setDisclaimerText(text: String?) {
        with(binding.cardDisclaimer) {
            text?.takeIf { it.isNotEmpty() }
                ?.let {
                    this@CardWithDisclaimerView.showDisclaimer()
                    this.disclaimerText.text = text
                } ?: this@CardWithDisclaimerView.hideDisclaimer()
        }
    }

    /**
     * Every child of the card is removed, not just earlier content, before the given view is
     * added.
     */
    fun setContent(view: View) {
        with(binding.card) {
            removeAllViewsInLayout()
            addView(view)
        }
    }

    /**
     * The type is applied first. A non-null listener replaces the container's click listener, and
     * a null one keeps the old listener. A string id other than -1 wins over disclaimerText. With
     * all defaults the type becomes NEUTRAL and the strip is hidden.
     */
    fun setDisclaimer(
        disclaimerText: String? = null,
        disclaimerType: DisclaimerType = DEFAULT_TYPE,
        @StringRes disclaimerTextStringId: Int = NO_RES_ID,
        onDisclaimerClickListener: View.OnClickListener? = null
    ) {
        with(binding.cardDisclaimer.disclaimerContainer) {
            setDisclaimerType(disclaimerType)
            onDisclaimerClickListener?.let { setOnClickListener(it) }
            if (disclaimerTextStringId != NO_RES_ID) {
                setDisclaimerText(context.getString(disclaimerTextStringId))
            } else {
                setDisclaimerText(disclaimerText)
            }
        }
    }

    /**
     * The container is shown even for empty text, unlike setDisclaimer, which hides it.
     */
    fun setDisclaimerWithLink(
        disclaimerText: String,
        disclaimerLink: String,
        disclaimerType: DisclaimerType = DEFAULT_TYPE,
        onClickListener: View.OnClickListener
    ) {
        with(binding.cardDisclaimer) {
            this@CardWithDisclaimerView.showDisclaimer()
            setDisclaimerType(disclaimerType)
            setupDisclaimerLink(disclaimerText, disclaimerLink, onClickListener)
        }
    }

    private fun setupDisclaimerLink(
        disclaimerText: String,
        disclaimerLink: String,
        listener: View.OnClickListener
    ) {
        with(binding.cardDisclaimer.disclaimerText) {
            LinkSpanBuilder(disclaimerText)
                .addLink(disclaimerLink, textColor = R.color.colorWhite) {
                    listener.onClick(this)
                }
                .into(this)
        }
    }

    fun hideDisclaimer() {
        binding.cardDisclaimer.disclaimerContainer.hide()
    }

    fun showDisclaimer() {
        binding.cardDisclaimer.disclaimerContainer.show()
    }

    @JvmOverloads
    fun setUpDisclaimer(disclaimerText: String?) {
        setDisclaimer(disclaimerText)
    }

    @JvmOverloads
    fun setDisclaimerWithResId(
        disclaimerText: String?,
        disclaimerType: DisclaimerType,
        @StringRes resId: Int
    ) {
        setDisclaimer(disclaimerText, disclaimerType, resId)
    }

    @JvmOverloads
    fun setDisclaimerWithType(
        disclaimerText: String?,
        disclaimerType: DisclaimerType
    ) {
        setDisclaimer(disclaimerText, disclaimerType)
    }

    @JvmOverloads
    fun setDisclaimerLinkWithListener(disclaimerText: String, disclaimerLink: String, onClickListener: View.OnClickListener) {
        setDisclaimerWithLink(disclaimerText, disclaimerLink, onClickListener = onClickListener)
    }

    /**
     * The type is reset to NEUTRAL and the strip is hidden, but any disclaimer click listener
     * stays.
     */
    @JvmOverloads
    fun clearDisclaimer() {
        setDisclaimer()
    }

    /**
     * The same listener goes on the root, the card and the disclaimer container. A later
     * setDisclaimer call with a listener replaces the container's listener, so the call order
     * decides which one runs.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.card.setOnClickListener(listener)
        binding.cardDisclaimer.disclaimerContainer.setOnClickListener(listener)
    }

    companion object {
        /**
         * This sentinel means "no string id" in setDisclaimer. It differs from the XML reader,
         * which checks getResourceId against its own -1 default.
         */
        private const val NO_RES_ID: Int = -1
        /**
         * Code-set disclaimers default to NEUTRAL, while the XML type defaults to NONE, which
         * hides the strip.
         */
        private val DEFAULT_TYPE: DisclaimerType = DisclaimerType.NEUTRAL
    }
}
