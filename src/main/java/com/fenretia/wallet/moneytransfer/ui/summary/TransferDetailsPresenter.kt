/*
 * Declares the one call a view uses to ask its presenter to load and show one transfer's details.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface TransferDetailsPresenter : MoneyTransferPresenter2<TransferDetailsView> {
    fun loadTransferDetails(moneyTransferData: MoneyTransferData)
}
