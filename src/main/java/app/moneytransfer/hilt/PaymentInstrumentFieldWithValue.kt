/*
 * Pairs a payment instrument field with its current value, which may be null.
 */
package app.moneytransfer.hilt

import app.p2p.model.PaymentInstrumentField

data class PaymentInstrumentFieldWithValue(
    val paymentInstrumentField: PaymentInstrumentField,
    val value: String?
)
