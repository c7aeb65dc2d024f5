/*
 * Holds the data of a payout slip event as one object that Jackson writes to JSON in a fixed key
 * order and that callers can also read and write by name through the EventData contract. The
 * constructor properties hold the values, and the companion constants supply both the JSON keys
 * and the names that getProperty and setProperty accept. PROPERTY_NAMES is the set both methods
 * check before touching a field. The "en" key always starts as NAME and is written first.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(value = [
    "en",
    PayoutSlipGenerated.P_SOURCE,
    PayoutSlipGenerated.P_PAYOUT_TYPE,
    PayoutSlipGenerated.P_PAYOUT_SESSION_ID,
    PayoutSlipGenerated.P_INSTRUMENT_ID,
    PayoutSlipGenerated.P_MERCHANT_ID,
    PayoutSlipGenerated.P_MERCHANT_NAME,
    PayoutSlipGenerated.P_FROM_CURRENCY,
    PayoutSlipGenerated.P_TO_CURRENCY,
    PayoutSlipGenerated.P_AMOUNT,
    PayoutSlipGenerated.P_AMOUNT_E_U_R,
    PayoutSlipGenerated.P_FEE_AMOUNT_E_U_R,
    PayoutSlipGenerated.P_FX_FEE_AMOUNT_E_U_R,
    PayoutSlipGenerated.P_SLIP_ID,
])
data class PayoutSlipGenerated @JvmOverloads constructor(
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
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null

) : EventData {
    // Declared in the body rather than the constructor, so en takes no part in the data class's
    // equals, hashCode, toString or copy.
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, just like a known field that was never set, so callers
        // cannot tell the two apart.
        return if (!PROPERTY_NAMES.contains(propertyName)) {
            null
        } else {
            // The else branch cannot be reached after the membership check, but the when
            // expression needs it to be exhaustive.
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
                P_SLIP_ID -> slipId
                else -> null
            }
        }
    }

    // @get:JsonIgnore keeps this getter from showing up as an extra JSON key.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is skipped, so setProperty can never clear a field; assign the property
        // directly to reset it.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_SOURCE -> if (value is PayoutSource) {
                    source = value
                }
                // A value of the wrong type is dropped silently: setProperty("amount", 12.5)
                // leaves amount as it was, because only a String is accepted.
                P_PAYOUT_TYPE -> if (value is PayoutType) payoutType = value
                P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
                P_INSTRUMENT_ID -> if (value is String) instrumentId = value
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_NAME -> if (value is String) merchantName = value
                P_FROM_CURRENCY -> if (value is String) fromCurrency = value
                P_TO_CURRENCY -> if (value is String) toCurrency = value
                P_AMOUNT -> if (value is String) amount = value
                P_AMOUNT_E_U_R -> if (value is String) amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is String) feeAmountEUR = value
                P_FX_FEE_AMOUNT_E_U_R -> if (value is String) fxFeeAmountEUR = value
                P_SLIP_ID -> if (value is String) slipId = value
            }
        }
    }

    companion object {
        /**
         * Default value of en, which identifies the event kind in the JSON.
         */
        const val NAME = "PayoutSlipGenerated"

        const val P_SOURCE: String = "source"
        const val P_PAYOUT_TYPE: String = "payoutType"
        const val P_PAYOUT_SESSION_ID: String = "payoutSessionId"
        const val P_INSTRUMENT_ID: String = "instrumentId"
        const val P_MERCHANT_ID: String = "merchantId"
        const val P_MERCHANT_NAME: String = "merchantName"
        const val P_FROM_CURRENCY: String = "fromCurrency"
        const val P_TO_CURRENCY: String = "toCurrency"
        const val P_AMOUNT: String = "amount"
        const val P_AMOUNT_E_U_R: String = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R: String = "fxFeeAmountEUR"
        const val P_SLIP_ID: String = "slipId"
        /**
         * Every P_ constant must be listed here, because a name left out makes getProperty return
         * null and setProperty ignore it even though the when has a branch for it.
         */
        val PROPERTY_NAMES =
            setOf(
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
                P_SLIP_ID
            )
    }

}
