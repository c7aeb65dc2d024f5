/*
 * Holds the data of a trade-order-success event as nullable, mutable fields that Jackson writes to
 * JSON under fixed names and in a fixed order. The companion's constants are the single source of
 * those names: the @JsonProperty annotations, PROPERTY_NAMES and both `when` dispatches all use
 * them. Callers can also read and write fields by name through getProperty and setProperty without
 * knowing the concrete type. The `en` field carries the event name and is written first.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "en",
    "source",
    "sourceCurrency",
    "tradeSessionId",
    "orderType",
    "isOrderTypeDefault",
    "isOrderSubTypeDefault",
    "orderSubType",
    "contentType",
    "cryptoCurrency",
    "fromCurrency",
    "toCurrency",
    "amountEUR",
    "feeAmountEUR",
    "amountPCT",
    "frequency",
    "isC2C",
    "slipId",
    "isAuto",
    "orderSeq",
    "balanceEUR",
    "balanceCurrency",
    "cryptoBalanceEUR",
)
data class TradeOrderSuccess @JvmOverloads constructor(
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
    var frequency: String? = null,
    @JsonProperty(P_IS_C2_C)
    var isC2C: Boolean? = null,
    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,
    @JsonProperty(P_IS_AUTO)
    var isAuto: Boolean? = null,
    @JsonProperty(P_ORDER_SEQ)
    var orderSeq: Int? = null,
    @JsonProperty(P_BALANCE_E_U_R)
    var balanceEUR: Double? = null,
    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: String? = null,
    @JsonProperty(P_CRYPTO_BALANCE_E_U_R)
    var cryptoBalanceEUR: Double? = null,
) : EventData {
    // The names are `const` because annotation arguments must be compile-time constants. To add a
    // field, update the constructor, PROPERTY_NAMES, both `when` blocks and @JsonPropertyOrder
    // together.
    companion object {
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
        const val P_SLIP_ID = "slipId"

        const val P_IS_AUTO = "isAuto"
        const val P_ORDER_SEQ = "orderSeq"

        const val P_BALANCE_E_U_R = "balanceEUR"
        const val P_BALANCE_CURRENCY = "balanceCurrency"

        const val P_CRYPTO_BALANCE_E_U_R = "cryptoBalanceEUR"

        /**
         * Used as the default for `en`, so every new instance reports this event name.
         */
        const val NAME = "TradeOrderSuccess"

        /**
         * Holds 22 field names and leaves out "en". As a result, getProperty("en") returns null
         * and setProperty("en", …) changes nothing.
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
            P_SLIP_ID,
            P_IS_AUTO,
            P_ORDER_SEQ,
            P_BALANCE_E_U_R,
            P_BALANCE_CURRENCY,
            P_CRYPTO_BALANCE_E_U_R,
        )
    }

    // Because `en` is declared in the body rather than the constructor, it is not part of the data
    // class's equals, hashCode, copy or toString.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Kept out of the JSON output. Every instance returns the same shared companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown name returns null, the same result as a known field that is still unset.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Returns the current field value with its own type. For example, getProperty("orderSeq")
        // returns the stored Int, or null if it was never set.
        return when (propertyName) {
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
            P_SLIP_ID -> slipId
            P_IS_AUTO -> isAuto
            P_ORDER_SEQ -> orderSeq
            P_BALANCE_E_U_R -> balanceEUR
            P_BALANCE_CURRENCY -> balanceCurrency
            P_CRYPTO_BALANCE_E_U_R -> cryptoBalanceEUR
            else -> null
        }
    }

    // Null values and values of the wrong type are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because null is skipped, this method cannot clear a field; assign the property directly
        // to do that. Both an unknown name and a type mismatch return silently without throwing.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                // Enum fields accept only an instance of their enum type. A String holding a name
                // is not converted and is ignored.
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
                // The checks match the exact boxed type. A value of 5.0 sets amountEUR, while an
                // Int 5 fails the `is Double` check and is skipped.
                P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
                P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
                P_AMOUNT_P_C_T -> if (value is String) amountPCT = value
                P_FREQUENCY -> if (value is String) frequency = value
                P_IS_C2_C -> if (value is Boolean) isC2C = value
                P_SLIP_ID -> if (value is String) slipId = value
                P_IS_AUTO -> if (value is Boolean) isAuto = value
                // Only an Int is accepted here, so a Long such as 3L or a Double 3.0 leaves
                // orderSeq unchanged.
                P_ORDER_SEQ -> if (value is Int) orderSeq = value
                P_BALANCE_E_U_R -> if (value is Double) balanceEUR = value
                P_BALANCE_CURRENCY -> if (value is String) balanceCurrency = value
                // This is the last of the 22 branches. A name that is in PROPERTY_NAMES but has no
                // branch would fall through silently, since this `when` has no `else`.
                P_CRYPTO_BALANCE_E_U_R -> if (value is Double) cryptoBalanceEUR = value
            }
        }
    }
}
