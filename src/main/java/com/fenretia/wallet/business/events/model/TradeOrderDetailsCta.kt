/*
 * Holds one trade-order event as a mutable set of optional fields that Jackson writes as a JSON
 * object, with the key "en" first and set to the event name. The companion constants are the JSON
 * keys. The Jackson annotations, the order list, the name set and the generic get and set methods
 * all read the same constants. So a caller can read or write a field by its key string through
 * EventData, and that key matches the one in the JSON.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Lists "en" first, then the keys in constructor order. A new field needs its key added here, or
 * Jackson places it after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    TradeOrderDetailsCta.P_SOURCE,
    TradeOrderDetailsCta.P_SOURCE_CURRENCY,
    TradeOrderDetailsCta.P_TRADE_SESSION_ID,
    TradeOrderDetailsCta.P_ORDER_TYPE,
    TradeOrderDetailsCta.P_IS_ORDER_TYPE_DEFAULT,
    TradeOrderDetailsCta.P_IS_ORDER_SUB_TYPE_DEFAULT,
    TradeOrderDetailsCta.P_ORDER_SUB_TYPE,
    TradeOrderDetailsCta.P_CONTENT_TYPE,
    TradeOrderDetailsCta.P_CRYPTO_CURRENCY,
    TradeOrderDetailsCta.P_FROM_CURRENCY,
    TradeOrderDetailsCta.P_TO_CURRENCY,
    TradeOrderDetailsCta.P_AMOUNT_E_U_R,
    TradeOrderDetailsCta.P_FEE_AMOUNT_E_U_R,
    TradeOrderDetailsCta.P_AMOUNT_P_C_T,
    TradeOrderDetailsCta.P_FREQUENCY,
    TradeOrderDetailsCta.P_IS_C2_C,
    TradeOrderDetailsCta.P_BALANCE_E_U_R,
    TradeOrderDetailsCta.P_BALANCE_CURRENCY,
    TradeOrderDetailsCta.P_CRYPTO_BALANCE_E_U_R,
    TradeOrderDetailsCta.P_CTA
)
data class TradeOrderDetailsCta @JvmOverloads constructor(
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
    var cta: List<String>? = null
) : EventData {

    // Declared in the body, so it is left out of equals and hashCode. Two instances that differ
    // only in en compare equal, and copy() builds a new instance whose en is NAME again.
    @field:JsonProperty("en")
    override var en = NAME

    companion object {

        /**
         * Used as the default value of en, so each new instance announces itself under this name.
         */
        const val NAME = "TradeOrderDetailsCta"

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
         * "en" is not in this set, so getProperty("en") returns null and setProperty("en", …) does
         * nothing. Adding a field means adding its key here and giving it a branch in both
         * getProperty and setProperty; a key present in only one of these is silently skipped by
         * the others.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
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
            P_CTA
        )
    }

    // @JsonIgnore keeps Jackson from treating these accessors as bean properties. An unknown key
    // returns null, the same result as a known key whose field is unset, so a null result does not
    // tell the two cases apart.
    @JsonIgnore
    override fun getProperty(propertyName: String) = if (propertyName !in PROPERTY_NAMES) {
        null
    } else when (propertyName) {
        // The else branch below is required because a when used as an expression over String must
        // be exhaustive, even though the set check above already filters unknown keys.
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

    // Returns the shared companion set, not a per-instance copy.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    // A value of the wrong type leaves the property unchanged.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so this method can never clear a field back to null; only
        // direct assignment to the var can do that.
        if (propertyName !in PROPERTY_NAMES || value == null) {
            return
        }
        when (propertyName) {
            P_SOURCE -> if (value is TradeOrderSource) source = value
            P_SOURCE_CURRENCY -> if (value is String) sourceCurrency = value
            P_TRADE_SESSION_ID -> if (value is String) tradeSessionId = value
            P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            P_IS_ORDER_TYPE_DEFAULT -> if (value is Boolean) isOrderTypeDefault = value
            P_IS_ORDER_SUB_TYPE_DEFAULT -> if (value is Boolean) isOrderSubTypeDefault = value
            P_ORDER_SUB_TYPE -> if (value is String) orderSubType = value
            P_CONTENT_TYPE -> if (value is TradeContentType) contentType = value
            P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
            P_FROM_CURRENCY -> if (value is String) fromCurrency = value
            P_TO_CURRENCY -> if (value is String) toCurrency = value
            // The check matches the boxed type exactly. For example, setProperty("amountEUR", 5)
            // passes an Int, not a Double, so amountEUR keeps its old value; the caller must pass
            // 5.0.
            P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
            P_AMOUNT_P_C_T -> if (value is String) amountPCT = value
            P_FREQUENCY -> if (value is TradeOrderFrequency) frequency = value
            P_IS_C2_C -> if (value is Boolean) isC2C = value
            P_BALANCE_E_U_R -> if (value is Double) balanceEUR = value
            P_BALANCE_CURRENCY -> if (value is String) balanceCurrency = value
            P_CRYPTO_BALANCE_E_U_R -> if (value is Double) cryptoBalanceEUR = value
            // Type erasure means only the list itself is checked here, not the type of its
            // elements. Any List is stored as List<String>, and an element that is not a String
            // only fails when it is later read as one.
            P_CTA -> if (value is List<*>) cta = value as List<String>
        }
    }
}
