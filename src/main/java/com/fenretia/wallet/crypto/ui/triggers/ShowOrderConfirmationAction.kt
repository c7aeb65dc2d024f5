/*
 * Holds the order's amounts, currencies and fee text. When applied to a view, it hides the form,
 * shows those values for confirmation, and then enables the confirm button.
 */
package com.fenretia.wallet.crypto.ui.triggers

import java.math.BigDecimal

/**
 * Shows the order confirmation.
 */
private class ShowOrderConfirmationAction(
    private val baseAmount: BigDecimal,
    private val baseCurrency: String,
    private val quoteAmount: BigDecimal,
    private val quoteCurrency: String,
    private val fee: String
) : (CreateCryptoOrderContract.View) -> Unit {

    override fun invoke(view: CreateCryptoOrderContract.View) {
        view.hideOrderForm()
        view.showOrderConfirmation(baseAmount, baseCurrency, quoteAmount, quoteCurrency, fee)
        view.setConfirmButtonEnabled(true)
    }
}
