/*
 * A card-styled step in a progress flow, built from an inflated layout with a card, icon, title, a
 * description that can hold links, a titled progress bar and an action button. XML attributes are
 * applied once at construction: the step type first, then any title, description and button text.
 * The step type picks the card style and icon. Non-default types first hide the description,
 * progress bar and button, so code that changes the type at runtime must call the content setters
 * again to bring those parts back. Each content setter makes its own part visible.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.progressbar.TitledProgressBarView
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import app.ui.binding4.CardProgressBinding
import app.resources2.ColorResources
import app.image.setTintedDrawableRes
import app.res.ids.ArrowDrawables
import app.res.ids.StyleableIdHolder
import app.ui.util.getThemeColor
import app.ui.util.getThemeResourceId
import app.ui.util.getThemeStyleResId
class ProgressStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once; as a property initializer it runs
     * before init, so the child views exist when attributes are applied.
     */
    private val binding = CardProgressBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableIdHolder.ProgressStepView,
            0,
            0
        ).apply {
            try {
                // The attribute's integer is used as an index into the enum's declaration order
                // and defaults to 0 (DEFAULT); a value outside 0..3 throws
                // ArrayIndexOutOfBoundsException.
                val type = ProgressStepType.values()[getInt(StyleableIdHolder.ProgressStepView_type, 0)]
                // The type is applied before the texts because non-default types hide the
                // description and button, which the setters below show again.
                setProgressStepType(type)
                getString(StyleableIdHolder.ProgressStepView_title)?.let(::setTitle)
                getString(StyleableIdHolder.ProgressStepView_description)?.let(::setDescription)
                getString(StyleableIdHolder.ProgressStepView_buttonText)?.let(::setButtonText)
            } finally {
                // Recycled in finally, so the TypedArray is returned even if an index lookup or a
                // setter throws.
                recycle()
            }
        }
    }

    /**
     * Only swaps the card type, hides the icon and restores the primary title colour; description,
     * progress bar, button visibility and tappability stay as they were.
     */
    private fun applyDefaultStyle() {
        binding.card.setCardType(CardView.CardType.RESTING)
        binding.ivIcon.visibility = View.GONE
        binding.titleText.setTextAppearance(context.getThemeStyleResId(ColorResources.titleTextAppearance))
        binding.titleText.setTextColor(context.getThemeColor(ColorResources.textColorPrimary))
    }

    /**
     * Shared by the three non-default types: it resets visibility, switches to the secondary card
     * type, marks the card not tappable and tints the themed icon with the given colour attribute.
     */
    private fun applyStepStyle(imageResId: Int, tintAttrRes: Int) {
        resetContentVisibility()
        binding.card.setCardType(CardView.CardType.SECONDARY)
        binding.card.setIsTappable(false)
        binding.ivIcon.setTintedDrawableRes(imageResId, tintAttrRes)
        binding.titleText.setTextAppearance(context.getThemeStyleResId(ColorResources.titleTextAppearance))
        binding.titleText.setTextColor(context.getThemeColor(ColorResources.textColorSecondary))
    }

    /**
     * Shows the icon and hides the three optional content parts; it returns the binding only so it
     * can be written as an expression.
     */
    private fun resetContentVisibility(): CardProgressBinding = binding.apply {
        ivIcon.visibility = View.VISIBLE
        llvDescription.visibility = View.GONE
        progressBar.visibility = View.GONE
        actionButton.visibility = View.GONE
    }

    /**
     * Returns the label so callers can configure it further.
     */
    fun setDescription(description: String): LinksLabelView {
        return binding.llvDescription.apply {
            visibility = View.VISIBLE
            setText(description)
        }
    }

    fun setDescriptionWithLinks(
        text: String,
        clickableText: String,
        onLinkClickedListener: ClickablePartsAndroidHelper.ClickablePartAction
    ): LinksLabelView {
        return binding.llvDescription.apply {
            visibility = View.VISIBLE
            setClickableText(text, clickableText, onLinkClickedListener)
        }
    }

    /**
     * Null texts are passed straight to the bar, and the percentage is not clamped here.
     */
    fun setProgressBar(
        topStartText: String?,
        topEndText: String?,
        bottomStartText: String?,
        bottomEndText: String?,
        progressPercentage: Int
    ): TitledProgressBarView {
        return binding.progressBar.apply {
            visibility = View.VISIBLE
            setStartTopText(topStartText)
            setEndTopText(topEndText)
            setStartBottomText(bottomStartText)
            setEndBottomText(bottomEndText)
            setProgressPercentage(progressPercentage)
        }
    }

    /**
     * Setting the text is what shows the button; until then it keeps whatever visibility the last
     * type change gave it.
     */
    fun setButtonText(buttonText: String) {
        binding.actionButton.apply {
            setButtonTitle(buttonText)
            visibility = View.VISIBLE
        }
    }

    fun setOnButtonClickListener(onClickListener: View.OnClickListener) {
        c_2.C(binding.actionButton, onClickListener)
    }

    /**
     * COMPLETED differs from LOCKED and IN_PROGRESS only in its icon and in using the success tint
     * instead of the default one.
     */
    fun setProgressStepType(progressStepType: ProgressStepType) {
        when (progressStepType) {
            ProgressStepType.LOCKED -> applyStepStyle(
                imageResId = context.getThemeResourceId(ArrowDrawables.lockedIcon),
                tintAttrRes = ColorResources.iconTintDefault
            )
            ProgressStepType.IN_PROGRESS -> applyStepStyle(
                imageResId = context.getThemeResourceId(ArrowDrawables.inProgressIcon),
                tintAttrRes = ColorResources.iconTintDefault
            )
            ProgressStepType.COMPLETED -> applyStepStyle(
                imageResId = context.getThemeResourceId(ArrowDrawables.completedIcon),
                tintAttrRes = ColorResources.iconTintSuccess
            )
            ProgressStepType.DEFAULT -> applyDefaultStyle()
        }
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }
}
