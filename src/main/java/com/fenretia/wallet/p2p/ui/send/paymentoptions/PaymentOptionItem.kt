/*
 * Models the two kinds of rows in the payment options list: a balance with amount and currency, or
 * a card with title and type. Each row carries option and instrument ids, an enabled flag and an
 * optional disclaimer.
 */
package com.fenretia.wallet.p2p.ui.send.paymentoptions

import app.disclaimer.DisclaimerDetailsData
import java.math.BigDecimal

sealed class PaymentOptionItem {

    data class BalancePaymentOptionItem(
        val paymentOptionId: String,
        val paymentInstrumentId: String,
        val balance: BigDecimal,
        val currencyId: String,
        val isEnabled: Boolean,
        val disclaimer: DisclaimerDetailsData?
    ) : PaymentOptionItem()

    data class CardPaymentOptionItem(
        val paymentOptionId: String,
        val paymentInstrumentId: String,
        val cardTitle: String,
        val cardType: String,
        val isEnabled: Boolean,
        val disclaimer: DisclaimerDetailsData?
    ) : PaymentOptionItem()

}
