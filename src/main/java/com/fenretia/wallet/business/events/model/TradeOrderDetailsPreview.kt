/*
 * Holds the details of a trade order preview as an event payload of nullable fields. Each field
 * can be read and written directly, through Jackson JSON under fixed keys, or by string name
 * through the EventData methods. The companion's P_ constants give each field's key, and the same
 * spellings are repeated in PROPERTY_NAMES, which gates both getProperty and setProperty. Adding a
 * field therefore needs a constructor parameter, a constant, a set entry, a branch in each method
 * and a slot in the JSON order. Every field starts null, so readers must handle absence for each
 * one.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order, with "en" first and then the fields in constructor order; Jackson
 * writes any property left out of this list after the listed ones.
 */
@JsonPropertyOrder(value = ["en", TradeOrderDetailsPreview.P_SOURCE, TradeOrderDetailsPreview.P_SOURCE_CURRENCY, TradeOrderDetailsPreview.P_TRADE_SESSION_ID, TradeOrderDetailsPreview.P_ORDER_TYPE, TradeOrderDetailsPreview.P_IS_ORDER_TYPE_DEFAULT, TradeOrderDetailsPreview.P_IS_ORDER_SUB_TYPE_DEFAULT, TradeOrderDetailsPreview.P_ORDER_SUB_TYPE, TradeOrderDetailsPreview.P_CONTENT_TYPE, TradeOrderDetailsPreview.P_CRYPTO_CURRENCY, TradeOrderDetailsPreview.P_FROM_CURRENCY, TradeOrderDetailsPreview.P_TO_CURRENCY, TradeOrderDetailsPreview.P_AMOUNT_E_U_R, TradeOrderDetailsPreview.P_FEE_AMOUNT_E_U_R, TradeOrderDetailsPreview.P_AMOUNT_P_C_T, TradeOrderDetailsPreview.P_FREQUENCY, TradeOrderDetailsPreview.P_IS_C2_C, TradeOrderDetailsPreview.P_BALANCE_E_U_R, TradeOrderDetailsPreview.P_BALANCE_CURRENCY, TradeOrderDetailsPreview.P_CRYPTO_BALANCE_E_U_R])
public data class TradeOrderDetailsPreview @JvmOverloads constructor(
  @JsonProperty(value = TradeOrderDetailsPreview.P_SOURCE)
  public var source: TradeOrderSource? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_SOURCE_CURRENCY)
  public var sourceCurrency: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_TRADE_SESSION_ID)
  public var tradeSessionId: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_ORDER_TYPE)
  public var orderType: TradeOrderType? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_IS_ORDER_TYPE_DEFAULT)
  public var isOrderTypeDefault: Boolean? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_IS_ORDER_SUB_TYPE_DEFAULT)
  public var isOrderSubTypeDefault: Boolean? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_ORDER_SUB_TYPE)
  public var orderSubType: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_CONTENT_TYPE)
  public var contentType: TradeContentType? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_CRYPTO_CURRENCY)
  public var cryptoCurrency: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_FROM_CURRENCY)
  public var fromCurrency: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_TO_CURRENCY)
  public var toCurrency: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_AMOUNT_E_U_R)
  public var amountEUR: Double? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_FEE_AMOUNT_E_U_R)
  public var feeAmountEUR: Double? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_AMOUNT_P_C_T)
  public var amountPCT: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_FREQUENCY)
  public var frequency: TradeOrderFrequency? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_IS_C2_C)
  public var isC2C: Boolean? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_BALANCE_E_U_R)
  public var balanceEUR: Double? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_BALANCE_CURRENCY)
  public var balanceCurrency: String? = null,
  @JsonProperty(value = TradeOrderDetailsPreview.P_CRYPTO_BALANCE_E_U_R)
  public var cryptoBalanceEUR: Double? = null,
) : EventData {
  // Declared in the body rather than the constructor, so en takes no part in the data class's
  // equals, hashCode, toString or copy. Its default matches NAME.
  @JsonProperty(value = "en")
  override var en: String = "TradeOrderDetailsPreview"

  // Reads a field by its key. An unknown name and an unset field both return null, so callers that
  // must tell them apart should check propertyNames first.
  @JsonIgnore
  public override fun getProperty(propertyName: String): Any? {
    // "en" is not in PROPERTY_NAMES, so getProperty("en") returns null even though en always has a
    // value.
    if (!PROPERTY_NAMES.contains(propertyName)) return null
    return when (propertyName) {
      P_SOURCE -> this@TradeOrderDetailsPreview.source
      P_SOURCE_CURRENCY -> this@TradeOrderDetailsPreview.sourceCurrency
      P_TRADE_SESSION_ID -> this@TradeOrderDetailsPreview.tradeSessionId
      P_ORDER_TYPE -> this@TradeOrderDetailsPreview.orderType
      P_IS_ORDER_TYPE_DEFAULT -> this@TradeOrderDetailsPreview.isOrderTypeDefault
      P_IS_ORDER_SUB_TYPE_DEFAULT -> this@TradeOrderDetailsPreview.isOrderSubTypeDefault
      P_ORDER_SUB_TYPE -> this@TradeOrderDetailsPreview.orderSubType
      P_CONTENT_TYPE -> this@TradeOrderDetailsPreview.contentType
      P_CRYPTO_CURRENCY -> this@TradeOrderDetailsPreview.cryptoCurrency
      P_FROM_CURRENCY -> this@TradeOrderDetailsPreview.fromCurrency
      P_TO_CURRENCY -> this@TradeOrderDetailsPreview.toCurrency
      P_AMOUNT_E_U_R -> this@TradeOrderDetailsPreview.amountEUR
      P_FEE_AMOUNT_E_U_R -> this@TradeOrderDetailsPreview.feeAmountEUR
      P_AMOUNT_P_C_T -> this@TradeOrderDetailsPreview.amountPCT
      P_FREQUENCY -> this@TradeOrderDetailsPreview.frequency
      P_IS_C2_C -> this@TradeOrderDetailsPreview.isC2C
      P_BALANCE_E_U_R -> this@TradeOrderDetailsPreview.balanceEUR
      P_BALANCE_CURRENCY -> this@TradeOrderDetailsPreview.balanceCurrency
      P_CRYPTO_BALANCE_E_U_R -> this@TradeOrderDetailsPreview.cryptoBalanceEUR
      else -> null
    }
  }

  // Returns the shared companion set itself, and @get:JsonIgnore keeps it out of the serialized
  // JSON.
  @get:JsonIgnore
  public override val propertyNames: Set<String> get() = PROPERTY_NAMES

  // Writes a field by key only when the value's runtime type matches that field's declared type.
  // An unknown key or a mismatched value is dropped without an error.
  @JsonIgnore
  public override fun setProperty(propertyName: String, value: Any?) {
    // A null value returns early, so this method can never clear a field back to null; that needs
    // a direct assignment to the property.
    if (!PROPERTY_NAMES.contains(propertyName) || value == null) return
    when {
      // A TradeOrderSource instance is required here; a String naming one fails the check and is
      // ignored.
      propertyName == P_SOURCE && value is TradeOrderSource ->
          this@TradeOrderDetailsPreview.source = value
      propertyName == P_SOURCE_CURRENCY && value is String ->
          this@TradeOrderDetailsPreview.sourceCurrency = value
      propertyName == P_TRADE_SESSION_ID && value is String ->
          this@TradeOrderDetailsPreview.tradeSessionId = value
      propertyName == P_ORDER_TYPE && value is TradeOrderType ->
          this@TradeOrderDetailsPreview.orderType = value
      // Boolean fields accept only Boolean, so the String "true" leaves isOrderTypeDefault
      // unchanged.
      propertyName == P_IS_ORDER_TYPE_DEFAULT && value is Boolean ->
          this@TradeOrderDetailsPreview.isOrderTypeDefault = value
      propertyName == P_IS_ORDER_SUB_TYPE_DEFAULT && value is Boolean ->
          this@TradeOrderDetailsPreview.isOrderSubTypeDefault = value
      propertyName == P_ORDER_SUB_TYPE && value is String ->
          this@TradeOrderDetailsPreview.orderSubType = value
      propertyName == P_CONTENT_TYPE && value is TradeContentType ->
          this@TradeOrderDetailsPreview.contentType = value
      propertyName == P_CRYPTO_CURRENCY && value is String ->
          this@TradeOrderDetailsPreview.cryptoCurrency = value
      propertyName == P_FROM_CURRENCY && value is String ->
          this@TradeOrderDetailsPreview.fromCurrency = value
      propertyName == P_TO_CURRENCY && value is String ->
          this@TradeOrderDetailsPreview.toCurrency = value
      // The boxed type must be Double. For example, setProperty("amountEUR", 5) passes an Int,
      // fails the check and changes nothing, while 5.0 is stored. The same holds for feeAmountEUR,
      // balanceEUR and cryptoBalanceEUR.
      propertyName == P_AMOUNT_E_U_R && value is Double ->
          this@TradeOrderDetailsPreview.amountEUR = value
      propertyName == P_FEE_AMOUNT_E_U_R && value is Double ->
          this@TradeOrderDetailsPreview.feeAmountEUR = value
      // amountPCT is a String, unlike the EUR amounts, so a numeric value such as 12.5 is ignored
      // here.
      propertyName == P_AMOUNT_P_C_T && value is String ->
          this@TradeOrderDetailsPreview.amountPCT = value
      // A TradeOrderFrequency instance is required; any other type, including a String, leaves
      // frequency as it was.
      propertyName == P_FREQUENCY && value is TradeOrderFrequency ->
          this@TradeOrderDetailsPreview.frequency = value
      propertyName == P_IS_C2_C && value is Boolean ->
          this@TradeOrderDetailsPreview.isC2C = value
      propertyName == P_BALANCE_E_U_R && value is Double ->
          this@TradeOrderDetailsPreview.balanceEUR = value
      propertyName == P_BALANCE_CURRENCY && value is String ->
          this@TradeOrderDetailsPreview.balanceCurrency = value
      propertyName == P_CRYPTO_BALANCE_E_U_R && value is Double ->
          this@TradeOrderDetailsPreview.cryptoBalanceEUR = value
      else -> {
      }
    }
  }

  // Gathers the key constants and the set that getProperty, setProperty and propertyNames share.
  public companion object {
    /**
     * Equal to the default of en.
     */
    public const val NAME: String = "TradeOrderDetailsPreview"

    /**
     * Each P_ value serves at once as the JSON key, the name used by getProperty and setProperty,
     * and an entry in PROPERTY_NAMES. A renamed constant must also be renamed in that set, because
     * the set repeats the literals instead of referring to the constants.
     */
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

    /**
     * The EUR suffix is spelled "EUR" in the key even though the constant name splits it into
     * letters.
     */
    public const val P_AMOUNT_E_U_R: String = "amountEUR"

    public const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"

    public const val P_AMOUNT_P_C_T: String = "amountPCT"

    public const val P_FREQUENCY: String = "frequency"

    public const val P_IS_C2_C: String = "isC2C"

    public const val P_BALANCE_E_U_R: String = "balanceEUR"

    public const val P_BALANCE_CURRENCY: String = "balanceCurrency"

    public const val P_CRYPTO_BALANCE_E_U_R: String = "cryptoBalanceEUR"

    /**
     * Holds 19 names, one per constructor field and none for en. setOf keeps insertion order, so
     * iterating propertyNames yields the fields in declaration order. A name missing here makes
     * both getProperty and setProperty ignore that field even if a when branch exists for it.
     */
    public val PROPERTY_NAMES: Set<String> = setOf("source",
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
        "balanceEUR",
        "balanceCurrency",
        "cryptoBalanceEUR")
  }
}
