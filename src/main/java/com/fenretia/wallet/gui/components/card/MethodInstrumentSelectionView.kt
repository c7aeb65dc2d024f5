/*
 * Shows a payment method row with an icon, title, subtitle, limit, tags, accepted-instrument icons
 * and an info button, all inflated into this ConstraintLayout. Every method that changes an
 * element's visibility then re-checks the details container. That container goes to GONE when none
 * of its direct children is VISIBLE, so it always follows the latest child visibility. Enabling or
 * disabling the row dims the icon and icon rows through PaymentCardAndroidHelper and swaps the
 * text colours, while the row itself stays non-clickable.
 */
package com.fenretia.wallet.gui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewPaymentMethodContentBinding
import com.fenretia.wallet.gui.components.freeatoms.itemscontainer.ItemsContainerView
import com.fenretia.wallet.gui.components.tag.TagUiModel
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.Version

@Version(version = "4", date = "4 July 2022")
class MethodInstrumentSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val content: ViewPaymentMethodContentBinding
    /**
     * Lazy, so the helper is first built when setEnabled runs from the init block.
     */
    private val helper: PaymentCardAndroidHelper by lazy { PaymentCardAndroidHelper() }

    init {
        // Turning off clipping lets children draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        content = ViewPaymentMethodContentBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs the overridden setEnabled only after content is assigned, because that override
        // reads the binding; it applies the enabled colours and full alpha at start.
        isEnabled = true
    }

    /**
     * True for a container with no children, and INVISIBLE counts as hidden too. For example, one
     * INVISIBLE child with the rest GONE returns true, so the container collapses.
     */
    private fun areAllChildrenHidden(containerView: ViewGroup): Boolean {
        for (i in 0 until containerView.childCount) {
            if (containerView.getChildAt(i).visibility == View.VISIBLE) {
                return false
            }
        }

        return true
    }

    private fun setPaymentDetailsLayoutVisibilityAndSize() {
        if (areAllChildrenHidden(content.clPaymentMethodDetails))
            content.clPaymentMethodDetails.visibility = View.GONE
        else
            content.clPaymentMethodDetails.visibility = View.VISIBLE
    }

    /**
     * Hides the accepted instruments
     */
    fun hideAcceptedInstruments() {
        content.icvPaymentMethodAcceptedInstruments.visibility =
            View.GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }

    /**
     * Hides the tags of the method
     */
    fun hideTags() {
        content.icvPaymentMethodTags.visibility = View.GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }

    /**
     * Set list of cards to be shown visible
     */
    fun setAcceptedInstruments(acceptedCardsIconIds: List<Int>) {
        // Set accepted instruments
        if (acceptedCardsIconIds.isNotEmpty()) {
            content.icvPaymentMethodAcceptedInstruments.apply {
                visibility = View.VISIBLE
                // Icons are shown at the ICON_32 size.
                setListItems(acceptedCardsIconIds, ItemsContainerView.IconsSize.ICON_32)
            }
            setPaymentDetailsLayoutVisibilityAndSize()
        } else {
            // An empty list hides the row instead of showing an empty container, and it re-checks
            // the details layout through hideAcceptedInstruments.
            hideAcceptedInstruments()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Forced off on every call, including when enabling, so taps are left to child views such
        // as the info button.
        isClickable = false
        isFocusable = false

        content.run {
            // Only these three views get their alpha changed; the text views change colour
            // instead.
            helper.setViewAlphaEnabled(ivPaymentMethodIcon, enabled)
            helper.setViewAlphaEnabled(icvPaymentMethodTags, enabled)
            helper.setViewAlphaEnabled(icvPaymentMethodAcceptedInstruments, enabled)

            // When enabled, title and limit amount use the primary colour and subtitle and limit
            // label the secondary one; when disabled, all four use one tertiary colour.
            if (enabled) {
                tvPaymentMethodTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.label_primary_on_base)
                )
                tvPaymentMethodSubtitle.setTextColor(
                    ContextCompat.getColor(context, R.color.label_secondary_on_base)
                )
                tvPaymentMethodLimit.setTextColor(
                    ContextCompat.getColor(context, R.color.label_secondary_on_base)
                )
                tvPaymentMethodLimitAmount.setTextColor(
                    ContextCompat.getColor(context, R.color.label_primary_on_base)
                )
            } else {
                tvPaymentMethodTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.label_tertiary_on_surface)
                )
                tvPaymentMethodSubtitle.setTextColor(
                    ContextCompat.getColor(context, R.color.label_tertiary_on_surface)
                )
                tvPaymentMethodLimit.setTextColor(
                    ContextCompat.getColor(context, R.color.label_tertiary_on_surface)
                )
                tvPaymentMethodLimitAmount.setTextColor(
                    ContextCompat.getColor(context, R.color.label_tertiary_on_surface)
                )
            }
        }
    }

    /**
     * Sets the [icon] on the view and stores it as the view's tag.
     */
    fun setIcon(@DrawableRes icon: Int) {
        content.ivPaymentMethodIcon.apply {
            setImageResource(icon)
            // Storing the drawable id in the tag lets the current icon resource be read back from
            // the image view.
            tag = icon
        }
    }

    /**
     * Sets the given [onClickListener] as the observer of the click on the info button
     */
    fun setInfoButtonListener(onClickListener: OnClickListener) {
        content.btnPaymentMethodInfo.setOnClickListener(onClickListener)
    }

    /**
     * Holds limit details.
     */
    fun setLimit(limitText: String, limitAmount: String) {
        content.tvPaymentMethodLimitAmount.text = limitAmount
        content.tvPaymentMethodLimit.text = limitText
    }

    /**
     * Sets the [subtitleText] as the subtitle.
     */
    fun setSubtitle(subtitleText: String) {
        content.tvPaymentMethodSubtitle.text = subtitleText
    }

    /**
     * Sets the given non-blank [tags] as the tags, hiding the tags when none remain.
     */
    fun setTags(vararg tags: String?) {
        val listTags = mutableListOf<TagUiModel>()

        // Null, empty and whitespace-only strings are skipped; for example setTags("Fast", null, "
        // ") produces one tag.
        for (tagText in tags) {
            if (!tagText.isNullOrBlank()) {
                listTags.add(
                    TagUiModel(tagText, TagView.Status.FILLED_SECONDARY)
                )
            }
        }

        // Passed even when empty, so earlier tags are replaced before the row is hidden.
        content.icvPaymentMethodTags.setListTags(listTags)
        if (listTags.isNotEmpty()) {
            // The tags row is made visible and the details container is re-evaluated.
            content.icvPaymentMethodTags.visibility = VISIBLE
            setPaymentDetailsLayoutVisibilityAndSize()
        } else {
            hideTags()
        }
    }

    /**
     * Sets the given [titleText] as the title.
     */
    fun setTitle(titleText: String) {
        content.tvPaymentMethodTitle.text = titleText
    }

    /**
     * Shows the info button if [show] is true, hides it otherwise.
     */
    fun showInfoButton(show: Boolean) {
        content.btnPaymentMethodInfo.visibility = if (show) VISIBLE else GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }

    /**
     * Shows or hides the limit.
     */
    fun showLimit(show: Boolean) {
        // Label and amount share one flag, so they are always shown or hidden together.
        content.tvPaymentMethodLimit.visibility = if (show) VISIBLE else GONE
        content.tvPaymentMethodLimitAmount.visibility = if (show) VISIBLE else GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }

    /**
     * Shows or hides the subtitle.
     */
    fun showSubtitle(show: Boolean) {
        content.tvPaymentMethodSubtitle.visibility = if (show) VISIBLE else GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }

    /**
     * Shows or hides the title.
     */
    fun showTitle(show: Boolean) {
        content.tvPaymentMethodTitle.visibility = if (show) VISIBLE else GONE
        setPaymentDetailsLayoutVisibilityAndSize()
    }
}
