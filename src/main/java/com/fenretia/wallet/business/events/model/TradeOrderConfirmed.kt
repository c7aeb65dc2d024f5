/*
 * Carries the data of a confirmed trade order as nineteen nullable fields that Jackson writes and
 * reads as JSON, together with a fixed event name in en. Besides typed access and Jackson binding,
 * the EventData members let callers read and write fields by string key. PROPERTY_NAMES in the
 * companion gates both getProperty and setProperty, so a key outside it is read as null and
 * ignored on write. Any new field has to be added in every place that names the keys: the
 * constructor, a P_ constant, PROPERTY_NAMES, the JSON order annotation and both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Puts en first in the serialized JSON, ahead of the payload fields, which follow constructor
 * order.
 */
@JsonPropertyOrder(
    "en",
    TradeOrderConfirmed.P_SOURCE,
    TradeOrderConfirmed.P_SOURCE_CURRENCY,
    TradeOrderConfirmed.P_TRADE_SESSION_ID,
    TradeOrderConfirmed.P_ORDER_TYPE,
    TradeOrderConfirmed.P_IS_ORDER_TYPE_DEFAULT,
    TradeOrderConfirmed.P_IS_ORDER_SUB_TYPE_DEFAULT,
    TradeOrderConfirmed.P_ORDER_SUB_TYPE,
    TradeOrderConfirmed.P_CONTENT_TYPE,
    TradeOrderConfirmed.P_CRYPTO_CURRENCY,
    TradeOrderConfirmed.P_FROM_CURRENCY,
    TradeOrderConfirmed.P_TO_CURRENCY,
    TradeOrderConfirmed.P_AMOUNT_E_U_R,
    TradeOrderConfirmed.P_FEE_AMOUNT_E_U_R,
    TradeOrderConfirmed.P_AMOUNT_P_C_T,
    TradeOrderConfirmed.P_FREQUENCY,
    TradeOrderConfirmed.P_IS_C2_C,
    TradeOrderConfirmed.P_BALANCE_E_U_R,
    TradeOrderConfirmed.P_BALANCE_CURRENCY,
    TradeOrderConfirmed.P_CRYPTO_BALANCE_E_U_R
)
/**
 * Every field defaults to null, so an empty instance is valid and can be filled in later by
 * Jackson, by setProperty or by direct assignment.
 */
