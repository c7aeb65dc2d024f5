/*
 * Builds a payment-method row whose child views come from ItemsContainerBinding, which is inflated
 * and attached to this ConstraintLayout when the view is constructed. Callers fill the row through
 * the setters for title, subtitle, limit, icon, tags and accepted instruments. The hide and show
 * methods toggle each part. Every method that changes the visibility of a part then calls
 * updateDetailsVisibility, which collapses the whole clPaymentMethodDetails group when none of its
 * direct children is visible and opens it again when one is. setEnabled repaints the label colours
 * and passes the enabled flag to the helper for the icon and both item containers.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ItemsContainerBinding
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView
import com.fenretia.wallet.components.tag.TagUiModel
import com.fenretia.wallet.components.tag.TagView
import app.image.CardStateHelper
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class MethodInstrumentSelectionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // First used by setEnabled, which init already triggers through the isEnabled assignment.
    private val helper by lazy { createHelper() }
    // Declared before the init block so that it is assigned when init runs isEnabled = true,
    // because the overridden setEnabled reads binding. Moving it below init would make that call
    // reach an unassigned field.
    private val binding = ItemsContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private fun createHelper() = CardStateHelper()

    init {
        clipChildren = false
        clipToPadding = false
        isEnabled = true
    }

    // Counts INVISIBLE as hidden, just like GONE, and looks only at direct children, so a visible
    // view nested deeper does not keep the group open. A group with no children returns true.
    private fun areAllChildrenHidden(containerView: ViewGroup): Boolean {
        for (i in 0 until containerView.childCount) {
            if (containerView.getChildAt(i).visibility == View.VISIBLE) {
                return false
            }
        }
        return true
    }

    // Example: if the limit labels, subtitle, info frame, tags container and accepted-instruments
    // container are the group's direct children and all are GONE, the group becomes GONE. Making
    // any one of them VISIBLE opens the group again.
    private fun updateDetailsVisibility() {
        val content = binding.clPaymentMethodDetails
        if (areAllChildrenHidden(content)) {
            binding.clPaymentMethodDetails.visibility = View.GONE
        } else {
            binding.clPaymentMethodDetails.visibility = View.VISIBLE
        }
    }

    fun hideAcceptedInstruments() {
        binding.icvPaymentMethodAcceptedInstruments.visibility = View.GONE
        updateDetailsVisibility()
    }

    fun hideTags() {
        binding.icvPaymentMethodTags.visibility = View.GONE
        updateDetailsVisibility()
    }

    // Only sets the text. Whether the labels show is controlled by setLimitVisible.
    fun setLimit(limitText: String, limitAmount: String) {
        binding.labelTwo.text = limitAmount
        binding.labelOne.text = limitText
    }

    fun setInfoButtonVisible(show: Boolean) {
        binding.itemsFrame.visibility = if (show) View.VISIBLE else View.GONE
        updateDetailsVisibility()
    }

    fun setLimitVisible(show: Boolean) {
        binding.labelOne.visibility = if (show) View.VISIBLE else View.GONE
        binding.labelTwo.visibility = if (show) View.VISIBLE else View.GONE
        updateDetailsVisibility()
    }

    fun setSubtitleVisible(show: Boolean) {
        binding.labelThree.visibility = if (show) View.VISIBLE else View.GONE
        updateDetailsVisibility()
    }

    // An empty list hides the container without calling showItems, so items from an earlier
    // non-empty call stay in it, only hidden.
    fun setAcceptedInstruments(acceptedCardsIconIds: List<Int>) {
        if (acceptedCardsIconIds.isNotEmpty()) {
            binding.icvPaymentMethodAcceptedInstruments.visibility = View.VISIBLE
            binding.icvPaymentMethodAcceptedInstruments.showItems(acceptedCardsIconIds, ItemsContainerView.IconSize.ICON_32)
            updateDetailsVisibility()
        } else {
            hideAcceptedInstruments()
        }
    }

    // Calls super first, then makes the view neither clickable nor focusable whatever the flag, so
    // this row never takes clicks or focus itself. The disabled state paints all four labels with
    // textDisabled. The enabled state uses textPrimary for labelFour and labelTwo and
    // textSecondary for labelThree and labelOne.
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        isClickable = false
        isFocusable = false
        helper.setViewEnabledAlpha(binding.ivPaymentMethodIcon, isEnabled)
        helper.setViewEnabledAlpha(binding.icvPaymentMethodTags, isEnabled)
        helper.setViewEnabledAlpha(binding.icvPaymentMethodAcceptedInstruments, isEnabled)
        if (isEnabled) {
            binding.labelFour.setTextColor(getThemeColor(context, ColorResources.textPrimary))
            binding.labelThree.setTextColor(getThemeColor(context, ColorResources.textSecondary))
            binding.labelOne.setTextColor(getThemeColor(context, ColorResources.textSecondary))
            binding.labelTwo.setTextColor(getThemeColor(context, ColorResources.textPrimary))
        } else {
            binding.labelFour.setTextColor(getThemeColor(context, ColorResources.textDisabled))
            binding.labelThree.setTextColor(getThemeColor(context, ColorResources.textDisabled))
            binding.labelOne.setTextColor(getThemeColor(context, ColorResources.textDisabled))
            binding.labelTwo.setTextColor(getThemeColor(context, ColorResources.textDisabled))
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.ivPaymentMethodIcon.setImageResource(resId)
        // The resource id is kept in the image view's tag so the drawable being shown can be read
        // back from the view.
        binding.ivPaymentMethodIcon.tag = resId
    }

    fun setInfoButtonListener(onClickListener: View.OnClickListener) {
        // Click listener registered through the AppDynamics instrumentation
        c_2.C(binding.itemsFrame, onClickListener)
    }

    fun setSubtitle(subtitleText: String) {
        binding.labelThree.text = subtitleText
    }

    // Blank entries are dropped before mapping. For example, setTags("Promo", " ", "") yields one
    // FILLED_SECONDARY tag and shows the container. If every entry is blank, an empty list is
    // still passed to setListTags, and hideTags then collapses the container.
    fun setTags(vararg tags: String) {
        val list = tags
            .filter { !it.isNullOrBlank() }
            .map { TagUiModel(it, TagView.Status.FILLED_SECONDARY) }
        binding.icvPaymentMethodTags.setListTags(list)
        if (list.isNotEmpty()) {
            binding.icvPaymentMethodTags.visibility = View.VISIBLE
            updateDetailsVisibility()
        } else {
            hideTags()
        }
    }

    fun setTitle(titleText: String) {
        binding.labelFour.text = titleText
    }
}
