/*
 * Drives a fragment that shows one bank-transfer option and lets the user share its details. init
 * only passes the selected option to the view. showBankDetails renders a transfer message, bullet
 * points, label-sorted detail items and the highlight flag for one model. shareBankDetails turns
 * the same model into text through the mapper. Both read customerName, which is rebuilt from
 * session storage on every access, so each render and share uses the current profile. All view
 * updates go through applyOnView.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import session.SessionStorage
import item.BankDetailItem
import strings.DepositStrings
import contract.ManualBankTransferFragmentPresenter
import contract.ManualBankTransferFragmentView
import app.auth3.ModelProvider as PresenterFacade
import mapper.BankDetailListViewMapper
import mapper.BankDetailsUiModelMapper
import uimodel.BankDetailUiModel

class ManualBankTransferFragmentPresenterV2(
    private val resources: Resources,
    private val bankDetailListViewMapper: BankDetailListViewMapper,
    private val bankDetailsUiModelMapper: BankDetailsUiModelMapper,
    private val sessionStorage: SessionStorage,
    presenterFacade: PresenterFacade
) : BasePresenter<ManualBankTransferFragmentView>(presenterFacade), ManualBankTransferFragmentPresenter {

    /**
     * Each missing name part becomes an empty string, so a profile with only the last name Smith
     * yields " Smith". A missing profile yields a single space.
     */
    private val customerName: String
        get() {
            val firstName = sessionStorage.getCustomerComposite()?.profile?.firstName ?: ""
            val lastName = sessionStorage.getCustomerComposite()?.profile?.lastName ?: ""

            return "$firstName $lastName"
        }

    override fun init(bankDetailOption: String) {
        applyOnView {
            showSelectedOption(bankDetailOption)
        }
    }

    override fun showBankDetails(bankDetailUiModel: BankDetailUiModel) {
        bankDetailUiModel.let {
            showReferenceDetails(customerName, it)
        }
    }

    override fun shareBankDetails(bankDetailUiModel: BankDetailUiModel) {
        val sharedText = bankDetailsUiModelMapper.map(
            accountHolderName = customerName,
            bankDetailUiModel
        )

        applyOnView {
            showSharedText(sharedText)
        }
    }

    private fun showReferenceDetails(
        customerName: String,
        bankDetailUiModel: BankDetailUiModel
    ) {
        applyOnView {
            // The bullet points repeat the customer name, the reference and the lowercased
            // reference-number label string.
            showTransferMessage(
                text = buildTransferMessage(customerName, bankDetailUiModel.reference),
                bulletPoints = arrayOf(
                    customerName,
                    bankDetailUiModel.reference,
                    resources.getString(DepositStrings.labelReferenceNumber).lowercase()
                )
            )
            // Sorting by label makes the item order independent of the order the mapper produces.
            showReferenceItems(
                bankDetailListViewMapper.map(bankDetailUiModel).sortedWith(ReferenceComparator())
            )
            showHighlight(bankDetailUiModel.isHighlighted)
        }
    }

    /**
     * This is called with the model's reference as amount. An empty reference selects the message
     * without it. Otherwise the format arguments are passed reference first, then the name.
     */
    private fun buildTransferMessage(customerName: String, amount: String): String {
        return if (amount.isEmpty()) {
            resources.getString(DepositStrings.transferMessage, customerName)
        } else {
            resources.getString(DepositStrings.transferMessageWithAmount, amount, customerName)
        }
    }

    /**
     * compareValues treats null as smallest, so any item with a null label sorts before all
     * others.
     */
    class ReferenceComparator : Comparator<BankDetailItem> {
        override fun compare(o1: BankDetailItem, o2: BankDetailItem): Int =
            compareValues(o1.label, o2.label)
    }
}
