/*
 * Holds an event payload of twenty optional values plus an event name, and lets Jackson write and
 * read it as JSON while other code reads and writes the same values by key through the EventData
 * methods. One set of companion constants drives four places: the JSON keys, the key order, the
 * getProperty and setProperty branches, and PROPERTY_NAMES. Adding a field therefore means
 * touching the constructor, the order list, both when blocks and the name set, or the key will be
 * missing from one of these paths.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes keys in this order, with "en" first and the rest matching the constructor; any
 * property left out of this list would be written after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    TradeOrderDetailsComplete.P_SOURCE,
    TradeOrderDetailsComplete.P_SOURCE_CURRENCY,
    TradeOrderDetailsComplete.P_TRADE_SESSION_ID,
    TradeOrderDetailsComplete.P_ORDER_TYPE,
    TradeOrderDetailsComplete.P_IS_ORDER_TYPE_DEFAULT,
    TradeOrderDetailsComplete.P_IS_ORDER_SUB_TYPE_DEFAULT,
    TradeOrderDetailsComplete.P_ORDER_SUB_TYPE,
    TradeOrderDetailsComplete.P_CONTENT_TYPE,
    TradeOrderDetailsComplete.P_CRYPTO_CURRENCY,
    TradeOrderDetailsComplete.P_FROM_CURRENCY,
    TradeOrderDetailsComplete.P_TO_CURRENCY,
    TradeOrderDetailsComplete.P_AMOUNT_E_U_R,
    TradeOrderDetailsComplete.P_FEE_AMOUNT_E_U_R,
    TradeOrderDetailsComplete.P_AMOUNT_P_C_T,
    TradeOrderDetailsComplete.P_FREQUENCY,
    TradeOrderDetailsComplete.P_IS_C2_C,
    TradeOrderDetailsComplete.P_BALANCE_E_U_R,
    TradeOrderDetailsComplete.P_BALANCE_CURRENCY,
    TradeOrderDetailsComplete.P_CRYPTO_BALANCE_E_U_R,
    TradeOrderDetailsComplete.P_CTA,
)
/**
 * Every parameter defaults to null, so an instance can be built with no arguments and filled
 * later, either by Jackson or by setProperty. As a data class, equals, hashCode, copy and toString
 * cover only these constructor values.
 */
