/*
 * Shows a bottom sheet that lists payment detail rows. newInstance stores the list in the fragment
 * arguments under PAYMENT_DETAILS. createContent later reads the list back lazily, fills a
 * RecyclerView with dividers and sets the body text from PaymentStrings. The arguments must be set
 * through newInstance before the view is created, or reading the list throws.
 */
package com.fenretia.wallet.zendarix.ui.paymentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.DividerItemDecorationAndroidHelper
import ui.bindings.RecyclerViewBinding
import details.list.DetailsListAdapter
import strings.PaymentStrings
import payment.confirmation.PaymentDetailsUiModel

internal class PaymentDetailsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Computed on first access, inside createContent; a successful read is then kept for the life
     * of this fragment instance.
     */
    private val paymentDetails: Lazy<List<PaymentDetailsUiModel>> = lazy(
        initializer = { readPaymentDetails() }
    )

    /**
     * Throws IllegalStateException when the fragment has no arguments or no list under
     * PAYMENT_DETAILS; an empty list is accepted and shows no rows.
     */
    private fun readPaymentDetails() = BundleCompat.getParcelableArrayList(
        arguments ?: throw IllegalStateException("Missing payment details argument"),
        "PAYMENT_DETAILS",
        PaymentDetailsUiModel::class.java
    ) ?: throw IllegalStateException("Missing mandatory extra!")

    private fun getPaymentDetails() = paymentDetails.value


    override fun createContent(inflater: LayoutInflater, container: LinearLayoutCompat, savedInstanceState: Bundle?): View {
        val paymentDetailsBinding = RecyclerViewBinding.inflate(layoutInflater)
        paymentDetailsBinding.recyclerView.adapter = DetailsListAdapter()
            .apply {
                submitList(getPaymentDetails())
            }
        paymentDetailsBinding.recyclerView.addItemDecoration(
            DividerItemDecorationAndroidHelper(
                ContextCompat.getDrawable(requireContext(), R.drawable.list_item_divider)
            )
        )
        setBodyText(resources.getString(PaymentStrings.paymentDetailsText))
        return paymentDetailsBinding.root
    }

    companion object {

        fun newInstance(paymentDetails: List<PaymentDetailsUiModel>): PaymentDetailsBottomSheet = PaymentDetailsBottomSheet().apply {
            // Key must match the one readPaymentDetails looks up.
            arguments = bundleOf(
                "PAYMENT_DETAILS" to paymentDetails
            )
        }

    }
}
