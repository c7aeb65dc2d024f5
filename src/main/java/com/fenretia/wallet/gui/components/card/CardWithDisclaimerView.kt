/*
 * Wraps caller-supplied content in a card holder and pairs it with a disclaimer strip whose
 * background, optional icon and text come from XML attributes or from the public setters.
 * Construction inflates the layout, marks the card elevated, applies attributes, then installs the
 * touch listener. Attributes are read only once, in init, so later changes go through
 * setUpDisclaimer or setViewTypeWithDisclaimerLink. Text controls the strip's visibility: null or
 * empty text hides it, while setDisclaimerType only restyles it.
 */
package com.fenretia.wallet.gui.components.card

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

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.CardDisclaimerBinding as ItemCardDisclaimerBinding
import com.fenretia.wallet.gui.components.databinding.ViewCardWithDisclaimerBinding
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.beGone
import com.fenretia.wallet.gui.utils.beVisible

import kotlin.jvm.JvmOverloads

@Version(version = "1", date = "17 Aug 2021")
class CardWithDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * getResourceId returns this when the attribute is missing or holds a literal string,
         * which sends applyDisclaimerText to its getString fallback.
         */
        private const val NO_ID = -1
        private val DEFAULT_DISCLAIMER_STATE = Type.NEUTRAL
    }

    /**
     * attachToRoot is true, so the inflated root becomes a child of this FrameLayout, and this
     * initializer runs before init, so binding is ready there.
     */
    private val binding: ViewCardWithDisclaimerBinding =
        DataBindingUtil.inflate<ViewCardWithDisclaimerBinding>(
            LayoutInflater.from(context),
            R.layout.view_card_with_disclaimer, this, true
        )

    init {
        // With clipping off, children such as the elevated card may draw outside this view's
        // bounds.
        clipToPadding = false
        clipChildren = false
        // This runs before the attributes are read, so every card starts in the ELEVATED type.
        setCardEnabledState(true)
        setupAttributes(attrs)
        setCardTouchState()
    }

    /**
     * id must match the integer stored in the cardDisclaimerContentType attribute; NONE and
     * NEUTRAL share the neutral background, and only INFO, WARNING and ERROR carry an icon.
     */
    enum class Type(
        val id: Int,
        @DrawableRes val disclaimerBgResId: Int,
        val disclaimerIconResId: Int? = null
    ) {
        NONE(0, R.drawable.card_disclaimer_neutral),
        NEUTRAL(1, R.drawable.card_disclaimer_neutral),
        INFO(2, R.drawable.card_disclaimer_info, R.drawable.ic_ui_info_template),
        WARNING(3, R.drawable.card_disclaimer_warning, R.drawable.ic_ui_warning_template),
        ERROR(4, R.drawable.card_disclaimer_error, R.drawable.ic_error_template);

        companion object {
            fun getCardType(id: Int): Type {
                // An unknown id, such as 5, throws here, so an unsupported value in XML makes
                // inflation fail.
                return values().firstOrNull { it.id == id }
                    ?: throw Throwable("type id:$id is not supported!")
            }
        }
    }

    private fun applyDisclaimerText(array: TypedArray): ItemCardDisclaimerBinding =
        binding.cardDisclaimer.apply {
            // A resource reference wins; a literal such as "Hello" yields NO_ID and is read with
            // getString, and a missing attribute gives null, which hides the strip.
            val disclaimerText = array.getResourceId(
                R.styleable.CardWithDisclaimer_cardDisclaimerContent,
                NO_ID
            ).takeIf { it != NO_ID }?.let { context.getString(it) }
                ?: array.getString(R.styleable.CardWithDisclaimer_cardDisclaimerContent)
            setDisclaimerText(disclaimerText)
        }

    private fun applyDisclaimerType(array: TypedArray) {
        val disclaimerTypeId = array.getInt(
            R.styleable.CardWithDisclaimer_cardDisclaimerContentType,
            Type.NONE.id
        )
        // The default is NONE.id (0), which hides the strip even when applyDisclaimerText just
        // showed it, because setupAttributes applies text before type.
        val disclaimerType = Type.getCardType(disclaimerTypeId)
        if (disclaimerType != Type.NONE) {
            setDisclaimerType(disclaimerType)
        } else {
            hideDisclaimer()
        }
    }

    private fun applyCardPaddings(array: TypedArray) {
        // From XML each side defaults to false, unlike the public setCardPaddings, whose defaults
        // are true.
        val isLeft = array.getBoolean(R.styleable.CardWithDisclaimer_cardLeftPadding, false)
        val isTop = array.getBoolean(R.styleable.CardWithDisclaimer_cardTopPadding, false)
        val isRight = array.getBoolean(R.styleable.CardWithDisclaimer_cardRightPadding, false)
        val isBottom = array.getBoolean(R.styleable.CardWithDisclaimer_cardBottomPadding, false)
        setCardPaddings(isLeft, isTop, isRight, isBottom)
    }

    private fun setCardTouchState() {
        // Clearing the animator removes the holder's state-driven animations, such as a press
        // elevation change.
        binding.cardContentHolder.stateListAnimator = null
        // Mirrors the press on the outer container and turns a release into a click.
        binding.cardContentHolder.setOnTouchListener { _, motionEvent ->
            binding.container.isPressed = motionEvent.action == MotionEvent.ACTION_DOWN
            // Any event other than ACTION_DOWN, including a move, clears the container's pressed
            // state; ACTION_UP is consumed and fires the click directly after any pending long
            // press is cancelled, while other events return false so the holder still handles
            // them.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.cardContentHolder.isPressed = false
                binding.cardContentHolder.cancelLongPress()
                binding.cardContentHolder.callOnClick()
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }
    }

    private fun setDisclaimerText(text: String?) {
        val disclaimerTextView = binding.cardDisclaimer.tvText
        // An empty string is treated like null and hides the strip.
        if (!text.isNullOrEmpty()) {
            showDisclaimer()
            disclaimerTextView.text = text
        } else {
            hideDisclaimer()
        }
    }

    private fun setDisclaimerType(type: Type) {
        binding.cardDisclaimer.apply {
            // A type without an icon hides the image, so switching from WARNING to NEUTRAL removes
            // the previous icon.
            type.disclaimerIconResId?.let {
                ivIcon.beVisible()
                ivIcon.setImageResource(it)
            } ?: ivIcon.beGone()

            disclaimerContainer.setBackgroundResource(type.disclaimerBgResId)
        }
    }

    fun setTextWithLink(
        disclaimerText: String,
        disclaimerLink: String,
        onClickListener: OnClickListener
    ) {
        val disclaimerTextView = binding.cardDisclaimer.tvText
        // The helper colours disclaimerLink with the secondary action colour, and the listener
        // receives the text view as the clicked view; the strip's visibility is not changed here.
        ClickablePartsAndroidHelper(disclaimerText)
            .addPart(
                disclaimerLink,
                R.color.action_secondary_normal
            ) { onClickListener.onClick(disclaimerTextView) }
            .into(disclaimerTextView)
    }

    /**
     * With null attrs, as in code-only construction, nothing is applied and the strip keeps the
     * layout's own state; recycle runs in finally even when getCardType throws.
     */
    private fun setupAttributes(attrs: AttributeSet?) =
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it,
                R.styleable.CardWithDisclaimer,
                0,
                0
            )

            try {
                applyDisclaimerText(array)
                applyDisclaimerType(array)
                applyCardPaddings(array)
            } finally {
                array.recycle()
            }
        }

    fun setCardEnabledState(enabled: Boolean) {
        // Only the card type changes; isEnabled and the click listeners stay as they are.
        if (enabled) binding.cardContentHolder.setCardType(CardView.CardType.ELEVATED)
        else binding.cardContentHolder.setCardType(CardView.CardType.DISABLED)
    }

    /**
     * With every default true, a call with no arguments pads all four sides.
     */
    fun setCardPaddings(
        left: Boolean = true,
        top: Boolean = true,
        right: Boolean = true,
        bottom: Boolean = true
    ) {
        binding.cardContentHolder.setCardPadding(left, top, right, bottom)
    }

    fun setContent(view: View) {
        val cardContentHolder = binding.cardContentHolder
        // The new view replaces any previous content, so the holder keeps a single child; addView
        // then requests the layout that removeAllViewsInLayout skipped.
        cardContentHolder.removeAllViewsInLayout()
        cardContentHolder.addView(view)
    }

    /**
     * The same listener goes to the holder, whose touch listener calls it on release, and to the
     * disclaimer, where a later setUpDisclaimer listener replaces it.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        binding.apply {
            cardContentHolder.setOnClickListener(onClickListener)
            cardDisclaimer.disclaimerContainer.setOnClickListener(onClickListener)
        }
    }

    @JvmOverloads
    fun setUpDisclaimer(
        disclaimerText: String? = null,
        disclaimerType: Type = DEFAULT_DISCLAIMER_STATE,
        @StringRes disclaimerTextId: Int = NO_ID,
        onClickListener: OnClickListener? = null
    ) {
        val disclaimerContainer = binding.cardDisclaimer.disclaimerContainer
        // The type is applied first, so empty text still hides the strip after it has been
        // restyled.
        setDisclaimerType(disclaimerType)
        // A null listener leaves the disclaimer's current listener in place.
        onClickListener?.let { disclaimerContainer.setOnClickListener(it) }
        // When both are given, disclaimerTextId wins over disclaimerText.
        if (disclaimerTextId != NO_ID) {
            val text = disclaimerContainer.context.getString(disclaimerTextId)
            setDisclaimerText(text)
        } else {
            setDisclaimerText(disclaimerText)
        }
    }

    @JvmOverloads
    fun setViewTypeWithDisclaimerLink(
        disclaimerText: String, disclaimerLink: String,
        disclaimerType: Type = DEFAULT_DISCLAIMER_STATE,
        onClickListener: OnClickListener
    ) {
        binding.apply {
            // The strip is shown without checking whether disclaimerText is empty.
            showDisclaimer()
            setDisclaimerType(disclaimerType)
            setTextWithLink(
                disclaimerText = disclaimerText,
                disclaimerLink = disclaimerLink,
                onClickListener = onClickListener
            )
        }
    }

    fun hideDisclaimer() {
        val disclaimerContainer = binding.cardDisclaimer.disclaimerContainer
        disclaimerContainer.beGone()
    }

    fun showDisclaimer() {
        val disclaimerContainer = binding.cardDisclaimer.disclaimerContainer
        disclaimerContainer.beVisible()
    }

}
