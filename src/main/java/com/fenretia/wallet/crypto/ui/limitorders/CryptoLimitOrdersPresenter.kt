/*
 * Contract for the limit-orders screen's presenter. It loads orders for the selected currency,
 * reacts to list, sheet and delete events forwarded by the view, and receives each KYC outcome as
 * a single boolean.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import app.crypto2.CryptoTriggerUiModel
import app.mvp.MvpPresenter

interface CryptoLimitOrdersPresenter : MvpPresenter<CryptoLimitOrdersView> {
    fun loadOrders(selectedCurrencyId: String?)

    fun onOrderSelected(cryptoOrder: CryptoTriggerUiModel, selectedCurrencyId: String?)
    fun onCreateOrderClicked()
    fun onFirstOptionSelected(selectedCurrencyId: String?)
    fun onSecondOptionSelected(selectedCurrencyId: String?, quoteCurrencyId: String?)
    fun cancelOrder(itemId: Long)
    fun deleteOrder(itemId: Long, selectedCurrencyId: String?)
    fun onKycResult(isSuccessful: Boolean)
    fun onSheetAddedChecked(isAdded: Boolean)
}
