/*
 * Represents three outcomes: dismissed, failed, or success carrying a payment option and
 * instrument string.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

sealed interface PaymentOptionResult {

    object Dismissed : PaymentOptionResult

    data class Success(
        val paymentOption: String,
        val paymentInstrument: String
    ) : PaymentOptionResult

    object Failed : PaymentOptionResult
}
