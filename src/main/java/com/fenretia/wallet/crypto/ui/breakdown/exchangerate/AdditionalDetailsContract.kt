/*
 * Defines the calls a presenter uses to fill the breakdown screen: a description plus three
 * optional rows, with progress and error display inherited.
 */
package com.fenretia.wallet.crypto.ui.breakdown.exchangerate

import app.auth3.ProgressErrorView
import crypto.breakdown.CryptoBreakdownItemUiModel

interface AdditionalDetailsContract : ProgressErrorView {
    fun showRate(rate: CryptoBreakdownItemUiModel)
    fun showDescription(description: String)
    fun showRateInCustomerCurrency(rateInCustomerCurrency: CryptoBreakdownItemUiModel)
    fun showExchangeRate(exchangeRate: CryptoBreakdownItemUiModel)
}
