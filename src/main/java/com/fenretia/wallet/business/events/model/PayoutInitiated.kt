/*
 * Models the payload of a payout-start event as JSON with a fixed key order, tagged by an "en"
 * name field, and exposes the same fields through name-keyed reads and writes. The P_ constants
 * serve as both JSON keys and lookup keys. PROPERTY_NAMES, the getProperty and setProperty
 * branches, and the constructor annotations must therefore list the same names.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts "en" first in serialized output, followed by the payload fields in this listed order.
 */
@JsonPropertyOrder(
    "en",
    PayoutInitiated.P_SOURCE,
    PayoutInitiated.P_PAYOUT_TYPE,
    PayoutInitiated.P_PAYOUT_SESSION_ID,
    PayoutInitiated.P_INSTRUMENT_ID,
    PayoutInitiated.P_MERCHANT_ID,
    PayoutInitiated.P_MERCHANT_NAME,
    PayoutInitiated.P_FROM_CURRENCY,
    PayoutInitiated.P_TO_CURRENCY,
    PayoutInitiated.P_AMOUNT,
    PayoutInitiated.P_AMOUNT_E_U_R
)
/**
 * Every field is a nullable var with a null default, so an empty instance can be built and then
 * filled through setProperty or by Jackson. JvmOverloads gives Java callers constructors for
 * leading subsets of the arguments.
 */
data class PayoutInitiated @JvmOverloads constructor(
    @JsonProperty(P_SOURCE) var source: PayoutSource? = null,
    @JsonProperty(P_PAYOUT_TYPE) var payoutType: PayoutType? = null,
    @JsonProperty(P_PAYOUT_SESSION_ID) var payoutSessionId: String? = null,
    @JsonProperty(P_INSTRUMENT_ID) var instrumentId: String? = null,
    @JsonProperty(P_MERCHANT_ID) var merchantId: String? = null,
    @JsonProperty(P_MERCHANT_NAME) var merchantName: String? = null,
    @JsonProperty(P_FROM_CURRENCY) var fromCurrency: String? = null,
    @JsonProperty(P_TO_CURRENCY) var toCurrency: String? = null,
    @JsonProperty(P_AMOUNT) var amount: String? = null,
    @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: String? = null
) : EventData {

    /**
     * Defaults to NAME, so each new instance serializes with "en": "PayoutInitiated". Because it
     * is a var, deserialized input can overwrite it.
     */
    @JsonProperty("en")
    override var en: String = NAME

    /**
     * The getter is ignored so that the name set is not emitted as a JSON field.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its serialized name; unknown names yield null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Only names in PROPERTY_NAMES reach the when. A new field needs both a set entry and a
        // branch.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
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
            else -> null
        }
    }

    // Writes a property by its serialized name; null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because nulls are skipped, this cannot clear a field: setProperty("amount", null) leaves
        // amount as it was. A mistyped value is also dropped without error, so
        // setProperty("amount", 12) does nothing.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // source and payoutType accept only typed instances, so a plain string such as "x"
                // is ignored.
                P_SOURCE -> if (value is PayoutSource) source = value
                P_PAYOUT_TYPE -> if (value is PayoutType) payoutType = value
                P_PAYOUT_SESSION_ID -> if (value is String) payoutSessionId = value
                P_INSTRUMENT_ID -> if (value is String) instrumentId = value
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_NAME -> if (value is String) merchantName = value
                P_FROM_CURRENCY -> if (value is String) fromCurrency = value
                P_TO_CURRENCY -> if (value is String) toCurrency = value
                P_AMOUNT -> if (value is String) amount = value
                P_AMOUNT_E_U_R -> if (value is String) amountEUR = value
            }
        }
    }

    companion object {
        const val NAME = "PayoutInitiated"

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

        /**
         * "en" is not in this set, so getProperty and setProperty cannot reach it.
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
            P_AMOUNT_E_U_R
        )
    }
}