public data class TradeOrderConfirmed(
    @JsonProperty(P_SOURCE) public var source: TradeOrderSource? = null,
    @JsonProperty(P_SOURCE_CURRENCY) public var sourceCurrency: String? = null,
    @JsonProperty(P_TRADE_SESSION_ID) public var tradeSessionId: String? = null,
    @JsonProperty(P_ORDER_TYPE) public var orderType: TradeOrderType? = null,
    @JsonProperty(P_IS_ORDER_TYPE_DEFAULT) public var isOrderTypeDefault: Boolean? = null,
    @JsonProperty(P_IS_ORDER_SUB_TYPE_DEFAULT) public var isOrderSubTypeDefault: Boolean? = null,
    @JsonProperty(P_ORDER_SUB_TYPE) public var orderSubType: String? = null,
    @JsonProperty(P_CONTENT_TYPE) public var contentType: TradeContentType? = null,
    @JsonProperty(P_CRYPTO_CURRENCY) public var cryptoCurrency: String? = null,
    @JsonProperty(P_FROM_CURRENCY) public var fromCurrency: String? = null,
    @JsonProperty(P_TO_CURRENCY) public var toCurrency: String? = null,
    @JsonProperty(P_AMOUNT_E_U_R) public var amountEUR: Double? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R) public var feeAmountEUR: Double? = null,
    @JsonProperty(P_AMOUNT_P_C_T) public var amountPCT: String? = null,
    @JsonProperty(P_FREQUENCY) public var frequency: String? = null,
    @JsonProperty(P_IS_C2_C) public var isC2C: Boolean? = null,
    @JsonProperty(P_BALANCE_E_U_R) public var balanceEUR: Double? = null,
    @JsonProperty(P_BALANCE_CURRENCY) public var balanceCurrency: String? = null,
    @JsonProperty(P_CRYPTO_BALANCE_E_U_R) public var cryptoBalanceEUR: Double? = null,
) : EventData {
    // Declared in the body rather than the constructor, so en is left out of the generated equals,
    // hashCode, copy and toString; two instances with equal fields but different en compare equal.
    @JsonProperty("en")
    override var en: String = NAME

    // Returns the shared companion set, so all instances report the same nineteen keys, and en is
    // not among them.
    @get:JsonIgnore
    public override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    public override fun getProperty(propertyName: String): Any? {
        // Guards the lookup, so getProperty("en") returns null even though en has a value.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Returns the field's current value, which may be null, with its own type boxed as Any.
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
            P_BALANCE_E_U_R -> balanceEUR
            P_BALANCE_CURRENCY -> balanceCurrency
            P_CRYPTO_BALANCE_E_U_R -> cryptoBalanceEUR
            else -> null
        }
    }

    // Null values and values of the wrong type are ignored.
    @JsonIgnore
    public override fun setProperty(propertyName: String, value: Any?) {
        // Because a null value returns early here, setProperty cannot clear a field; resetting one
        // to null needs direct assignment.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // Each branch checks the runtime type before assigning, with no conversion between types.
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
            // Only a boxed Double matches, so setProperty("amountEUR", 5) with an Int, or with
            // 5.0f, is skipped and amountEUR keeps its old value.
            P_AMOUNT_E_U_R -> if (value is Double) amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is Double) feeAmountEUR = value
            P_AMOUNT_P_C_T -> if (value is String) amountPCT = value
            P_FREQUENCY -> if (value is String) frequency = value
            P_IS_C2_C -> if (value is Boolean) isC2C = value
            P_BALANCE_E_U_R -> if (value is Double) balanceEUR = value
            P_BALANCE_CURRENCY -> if (value is String) balanceCurrency = value
            P_CRYPTO_BALANCE_E_U_R -> if (value is Double) cryptoBalanceEUR = value
        }
    }

    // The constants double as the JSON keys through the @JsonProperty annotations and as the keys
    // of getProperty and setProperty, so renaming one changes both the wire format and the lookup
    // key.
    public companion object {
      /**
       * Used as the default for en on every new instance.
       */
      public const val NAME: String = "TradeOrderConfirmed"

      public const val P_SOURCE: String = "source"

      public const val P_SOURCE_CURRENCY: String = "sourceCurrency"

      public const val P_TRADE_SESSION_ID: String = "tradeSessionId"

      public const val P_ORDER_TYPE: String = "orderType"

      public const val P_IS_ORDER_TYPE_DEFAULT: String = "isOrderTypeDefault"

      public const val P_IS_ORDER_SUB_TYPE_DEFAULT: String = "isOrderSubTypeDefault"

      public const val P_ORDER_SUB_TYPE: String = "orderSubType"

      public const val P_CONTENT_TYPE: String = "contentType"

      public const val P_CRYPTO_CURRENCY: String = "cryptoCurrency"

      public const val P_FROM_CURRENCY: String = "fromCurrency"

      public const val P_TO_CURRENCY: String = "toCurrency"

      public const val P_AMOUNT_E_U_R: String = "amountEUR"

      public const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"

      public const val P_AMOUNT_P_C_T: String = "amountPCT"

      public const val P_FREQUENCY: String = "frequency"

      public const val P_IS_C2_C: String = "isC2C"

      public const val P_BALANCE_E_U_R: String = "balanceEUR"

      public const val P_BALANCE_CURRENCY: String = "balanceCurrency"

      public const val P_CRYPTO_BALANCE_E_U_R: String = "cryptoBalanceEUR"

      /**
       * Built with setOf, so iteration follows this listing order; it must list exactly the keys
       * that the two when blocks handle, because a key left out here is never reached by
       * getProperty or setProperty.
       */
      public val PROPERTY_NAMES: Set<String> = setOf(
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
          P_CRYPTO_BALANCE_E_U_R
      )
    }
}
