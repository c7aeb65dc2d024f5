/*
 * Details of a chosen deposit method: instrument type and payment instrument, amount and currency
 * code as strings, plus optional group, tile, instrument and purpose fields that default to null.
 */
package app.deposit.model

import deposit6.FundsSourceType
import deposit6.PaymentMethodType

data class DepositMethodSelectedEventData(
    val optionsGroupType: PaymentMethodType? = null,
    val instrumentType: FundsSourceType,
    val paymentInstrument: String,
    val depositTileOptions: List<String>? = null,
    val amount: String,
    val currencyCode: String,
    val hasActiveInstrument: Boolean? = null,
    val hasSavedInstrument: Boolean? = null,
    val isGamblingPurpose: Boolean? = null,
    val purpose: String? = null,
    val purposeOptions: List<String>? = null
)
