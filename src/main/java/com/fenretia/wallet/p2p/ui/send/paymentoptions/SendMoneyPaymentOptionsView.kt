/*
 * Declares what the presenter can ask of the payment options screen: open the send flow, fill the
 * list or show the empty state, and finish with the chosen ids.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import app.auth3.ProgressErrorView

internal interface SendMoneyPaymentOptionsView : ProgressErrorView {

    fun startFlow()

    fun showPaymentOptions(
        balances: List<PaymentOptionItem.BalancePaymentOptionItem>,
        cards: List<PaymentOptionItem.CardPaymentOptionItem>
    )

    fun showEmptyState()

    fun finishWithResult(paymentOption: String, paymentInstrument: String)

}
