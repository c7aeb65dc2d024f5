/*
 * Declares what the presenter can ask the alerts list to render: a removed alert, the triggers,
 * content visibility and the selected currency.
 */
package com.fenretia.wallet.crypto.ui.alerts

import app.auth3.ProgressErrorView
import app.crypto2.CryptoTriggerUiModel

interface CryptoAlertsView : ProgressErrorView {
    fun showAlertRemoved(itemId: Long)
    fun showTriggers(cryptoTriggers: List<CryptoTriggerUiModel>)
    fun setContentVisible(isVisible: Boolean)
    fun showCurrency(selectedCurrencyId: String?)
}
