/*
 * Holds a mutable payload describing a failed payout, which Jackson serializes with a fixed key
 * order and which the EventData methods can read or write by string key. Each field's JSON name
 * comes from a P_ constant. The same constants feed the property order, the PROPERTY_NAMES set and
 * both when dispatches, so a new field must be added in all of those places. The "en" key carries
 * the event name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" is listed first as a literal rather than a constant, so it is written before every payout
 * field.
 */
@JsonPropertyOrder(
    "en",
    PayoutFailure.P_SOURCE,
    PayoutFailure.P_PAYOUT_TYPE,
    PayoutFailure.P_PAYOUT_SESSION_ID,
    PayoutFailure.P_INSTRUMENT_ID,
    PayoutFailure.P_MERCHANT_ID,
    PayoutFailure.P_MERCHANT_NAME,
    PayoutFailure.P_FROM_CURRENCY,
    PayoutFailure.P_TO_CURRENCY,
    PayoutFailure.P_AMOUNT,
    PayoutFailure.P_AMOUNT_E_U_R,
    PayoutFailure.P_FEE_AMOUNT_E_U_R,
    PayoutFailure.P_FX_FEE_AMOUNT_E_U_R,
    PayoutFailure.P_FAILURE_REASON,
    PayoutFailure.P_ERROR_MESSAGE,
)
data class PayoutFailure @JvmOverloads constructor(
    @JsonProperty(P_SOURCE)
    var source: PayoutSource? = null,

    @JsonProperty(P_PAYOUT_TYPE)
    var payoutType: PayoutType? = null,

    @JsonProperty(P_PAYOUT_SESSION_ID)
    var payoutSessionId: String? = null,

    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,

    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,

    @JsonProperty(P_MERCHANT_NAME)
    var merchantName: String? = null,

    @JsonProperty(P_FROM_CURRENCY)
    var fromCurrency: String? = null,

    @JsonProperty(P_TO_CURRENCY)
    var toCurrency: String? = null,

    @JsonProperty(P_AMOUNT)
    var amount: String? = null,

    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: String? = null,

    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: String? = null,

    @JsonProperty(P_FX_FEE_AMOUNT_E_U_R)
    var fxFeeAmountEUR: String? = null,

    @JsonProperty(P_FAILURE_REASON)
    var failureReason: String? = null,

    @JsonProperty(P_ERROR_MESSAGE)
    var errorMessage: String? = null
) : EventData {
    companion object {
        /**
         * NAME is the default for en, so a new instance serializes with "en":"PayoutFailure".
         */
        const val NAME = "PayoutFailure"

        const val P_SOURCE = "source"
        const val P_PAYOUT_TYPE = "payoutType"
        const val P_PAYOUT_SESSION_ID = "payoutSessionId"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_MERCHANT_ID = "merchantId"
        const val P_MERCHANT_NAME = "merchantName"
        const val P_FROM_CURRENCY = "fromCurrency"
        const val P_TO_CURRENCY = "toCurrency"
        const val P_AMOUNT = "amount"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R = "fxFeeAmountEUR"
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"

        /**
         * Holds the fourteen keys reachable by name. "en" is not among them, so getProperty
         * returns null for it and setProperty ignores it.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_PAYOUT_TYPE,
            P_PAYOUT_SESSION_ID,
            P_INSTRUMENT_ID,
            P_MERCHANT_ID,
            P_MERCHANT_NAME,
            P_FROM_CURRENCY,
            P_TO_CURRENCY,
            P_AMOUNT,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_FX_FEE_AMOUNT_E_U_R,
            P_FAILURE_REASON,
            P_ERROR_MESSAGE,
        )
    }

    // @field puts the annotation on the backing field. Because en is declared in the body, it is
    // left out of equals, hashCode, toString and copy.
    @field:JsonProperty("en")
    override var en: String = NAME

    // An unknown name and a known but unset field both return null, so the result alone cannot
    // tell them apart.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
        if (propertyName in PROPERTY_NAMES)
            when (propertyName) {
                P_SOURCE -> source
                P_PAYOUT_TYPE -> payoutType
                P_PAYOUT_SESSION_ID -> payoutSessionId
                P_INSTRUMENT_ID -> instrumentId
                P_MERCHANT_ID -> merchantId
                P_MERCHANT_NAME -> merchantName
                P_FROM_CURRENCY -> fromCurrency
                P_TO_CURRENCY -> toCurrency
                P_AMOUNT -> amount
                P_AMOUNT_E_U_R -> amountEUR
                P_FEE_AMOUNT_E_U_R -> feeAmountEUR
                P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
                P_FAILURE_REASON -> failureReason
                P_ERROR_MESSAGE -> errorMessage
                else -> null
            } else null

    // @get:JsonIgnore keeps this getter from being serialized as a "propertyNames" key.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // A null value is dropped, so this cannot clear a field. A value of the wrong type is ignored
    // without error: setProperty("amount", "12.50") sets amount, but setProperty("amount", 12.5)
    // leaves it unchanged.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName in PROPERTY_NAMES && value != null)
            when (propertyName) {
                P_SOURCE -> if (value is PayoutSource) this.source = value
                P_PAYOUT_TYPE -> if (value is PayoutType) this.payoutType = value
                P_PAYOUT_SESSION_ID -> if (value is String) this.payoutSessionId = value
                P_INSTRUMENT_ID -> if (value is String) this.instrumentId = value
                P_MERCHANT_ID -> if (value is String) this.merchantId = value
                P_MERCHANT_NAME -> if (value is String) this.merchantName = value
                P_FROM_CURRENCY -> if (value is String) this.fromCurrency = value
                P_TO_CURRENCY -> if (value is String) this.toCurrency = value
                P_AMOUNT -> if (value is String) this.amount = value
                P_AMOUNT_E_U_R -> if (value is String) this.amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is String) this.feeAmountEUR = value
                P_FX_FEE_AMOUNT_E_U_R -> if (value is String) this.fxFeeAmountEUR = value
                P_FAILURE_REASON -> if (value is String) this.failureReason = value
                P_ERROR_MESSAGE -> if (value is String) this.errorMessage = value
                else -> Unit
            }
    }
}
