/*
 * Holds the data of a Web3 checkout loaded event as a mutable data class that Jackson writes with
 * a fixed field order and a constant "en" name. Properties can be read and written directly or by
 * string key through getProperty and setProperty. Both methods first check the key against
 * PROPERTY_NAMES and then map it to one field through the P_ constants. The setter is stricter
 * than the getter: it also drops null values and values of the wrong runtime type.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/** Web3 Checkout Loaded, send when web3 checkout is loaded. */
@JsonPropertyOrder(
    "en",
    "web3SessionId",
    "sessionStatus",
    "source",
    "sourceId",
    "orderType",
    "merchantId",
    "merchantName",
    "cryptoCurrency",
    "fromCurrency",
    "toCurrency",
    "amount",
    "amountEUR",
    "amountDtl",
    "paymentInstrumentDtl",
    "paymentInstrument",
    "instrumentType",
    "exchangeRateToFrom",
    "exchangeRateEurFrom",
)
data class Web3CheckoutLoaded @JvmOverloads constructor(
  @JsonProperty("web3SessionId") var web3SessionId: String? = null,
  @JsonProperty("sessionStatus") var sessionStatus: SessionStatusEnum? = null,
  /* Property defines the origin of the transaction */
  @JsonProperty("source") var source: String? = null,
  /* Property contains a link to another feature */
  @JsonProperty("sourceId") var sourceId: String? = null,
  /* Defines whether tradeOrder is a selling or buying transaction */
  @JsonProperty("orderType") var orderType: TradeOrderType? = null,
  /* Merchant ID */
  @JsonProperty("merchantId") var merchantId: String? = null,
  /* Name of merchant */
  @JsonProperty("merchantName") var merchantName: String? = null,
  /* Cryptocurrency code as: BTC, ETH */
  @JsonProperty("cryptoCurrency") var cryptoCurrency: String? = null,
  /* Currency from which transaction is started */
  @JsonProperty("fromCurrency") var fromCurrency: String? = null,
  /* Currency to which transaction is converted */
  @JsonProperty("toCurrency") var toCurrency: String? = null,
  /* Transaction amount */
  @JsonProperty("amount") var amount: BigDecimal? = null,
  /* Amount expressed in EUR currency */
  @JsonProperty("amountEUR") var amountEUR: BigDecimal? = null,
  /* Payment amount updated (true) */
  @JsonProperty("amountDtl") var amountDtl: Boolean? = null,
  /* Payment instrument updated (true) */
  @JsonProperty("paymentInstrumentDtl") var paymentInstrumentDtl: Boolean? = null,
  /* Payment instrument value */
  @JsonProperty("paymentInstrument") var paymentInstrument: String? = null,
  /* Method of payment */
  @JsonProperty("instrumentType") var instrumentType: String? = null,
  /* fromCurrency to toCurrency exchangeRate */
  @JsonProperty("exchangeRateToFrom") var exchangeRateToFrom: BigDecimal? = null,
  /* Eur divided by fromCurrency exchangeRate */
  @JsonProperty("exchangeRateEurFrom") var exchangeRateEurFrom: BigDecimal? = null,
) : EventData {
  // Declared in the body, so en is left out of equals, hashCode, toString and copy. It is listed
  // in @JsonPropertyOrder but not in PROPERTY_NAMES, so getProperty("en") returns null and setProperty
  // ignores it.
  @JsonProperty("en") override var en: String = NAME

  // Each constant's value matches its @JsonProperty text.
  enum class SessionStatusEnum(val value: String) {
    /**
     * Jackson reads and writes each constant by its annotated text, so JSON "Inactive" maps to
     * INACTIVE. The value field holds the same text for code that needs the plain string.
     */
    @JsonProperty("Active") ACTIVE("Active"),
    @JsonProperty("Inactive") INACTIVE("Inactive"),
    @JsonProperty("Invalid") INVALID("Invalid"),
  }

  companion object {
    /**
     * Default of en, so every new instance carries this name unless en is reassigned.
     */
    const val NAME = "Web3CheckoutLoaded"
    /**
     * The P_ constants are the keys accepted by getProperty and setProperty, and each equals its
     * JSON name. For example, P_AMOUNT_E_U_R is "amountEUR".
     */
    const val P_WEB3_SESSION_ID: String = "web3SessionId"
    const val P_SESSION_STATUS: String = "sessionStatus"
    const val P_SOURCE: String = "source"
    const val P_SOURCE_ID: String = "sourceId"
    const val P_ORDER_TYPE: String = "orderType"
    const val P_MERCHANT_ID: String = "merchantId"
    const val P_MERCHANT_NAME: String = "merchantName"
    const val P_CRYPTO_CURRENCY: String = "cryptoCurrency"
    const val P_FROM_CURRENCY: String = "fromCurrency"
    const val P_TO_CURRENCY: String = "toCurrency"
    const val P_AMOUNT: String = "amount"
    const val P_AMOUNT_E_U_R: String = "amountEUR"
    const val P_AMOUNT_DTL: String = "amountDtl"
    const val P_PAYMENT_INSTRUMENT_DTL: String = "paymentInstrumentDtl"
    const val P_PAYMENT_INSTRUMENT: String = "paymentInstrument"
    const val P_INSTRUMENT_TYPE: String = "instrumentType"
    const val P_EXCHANGE_RATE_TO_FROM: String = "exchangeRateToFrom"
    const val P_EXCHANGE_RATE_EUR_FROM: String = "exchangeRateEurFrom"

    /**
     * Lists all 18 keyed properties and leaves out en. Kotlin's setOf keeps insertion order, so
     * iteration follows this listing.
     */
    val PROPERTY_NAMES: Set<String> =
        setOf(
            P_WEB3_SESSION_ID,
            P_SESSION_STATUS,
            P_SOURCE,
            P_SOURCE_ID,
            P_ORDER_TYPE,
            P_MERCHANT_ID,
            P_MERCHANT_NAME,
            P_CRYPTO_CURRENCY,
            P_FROM_CURRENCY,
            P_TO_CURRENCY,
            P_AMOUNT,
            P_AMOUNT_E_U_R,
            P_AMOUNT_DTL,
            P_PAYMENT_INSTRUMENT_DTL,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_EXCHANGE_RATE_TO_FROM,
            P_EXCHANGE_RATE_EUR_FROM,
        )
  }

  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // An unknown key returns null, so a null result cannot tell an unknown key apart from a known
    // property that is unset.
    if (!PROPERTY_NAMES.contains(propertyName)) {
      return null
    }
    // Each branch returns the current field value unconverted. For example,
    // getProperty("amountEUR") yields amountEUR as a BigDecimal or null.
    return when (propertyName) {
      P_WEB3_SESSION_ID -> web3SessionId
      P_SESSION_STATUS -> sessionStatus
      P_SOURCE -> source
      P_SOURCE_ID -> sourceId
      P_ORDER_TYPE -> orderType
      P_MERCHANT_ID -> merchantId
      P_MERCHANT_NAME -> merchantName
      P_CRYPTO_CURRENCY -> cryptoCurrency
      P_FROM_CURRENCY -> fromCurrency
      P_TO_CURRENCY -> toCurrency
      P_AMOUNT -> amount
      P_AMOUNT_E_U_R -> amountEUR
      P_AMOUNT_DTL -> amountDtl
      P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
      P_PAYMENT_INSTRUMENT -> paymentInstrument
      P_INSTRUMENT_TYPE -> instrumentType
      P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
      P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom

      else -> null
    }
  }

  // Returns the shared companion set itself. @JsonIgnore keeps this getter and the two property
  // methods out of the JSON output.
  @get:JsonIgnore override val propertyNames: Set<String> get() = PROPERTY_NAMES

  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // A null value returns early, so setProperty can never clear a field; assign the var directly
    // to reset it to null.
    if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
      return
    }
    // A branch assigns only when the runtime type matches the field. Otherwise the value is
    // dropped without an exception and the old value stays.
    when (propertyName) {
      P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
      // Only a SessionStatusEnum is accepted; the string "Active" is ignored, while
      // SessionStatusEnum.ACTIVE is stored.
      P_SESSION_STATUS -> if (value is SessionStatusEnum) sessionStatus = value
      P_SOURCE -> if (value is String) source = value
      P_SOURCE_ID -> if (value is String) sourceId = value
      // Accepts only a TradeOrderType instance, not its name as text.
      P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
      P_MERCHANT_ID -> if (value is String) merchantId = value
      P_MERCHANT_NAME -> if (value is String) merchantName = value
      P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
      P_FROM_CURRENCY -> if (value is String) fromCurrency = value
      P_TO_CURRENCY -> if (value is String) toCurrency = value
      // Only BigDecimal is stored, so an Int 12 or a Double 12.5 leaves amount unchanged; convert
      // it first, for example with BigDecimal("12.5").
      P_AMOUNT -> if (value is BigDecimal) amount = value
      P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
      // A boxed java.lang.Boolean passes this check, so values coming from Java or from maps are
      // accepted.
      P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value
      P_PAYMENT_INSTRUMENT_DTL -> if (value is Boolean) paymentInstrumentDtl = value
      P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
      P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
      // Same BigDecimal-only rule as amount; a rate passed as a Double is silently ignored.
      P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
      P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
    }
  }
}
