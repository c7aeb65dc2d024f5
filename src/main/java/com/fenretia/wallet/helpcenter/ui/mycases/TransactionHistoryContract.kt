/*
 * Presenter contract for a TransactionHistoryView that receives a loaded list of
 * MyCaseTransactionHistoryModel items and handles selection of one item.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseTransactionHistoryModel
import app.mvp.MvpPresenter

interface TransactionHistoryContract : MvpPresenter<TransactionHistoryView> {

    fun onTransactionsLoaded(myCaseTransactionUiModelList: List<MyCaseTransactionHistoryModel>)

    fun onTransactionSelected(myCaseTransactionHistoryModel: MyCaseTransactionHistoryModel)
}
