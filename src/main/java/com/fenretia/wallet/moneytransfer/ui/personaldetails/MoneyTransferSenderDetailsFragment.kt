/*
 * Sender-details step of the money transfer flow. It provides the title and the SENDER step marker
 * and forwards the submitted form fields, with the inherited moneyTransferData, to the presenter.
 * Unlike the recipient step, it takes no transfer type.
 */
package com.fenretia.wallet.moneytransfer.ui.personaldetails

import androidx.core.os.bundleOf
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import app.moneytransfer.hilt.PersonDetailsPresenter
import app.moneytransfer.hilt.PersonDetailsView
import app.moneytransfer.hilt.SenderDetailsFragmentBase

internal class MoneyTransferSenderDetailsFragment : SenderDetailsFragmentBase<PersonDetailsView, PersonDetailsPresenter>(),
    PersonDetailsView {

    override val presenterClass: Class<PersonDetailsPresenter>
        get() = PersonDetailsPresenter::class.java

    override fun getTitleResId(): Int = R.string.mt_fragment_details_person
    override fun getCurrentStep(): MoneyTransferStep = MoneyTransferStep.SENDER

    /**
     * Passes the form map and the current transfer data to the presenter's saveRecipientDetails.
     */
    override fun onSubmitClicked(inputFieldsData: Map<String, String>) {
        presenter.saveRecipientDetails(inputFieldsData, moneyTransferData)
    }

    companion object {
        /**
         * Only the transfer data is put into the arguments, under the same key the recipient
         * fragment uses.
         */
        fun newInstance(moneyTransferData: MoneyTransferData) = MoneyTransferSenderDetailsFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData,
            )
        }
    }
}
