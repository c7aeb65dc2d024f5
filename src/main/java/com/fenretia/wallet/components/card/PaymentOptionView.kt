/*
 * Builds a payment-option card from LayoutIds.paymentOptionView, which is inflated into this
 * ConstraintLayout in init. The card has a title that can be swapped for a progress bar, an
 * optional caption, tags, a disclaimer and an action button. Each child view is looked up by id
 * lazily on first access, so none may be touched before the inflate call. setEnabled drives
 * clickability, focusability, the card state, icon and tag alpha, the progress bar and the text
 * colours together, while setPaymentOptionCardEnabled changes the card alone. The disclaimer and
 * the offset view are shown and hidden as a pair.
 */
package com.fenretia.wallet.components.card

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView
import com.fenretia.wallet.components.progressbar.TitledProgressBarView
import com.fenretia.wallet.components.tag.TagUiModel
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.corecomponents.button.Button
import app.res.ids.AttrIdHolder
import app.res.ids.IdResources
import app.res.ids.LayoutIds
import app.image.CardStateHelper
import app.resources2.ColorResources
import app.ui.style.ButtonStyle
import app.ui.util.getThemeColor
public class PaymentOptionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val helper by lazy { createHelper() }
    // These lazy lookups resolve after View.inflate in init. If one were reached earlier,
    // findViewById would find nothing and the non-null property would fail.
    val progressBarView: TitledProgressBarView by lazy { findViewById<TitledProgressBarView>(IdResources.paymentOptionProgressBar) }
    val disclaimer: CardDisclaimerView by lazy { findViewById<CardDisclaimerView>(IdResources.paymentOptionDisclaimer) }
    private val actionButton: Button by lazy { findViewById<Button>(IdResources.paymentOptionActionButton) }
    private val icon: ImageView by lazy { findViewById<ImageView>(IdResources.paymentOptionIcon) }
    private val card: CardView by lazy { findViewById<CardView>(IdResources.paymentOptionCard) }
    private val caption: TextView by lazy { findViewById<TextView>(IdResources.paymentOptionCaption) }
    private val title: TextView by lazy { findViewById<TextView>(IdResources.paymentOptionTitle) }
    private val offset: View by lazy { findViewById<View>(IdResources.paymentOptionOffset) }
    private val icvTags: ItemsContainerView by lazy { findViewById<ItemsContainerView>(IdResources.icvTags) }

    private fun createHelper() = CardStateHelper()

    init {
        View.inflate(context, LayoutIds.paymentOptionView, this)
        // The state-list animator is loaded from AttrIdHolder.paymentOptionStateAnimator and
        // applied to the whole view.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AttrIdHolder.paymentOptionStateAnimator)
        // Runs after inflation because the overridden setEnabled resolves the lazy child views.
        // This first call leaves the card clickable, with primary text colours.
        isEnabled = true
    }

    private fun applyDisabledTextColors() {
        title.setTextColor(getThemeColor(context, ColorResources.textDisabled))
        caption.setTextColor(getThemeColor(context, ColorResources.textDisabled))
    }

    private fun applyEnabledTextColors() {
        title.setTextColor(getThemeColor(context, ColorResources.textPrimary))
        caption.setTextColor(getThemeColor(context, ColorResources.textPrimary))
    }

    // Shows the caption on every call. Nothing in this class hides it again.
    fun setCaption(string: String) {
        caption.visibility = View.VISIBLE
        caption.text = string
    }

    fun showDisclaimer() {
        disclaimer.visibility = View.VISIBLE
        offset.visibility = View.VISIBLE
    }

    // Type and text are set before the link, so setClickableLink receives the same text. The link
    // is made clickable only when both link and onLinkClicked are non-null. The disclaimer click
    // listener is attached only when onDisclaimerClicked is non-null. The disclaimer is shown in
    // every case.
    fun setDisclaimer(
        type: CardDisclaimerView.CardDisclaimerType,
        text: String,
        onDisclaimerClicked: View.OnClickListener?,
        link: String?,
        onLinkClicked: View.OnClickListener?
    ) {
        disclaimer.setType(type)
        disclaimer.setText(text)
        if (link != null && onLinkClicked != null) {
            disclaimer.setClickableLink(text, link, onLinkClicked)
        }
        // Click listeners are registered through the AppDynamics instrumentation
        if (onDisclaimerClicked != null) c_2.C(disclaimer, onDisclaimerClicked)
        showDisclaimer()
    }

    // showProgress and showTitle exclude each other: each makes one of the title and the progress
    // bar GONE and the other VISIBLE. showProgress leaves the title text unchanged.
    fun showProgress() {
        title.visibility = View.GONE
        progressBarView.visibility = View.VISIBLE
    }

    // Empties the title text, so a title set by an earlier bind does not show through.
    fun clearTitle() {
        title.text = ""
    }

    fun showTitle(string: String) {
        progressBarView.visibility = View.GONE
        title.visibility = View.VISIBLE
        title.text = string
    }

    fun hideDisclaimer() {
        disclaimer.visibility = View.GONE
        offset.visibility = View.GONE
    }

    fun hideTags() {
        icvTags.visibility = View.GONE
    }

    // Unlike the method-selection row, clickability and focusability follow the flag here, so a
    // disabled option ignores taps. Title and caption both use textPrimary when enabled and
    // textDisabled when not.
    override fun setEnabled(isEnabled: Boolean) {
        isClickable = isEnabled
        isFocusable = isEnabled
        helper.setCardEnabledState(card, isEnabled)
        helper.setViewEnabledAlpha(icon, isEnabled)
        helper.setViewEnabledAlpha(icvTags, isEnabled)
        progressBarView.isEnabled = isEnabled
        if (isEnabled) {
            applyEnabledTextColors()
        } else {
            applyDisabledTextColors()
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        icon.setImageResource(resId)
    }

    fun setOnCardClickedListener(listener: View.OnClickListener) {
        c_2.C(card, listener)
    }

    // Only the card's state changes. Text colours, icon and tag alpha, and clickability stay as
    // the last setEnabled left them.
    fun setPaymentOptionCardEnabled(isElevated: Boolean) {
        helper.setCardEnabledState(card, isElevated)
    }

    // Blank entries are dropped. For example, setTags("Promo", "") gives one tag. The container is
    // VISIBLE only when at least one tag remains.
    fun setTags(vararg tags: String) {
        val list = tags
            .filter { !it.isNullOrBlank() }
            .map { TagUiModel(it, TagView.Status.FILLED_SECONDARY) }
        icvTags.setListTags(list)
        icvTags.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    // By default the one-line title is ellipsized in the middle.
    fun setTitleSingleLineFormat(truncateAt: TextUtils.TruncateAt = TextUtils.TruncateAt.MIDDLE) {
        title.isSingleLine = true
        title.ellipsize = truncateAt
    }

    fun hideActionButton() {
        actionButton.visibility = View.GONE
    }

    // Applies the style before showing the button and setting its title. The default style is
    // ButtonStyle.TEXT.
    fun setActionButton(@StringRes resId: Int, onClickListener: View.OnClickListener, type: ButtonStyle = ButtonStyle.TEXT) {
        actionButton.setButtonType(type)
        actionButton.visibility = View.VISIBLE
        actionButton.setFormattedTitle(resId)
        c_2.C(actionButton, onClickListener)
    }
}