data class TradeOrderDetailsComplete(
    @JsonProperty(P_SOURCE)
    var source: TradeOrderSource? = null,
    @JsonProperty(P_SOURCE_CURRENCY)
    var sourceCurrency: String? = null,
    @JsonProperty(P_TRADE_SESSION_ID)
    var tradeSessionId: String? = null,
    @JsonProperty(P_ORDER_TYPE)
    var orderType: TradeOrderType? = null,
    @JsonProperty(P_IS_ORDER_TYPE_DEFAULT)
    var isOrderTypeDefault: Boolean? = null,
    @JsonProperty(P_IS_ORDER_SUB_TYPE_DEFAULT)
    var isOrderSubTypeDefault: Boolean? = null,
    @JsonProperty(P_ORDER_SUB_TYPE)
    var orderSubType: String? = null,
    @JsonProperty(P_CONTENT_TYPE)
    var contentType: TradeContentType? = null,
    @JsonProperty(P_CRYPTO_CURRENCY)
    var cryptoCurrency: String? = null,
    @JsonProperty(P_FROM_CURRENCY)
    var fromCurrency: String? = null,
    @JsonProperty(P_TO_CURRENCY)
    var toCurrency: String? = null,
    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: Double? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: Double? = null,
    @JsonProperty(P_AMOUNT_P_C_T)
    var amountPCT: String? = null,
    @JsonProperty(P_FREQUENCY)
    var frequency: TradeOrderFrequency? = null,
    @JsonProperty(P_IS_C2_C)
    var isC2C: Boolean? = null,
    @JsonProperty(P_BALANCE_E_U_R)
    var balanceEUR: Double? = null,
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: String? = null,
    @JsonProperty(P_CRYPTO_BALANCE_E_U_R)
    var cryptoBalanceEUR: Double? = null,
    @JsonProperty(P_CTA)
    var cta: List<String>? = null,
): EventData {
    // Declared in the body rather than the constructor, so each new instance starts with NAME, and
    // equals, hashCode and copy ignore it; being a var, a value read from JSON can replace it.
    @JsonProperty("en")
    override var en: String = NAME

    // Excluded from JSON output. Returns null both for an unknown key and for a known key that has
    // not been set, so a caller cannot tell the two apart from the result alone; for example,
    // after setProperty("amountEUR", 12.5), getProperty("amountEUR") returns 12.5.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = when (propertyName) {
        P_SOURCE -> source
        P_SOURCE_CURRENCY -> sourceCurrency
        P_TRADE_SESSION_ID -> tradeSessionId
        P_ORDER_TYPE -> orderType
        P_IS_ORDER_TYPE_DEFAULT -> isOrderTypeDefault
        P_IS_ORDER_SUB_TYPE_DEFAULT -> isOrderSubTypeDefault
        P_ORDER_SUB_TYPE -> orderSubType
        P_CONTENT_TYPE -> contentType
        P_CRYPTO_CURRENCY -> cryptoCurrency
        P_FROM_CURRENCY -> fromCurrency
        P_TO_CURRENCY -> toCurrency
        P_AMOUNT_E_U_R -> amountEUR
        P_FEE_AMOUNT_E_U_R -> feeAmountEUR
        P_AMOUNT_P_C_T -> amountPCT
        P_FREQUENCY -> frequency
        P_IS_C2_C -> isC2C
        P_BALANCE_E_U_R -> balanceEUR
        P_BALANCE_CURRENCY -> balanceCurrency
        P_CRYPTO_BALANCE_E_U_R -> cryptoBalanceEUR
        P_CTA -> cta
        else -> null
    }

    // The annotation targets the getter so Jackson does not emit this set as a key; every instance
    // returns the one shared companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Excluded from JSON. Ignores unknown keys, null values and values of the wrong runtime type
    // without an error, so it can never clear a field back to null.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns here, before any branch runs, which is why fields cannot be reset
        // through this method.
        if (propertyName !in PROPERTY_NAMES || value == null) return

        when (propertyName) {
            P_SOURCE -> if (value is TradeOrderSource) { source = value }
            P_SOURCE_CURRENCY -> if (value is String) { sourceCurrency = value }
            P_TRADE_SESSION_ID -> if (value is String) { tradeSessionId = value }
            P_ORDER_TYPE -> if (value is TradeOrderType) { orderType = value }
            P_IS_ORDER_TYPE_DEFAULT -> if (value is Boolean) { isOrderTypeDefault = value }
            P_IS_ORDER_SUB_TYPE_DEFAULT -> if (value is Boolean) { isOrderSubTypeDefault = value }
            P_ORDER_SUB_TYPE -> if (value is String) { orderSubType = value }
            P_CONTENT_TYPE -> if (value is TradeContentType) { contentType = value }
            P_CRYPTO_CURRENCY -> if (value is String) { cryptoCurrency = value }
            P_FROM_CURRENCY -> if (value is String) { fromCurrency = value }
            P_TO_CURRENCY -> if (value is String) { toCurrency = value }
            // The check is on the exact runtime type with no conversion: setProperty("amountEUR",
            // 5) passes an Int, fails this test and leaves amountEUR unchanged. The same holds for
            // the other Double fields.
            P_AMOUNT_E_U_R -> if (value is Double) { amountEUR = value }
            P_FEE_AMOUNT_E_U_R -> if (value is Double) { feeAmountEUR = value }
            P_AMOUNT_P_C_T -> if (value is String) { amountPCT = value }
            P_FREQUENCY -> if (value is TradeOrderFrequency) { frequency = value }
            P_IS_C2_C -> if (value is Boolean) { isC2C = value }
            P_BALANCE_E_U_R -> if (value is Double) { balanceEUR = value }
            P_BALANCE_CURRENCY -> if (value is String) { balanceCurrency = value }
            P_CRYPTO_BALANCE_E_U_R -> if (value is Double) { cryptoBalanceEUR = value }
            // The list is stored as given; its elements are not checked
            P_CTA -> if (value is List<*>) { cta = value as List<String> }
        }
    }

    // The keys are const so they can appear as annotation arguments as well as in the when
    // branches.
    companion object {
        const val NAME = "TradeOrderDetailsComplete"

        const val P_SOURCE = "source"
        const val P_SOURCE_CURRENCY = "sourceCurrency"
        const val P_TRADE_SESSION_ID = "tradeSessionId"
        const val P_ORDER_TYPE = "orderType"
        const val P_IS_ORDER_TYPE_DEFAULT = "isOrderTypeDefault"
        const val P_IS_ORDER_SUB_TYPE_DEFAULT = "isOrderSubTypeDefault"
        const val P_ORDER_SUB_TYPE = "orderSubType"
        const val P_CONTENT_TYPE = "contentType"
        const val P_CRYPTO_CURRENCY = "cryptoCurrency"
        const val P_FROM_CURRENCY = "fromCurrency"
        const val P_TO_CURRENCY = "toCurrency"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_AMOUNT_P_C_T = "amountPCT"
        const val P_FREQUENCY = "frequency"
        const val P_IS_C2_C = "isC2C"
        const val P_BALANCE_E_U_R = "balanceEUR"
        const val P_BALANCE_CURRENCY = "balanceCurrency"
        const val P_CRYPTO_BALANCE_E_U_R = "cryptoBalanceEUR"
        const val P_CTA = "cta"

        /**
         * Lists all twenty value keys but not "en", so the event name cannot be read or written
         * through getProperty or setProperty. setOf keeps insertion order, so iteration follows
         * the constructor order.
         */
        val PROPERTY_NAMES = setOf(
            P_SOURCE,
            P_SOURCE_CURRENCY,
            P_TRADE_SESSION_ID,
            P_ORDER_TYPE,
            P_IS_ORDER_TYPE_DEFAULT,
            P_IS_ORDER_SUB_TYPE_DEFAULT,
            P_ORDER_SUB_TYPE,
            P_CONTENT_TYPE,
            P_CRYPTO_CURRENCY,
            P_FROM_CURRENCY,
            P_TO_CURRENCY,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT_E_U_R,
            P_AMOUNT_P_C_T,
            P_FREQUENCY,
            P_IS_C2_C,
            P_BALANCE_E_U_R,
            P_BALANCE_CURRENCY,
            P_CRYPTO_BALANCE_E_U_R,
            P_CTA,
        )
    }
}
