/*
 * Shows the card activation bottom sheet in one of two text variants, picked by an
 * express-delivery flag. newInstance stores the flag in the fragment arguments under a private
 * key, and createContent reads it back when building the view, so the sheet has to be created
 * through newInstance. The express variant hides the icon and the standard one shows it.
 */
package com.fenretia.wallet.prepaid.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import app.ui.binding6.IconTitleLayoutBinding
import prepaidresources.R

class PrepaidCardActivationBottomSheet : BaseBottomSheetFragment() {

    override fun createContent(inflater: LayoutInflater, container: LinearLayoutCompat, savedInstanceState: Bundle?): View =
        IconTitleLayoutBinding.inflate(layoutInflater).apply {
            // Throws IllegalStateException when no arguments were set, which is the case for an
            // instance made with the plain constructor instead of newInstance.
            val arguments = arguments ?: error("Use newInstance(isExpressDelivery: Boolean) method")
            val isExpressDelivery = arguments.getBoolean(ARG_EXPRESS_DELIVERY)
            if (isExpressDelivery) {
                setBodyText(getString(R.string.prepaid_card_status_expressDelivery_bottomSheet_cardActivation_bodyText))
                iconImage.visibility = View.GONE
                titleText.text = getString(R.string.prepaid_card_status_expressDelivery_bottomSheet_cardActivation_title)
            } else {
                setBodyText(getString(R.string.prepaid_card_status_bottomSheet_cardActivation_bodyText))
                iconImage.visibility = View.VISIBLE
                titleText.text = getString(R.string.prepaid_card_status_bottomSheet_cardActivation_title)
            }
        }.root

    companion object {
        private const val ARG_EXPRESS_DELIVERY = "Express Delivery"

        @JvmStatic
        fun newInstance(isExpressDelivery: Boolean) = PrepaidCardActivationBottomSheet().apply {
            arguments = bundleOf(ARG_EXPRESS_DELIVERY to isExpressDelivery)
        }
    }
}
