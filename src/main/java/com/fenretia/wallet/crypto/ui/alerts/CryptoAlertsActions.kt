/*
 * Declares the presenter calls the crypto alerts list makes when an alert is selected or removed,
 * a trigger or currency is chosen, or the currency filter changes.
 */
package com.fenretia.wallet.crypto.ui.alerts

import app.crypto2.CryptoTriggerUiModel
import app.mvp.MvpPresenter

interface CryptoAlertsActions : MvpPresenter<CryptoAlertsView> {
    fun onAlertItemSelected(itemId: Long, selectedCurrencyId: String?)
    fun onAlertItemRemoved(itemId: Long)
    fun onCurrencySelected(selectedCurrencyId: String?)
    fun onTriggerSelected(cryptoTrigger: CryptoTriggerUiModel, selectedCurrencyId: String?)
    fun onCurrencyFilterChanged(selectedCurrencyId: String?)
}
