/*
 * Passes transaction history events straight to its view with no loading or filtering.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import app.auth3.ModelProvider as PresenterFacade

class TransactionHistoryPresenter(
    presenterFacade: PresenterFacade,
) : BasePresenter<TransactionHistoryView>(presenterFacade), TransactionHistoryContract {

    override fun onTransactionSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel) {
        runOnView { view -> view.showTransactionSelected(myCaseTransactionHistoryModel) }
    }

    override fun onTransactionsLoaded(myCaseTransactionUiModelList: List<MyCaseTransactionHistoryModel>) {
        // toMutableList hands the view a fresh copy, so later changes the caller makes to its own
        // list do not reach the view.
        runOnView { view -> view.showTransactions(myCaseTransactionUiModelList.toMutableList()) }
    }
}
