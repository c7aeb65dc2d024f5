/*
 * Holds the optional fields of one event record and serializes them with Jackson under fixed keys,
 * listed after a constant "en" name. The companion's string constants feed the JSON annotations,
 * the PROPERTY_NAMES set and both branches of getProperty and setProperty, so callers can read and
 * write fields by key. equals and hashCode are written by hand and compare the eleven constructor
 * fields only, leaving out en.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.util.Objects

/**
 * JSON output puts "en" first, then the fields in the same order as the constructor parameters.
 */
@JsonPropertyOrder(
    "en",
    TradeOrderPageLanding.P_SOURCE,
    TradeOrderPageLanding.P_SOURCE_CURRENCY,
    TradeOrderPageLanding.P_TRADE_SESSION_ID,
    TradeOrderPageLanding.P_ORDER_TYPE,
    TradeOrderPageLanding.P_IS_ORDER_TYPE_DEFAULT,
    TradeOrderPageLanding.P_IS_ORDER_SUB_TYPE_DEFAULT,
    TradeOrderPageLanding.P_ORDER_SUB_TYPE,
    TradeOrderPageLanding.P_CONTENT_TYPE,
    TradeOrderPageLanding.P_BALANCE_E_U_R,
    TradeOrderPageLanding.P_BALANCE_CURRENCY,
    TradeOrderPageLanding.P_CRYPTO_BALANCE_E_U_R,
)
data class TradeOrderPageLanding @JvmOverloads constructor(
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

    @JsonProperty(P_BALANCE_E_U_R)
    var balanceEUR: Double? = null,

    @JsonProperty(P_BALANCE_CURRENCY)
    var balanceCurrency: String? = null,

    @JsonProperty(P_CRYPTO_BALANCE_E_U_R)
    var cryptoBalanceEUR: Double? = null,
) : EventData {
    /**
     * Declared in the body rather than the constructor, so en is not among the destructured
     * components, not in the generated toString, and not compared by equals. It starts as NAME but
     * is a var, so it can be overwritten.
     */
    @JsonProperty("en")
    override var en: String = NAME

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key gives null, the same result as a known field that is unset, so null alone
        // cannot tell the two apart.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_BALANCE_CURRENCY -> balanceCurrency
            P_TRADE_SESSION_ID -> tradeSessionId
            P_ORDER_SUB_TYPE -> orderSubType
            P_SOURCE -> source
            P_SOURCE_CURRENCY -> sourceCurrency
            P_IS_ORDER_SUB_TYPE_DEFAULT -> isOrderSubTypeDefault
            P_ORDER_TYPE -> orderType
            P_CONTENT_TYPE -> contentType
            P_IS_ORDER_TYPE_DEFAULT -> isOrderTypeDefault
            P_CRYPTO_BALANCE_E_U_R -> cryptoBalanceEUR
            P_BALANCE_E_U_R -> balanceEUR
            else -> null
        }
    }

    /**
     * The get: target is needed because this val has only a custom getter. It keeps propertyNames
     * out of the JSON and returns the shared companion set itself.
     */
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Values of an unexpected type, and null values, are ignored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so setProperty can never clear a field; assign the var
        // directly for that.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // Each branch needs the exact runtime type. For example, setProperty("balanceEUR", 5)
        // passes an Int, matches no branch and leaves balanceEUR unchanged, while 5.0 is stored.
        when (propertyName) {
            P_BALANCE_CURRENCY -> if (value is String) balanceCurrency = value
            P_TRADE_SESSION_ID -> if (value is String) tradeSessionId = value
            P_ORDER_SUB_TYPE -> if (value is String) orderSubType = value
            P_SOURCE -> if (value is TradeOrderSource) source = value
            P_SOURCE_CURRENCY -> if (value is String) sourceCurrency = value
            P_IS_ORDER_SUB_TYPE_DEFAULT -> if (value is Boolean) isOrderSubTypeDefault = value
            P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            P_CONTENT_TYPE -> if (value is TradeContentType) contentType = value
            P_IS_ORDER_TYPE_DEFAULT -> if (value is Boolean) isOrderTypeDefault = value
            P_CRYPTO_BALANCE_E_U_R -> if (value is Double) cryptoBalanceEUR = value
            P_BALANCE_E_U_R -> if (value is Double) balanceEUR = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // Destructuring binds component1 to component11 by position, so these names must follow
        // the constructor order or the wrong fields get compared.
        val (
            otherSource,
            otherSourceCurrency,
            otherTradeSessionId,
            otherOrderType,
            otherIsOrderTypeDefault,
            otherIsOrderSubTypeDefault,
            otherOrderSubType,
            otherContentType,
            otherBalanceEUR,
            otherBalanceCurrency,
            otherCryptoBalanceEUR,
        ) = other as TradeOrderPageLanding
        // en is not compared, so two instances that differ only in en are equal.
        return source == otherSource &&
            sourceCurrency == otherSourceCurrency &&
            tradeSessionId == otherTradeSessionId &&
            orderType == otherOrderType &&
            isOrderTypeDefault == otherIsOrderTypeDefault &&
            isOrderSubTypeDefault == otherIsOrderSubTypeDefault &&
            orderSubType == otherOrderSubType &&
            contentType == otherContentType &&
            balanceEUR == otherBalanceEUR &&
            balanceCurrency == otherBalanceCurrency &&
            cryptoBalanceEUR == otherCryptoBalanceEUR
    }

    // Hashes the same properties that equals compares. The Double ones get 0.0 added, which
    // turns -0.0 into 0.0, as equals compares them numerically.
    override fun hashCode(): Int =
        Objects.hash(
            source, sourceCurrency, tradeSessionId, orderType, isOrderTypeDefault,
            isOrderSubTypeDefault, orderSubType, contentType, balanceEUR?.plus(0.0),
            balanceCurrency, cryptoBalanceEUR?.plus(0.0)
        )

    companion object {
        const val NAME = "TradeOrderPageLanding"

        const val P_SOURCE = "source"
        const val P_SOURCE_CURRENCY = "sourceCurrency"
        const val P_TRADE_SESSION_ID = "tradeSessionId"
        const val P_ORDER_TYPE = "orderType"
        const val P_IS_ORDER_TYPE_DEFAULT = "isOrderTypeDefault"
        const val P_IS_ORDER_SUB_TYPE_DEFAULT = "isOrderSubTypeDefault"
        const val P_ORDER_SUB_TYPE = "orderSubType"
        const val P_CONTENT_TYPE = "contentType"
        const val P_BALANCE_E_U_R = "balanceEUR"
        const val P_BALANCE_CURRENCY = "balanceCurrency"
        const val P_CRYPTO_BALANCE_E_U_R = "cryptoBalanceEUR"

        // This set guards both accessors and leaves out "en", so getProperty("en") returns null
        // and setProperty("en", ...) does nothing.
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_SOURCE_CURRENCY,
            P_TRADE_SESSION_ID,
            P_ORDER_TYPE,
            P_IS_ORDER_TYPE_DEFAULT,
            P_IS_ORDER_SUB_TYPE_DEFAULT,
            P_ORDER_SUB_TYPE,
            P_CONTENT_TYPE,
            P_BALANCE_E_U_R,
            P_BALANCE_CURRENCY,
            P_CRYPTO_BALANCE_E_U_R,
        )
    }
}
