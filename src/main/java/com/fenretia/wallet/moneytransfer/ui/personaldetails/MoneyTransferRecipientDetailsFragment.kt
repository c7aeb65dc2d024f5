/*
 * Recipient-details step of the money transfer flow. It supplies the title and step marker and
 * sends the submitted form fields, together with the moneyTransferData inherited from its base, to
 * the presenter's saveRecipientDetails. The companion builds instances with arguments stored in a
 * bundle.
 */
package com.fenretia.wallet.moneytransfer.ui.personaldetails

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import app.moneytransfer.hilt.RecipientDetailsFragmentBase
import app.moneytransfer.hilt.RecipientDetailsPresenter
import app.moneytransfer.hilt.RecipientDetailsView
import app.p2p.model.TransferType

internal class MoneyTransferRecipientDetailsFragment : RecipientDetailsFragmentBase<RecipientDetailsView, RecipientDetailsPresenter>(),
    RecipientDetailsView {

    override fun getTitleResId(): Int = R.string.mt_fragment_details
    override fun getCurrentStep(): MoneyTransferStep = MoneyTransferStep.RECIPIENT
    override val presenterClass: Class<RecipientDetailsPresenter>
        get() = RecipientDetailsPresenter::class.java

    /**
     * inputFieldsData maps field keys to the entered text; saving is handled entirely by the
     * presenter.
     */
    override fun onSubmitClicked(inputFieldsData: Map<String, String>) {
        presenter.saveRecipientDetails(inputFieldsData, moneyTransferData)
    }

    companion object {
        /**
         * Stores the transfer data and the recipient type under fixed string keys, so the base
         * fragment and the presenter can read them back after the fragment is recreated.
         */
        fun newInstance(
            moneyTransferData: MoneyTransferData,
            recipientType: TransferType,
        ) = MoneyTransferRecipientDetailsFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData,
                "ARGUMENT_RECIPIENT_TYPE" to recipientType
            )
        }

        /**
         * Uses a bundle the caller has already built; it must contain whatever keys the base class
         * expects.
         */
        fun newInstance(args: Bundle) = MoneyTransferRecipientDetailsFragment().apply {
            arguments = args
        }
    }
}
