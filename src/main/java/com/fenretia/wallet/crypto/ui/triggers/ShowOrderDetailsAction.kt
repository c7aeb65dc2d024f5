package com.fenretia.wallet.crypto.ui.triggers

import currency.CryptoCurrency

/**
 * Shows the available crypto currencies, the selected one and the order details.
 */
private class ShowOrderDetailsAction(
    private val currencies: List<CryptoCurrency>,
    private val selectedCurrency: CryptoCurrency
) : (CreateCryptoOrderContract.View) -> Unit {

    override fun invoke(view: CreateCryptoOrderContract.View) {
        // The list is shown before one entry is selected, and the selection must be one of these
        // currencies.
        view.showCryptoCurrencies(currencies)
        view.selectCryptoCurrency(selectedCurrency)
        view.showOrderDetails()
    }
}
