/*
 * Declares the calls the payment options screen makes into its presenter: start-up with the launch
 * extras, amount formatting through a callback, option selection, and the continue button.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import app.mvp.MvpPresenter
import java.math.BigDecimal

internal interface SendMoneyPaymentOptionsContract : MvpPresenter<SendMoneyPaymentOptionsView> {

    fun initialize(recipientEmail: String?, recipientMobileNumber: String?, amount: String, currency: String, requestMoneyId: String?)

    fun formatAmount(amount: BigDecimal, currencyId: String, onFormatted: (String) -> Unit)

    fun onPaymentOptionSelected(paymentOption: String, paymentInstrument: String)

    fun onContinueClicked()


}
