/*
 * Holds the fields of a payout preview event as nullable, mutable properties that Jackson writes
 * in a fixed key order, led by the event name "en". Through the EventData contract, callers can
 * also read and write fields by name. getProperty and setProperty both check PROPERTY_NAMES first
 * and then map each name to its field. Reads return null for unknown names. Writes ignore unknown
 * names, nulls and values of the wrong type. Amounts and currencies are kept as strings.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts "en" first in the JSON output, followed by the remaining keys in the listed order.
 */
@JsonPropertyOrder(
    value = [
        "en", "source", "payoutType", "payoutSessionId", "instrumentId", "merchantId", "merchantName",
        "fromCurrency", "toCurrency", "amount", "amountEUR", "feeAmountEUR", "fxFeeAmountEUR"
    ]
)

data class PayoutPreview @JvmOverloads constructor(
    @JsonProperty("source")
    var source: PayoutSource? = null,
    @JsonProperty("payoutType")
    var payoutType: PayoutType? = null,
    @JsonProperty("payoutSessionId")
    var payoutSessionId: String? = null,
    @JsonProperty("instrumentId")
    var instrumentId: String? = null,
    @JsonProperty("merchantId")
    var merchantId: String? = null,
    @JsonProperty("merchantName")
    var merchantName: String? = null,
    @JsonProperty("fromCurrency")
    var fromCurrency: String? = null,
    @JsonProperty("toCurrency")
    var toCurrency: String? = null,
    @JsonProperty("amount")
    var amount: String? = null,
    @JsonProperty("amountEUR")
    var amountEUR: String? = null,
    @JsonProperty("feeAmountEUR")
    var feeAmountEUR: String? = null,
    @JsonProperty("fxFeeAmountEUR")
    var fxFeeAmountEUR: String? = null
) : EventData {

    /**
     * Because en is declared in the body, it starts as NAME on every construction but stays
     * writable.
     */
    @JsonProperty("en")
    override var en: String = NAME

    override val propertyNames: Set<String>
        @JsonIgnore get() = PROPERTY_NAMES


    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (!PROPERTY_NAMES.contains(propertyName)) return null
        return when (propertyName) {
            "source" -> source

            "payoutType" -> payoutType

            "payoutSessionId" -> payoutSessionId

            "instrumentId" -> instrumentId

            "merchantId" -> merchantId

            "merchantName" -> merchantName

            "fromCurrency" -> fromCurrency

            "toCurrency" -> toCurrency

            "amount" -> amount

            "amountEUR" -> amountEUR

            "feeAmountEUR" -> feeAmountEUR

            "fxFeeAmountEUR" -> fxFeeAmountEUR
            else -> null
        }
    }


    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (!PROPERTY_NAMES.contains(propertyName)) return
        // Nulls are dropped before the type checks, so setProperty never clears a field:
        // setProperty("amount", null) leaves amount unchanged.
        if (value == null) return
        when (propertyName) {
            "source" -> if (value is PayoutSource) source = value

            "payoutType" -> if (value is PayoutType) payoutType = value

            "payoutSessionId" -> if (value is String) payoutSessionId = value

            "instrumentId" -> if (value is String) instrumentId = value

            "merchantId" -> if (value is String) merchantId = value

            "merchantName" -> if (value is String) merchantName = value

            "fromCurrency" -> if (value is String) fromCurrency = value

            "toCurrency" -> if (value is String) toCurrency = value

            "amount" -> if (value is String) amount = value

            "amountEUR" -> if (value is String) amountEUR = value

            "feeAmountEUR" -> if (value is String) feeAmountEUR = value

            "fxFeeAmountEUR" -> if (value is String) fxFeeAmountEUR = value
        }
    }

    companion object {
        const val NAME: String = "PayoutPreview"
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

        /**
         * Must match the when branches above: a name added only here would read as null and be
         * ignored on write. It does not include "en".
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            "source",
            "payoutType", "payoutSessionId", "instrumentId", "merchantId", "merchantName",
            "fromCurrency", "toCurrency", "amount", "amountEUR", "feeAmountEUR", "fxFeeAmountEUR"
        )
    }
}
