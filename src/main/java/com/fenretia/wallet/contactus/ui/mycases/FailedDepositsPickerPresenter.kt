/*
 * Turns deposit-picker events into view updates: each contract callback wraps its data in a small
 * private function object and hands it to applyOnView from BasePresenter. Loaded transactions end
 * up in showTransactions, and a selected deposit ends up in showDepositDetails.
 */
package com.fenretia.wallet.contactus.ui.mycases

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import mycasescontract.FailedDepositsPickerContract
import mycasescontract.FailedDepositsPickerView
import app.auth3.ModelProvider as PresenterFacade

class FailedDepositsPickerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<FailedDepositsPickerView>(presenterFacade), FailedDepositsPickerContract {

    override fun onDepositSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel) {
        applyOnView(
            ShowDepositDetailsAction(myCaseTransactionHistoryModel)
        )
    }

    override fun onTransactionsLoaded(
        myCaseTransactionUiModelList: List<MyCaseTransactionHistoryModel>
    ) {
        applyOnView(
            ShowTransactionsAction(myCaseTransactionUiModelList)
        )
    }

    /**
     * toMutableList builds a new list, so any change the view makes to it does not reach the list
     * given to onTransactionsLoaded.
     */
    private class ShowTransactionsAction(
        private val transactions: List<MyCaseTransactionHistoryModel>
    ) : (FailedDepositsPickerView) -> Unit {
        override fun invoke(view: FailedDepositsPickerView) {
            view.showTransactions(transactions.toMutableList())
        }
    }

    /**
     * Holds the selected model so the view receives exactly the item passed to onDepositSelected.
     */
    private class ShowDepositDetailsAction(
        private val model: MyCaseTransactionHistoryModel
    ) : (FailedDepositsPickerView) -> Unit {
        override fun invoke(view: FailedDepositsPickerView) {
            view.showDepositDetails(model)
        }
    }
}
