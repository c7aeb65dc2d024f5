/*
 * Defines an event payload whose fields can be read and written either as typed Kotlin properties
 * or by string key through getProperty and setProperty. Each key is declared once as a companion
 * constant. That constant feeds the Jackson annotations, both when blocks and PROPERTY_NAMES, and
 * this shared set is what decides which keys the by-name accessors accept. The "en" field is
 * written first in the JSON and defaults to NAME, but the by-name accessors cannot reach it.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order, with "en" first and then the 25 field keys in constructor order. A new
 * field should be added here as well, because Jackson writes any field that is not listed after
 * the listed ones.
 */
@JsonPropertyOrder(
  "en", Web3Confirmed.P_WEB3_SESSION_ID, Web3Confirmed.P_SOURCE, Web3Confirmed.P_SOURCE_ID,
  Web3Confirmed.P_ORDER_TYPE, Web3Confirmed.P_MERCHANT_ID, Web3Confirmed.P_MERCHANT_NAME,
  Web3Confirmed.P_CRYPTO_CURRENCY, Web3Confirmed.P_FROM_CURRENCY, Web3Confirmed.P_TO_CURRENCY,
  Web3Confirmed.P_AMOUNT, Web3Confirmed.P_AMOUNT_E_U_R, Web3Confirmed.P_AMOUNT_DTL,
  Web3Confirmed.P_PAYMENT_INSTRUMENT, Web3Confirmed.P_INSTRUMENT_TYPE, Web3Confirmed.P_PAYMENT_INSTRUMENT_DTL,
  Web3Confirmed.P_INSTRUMENT_ID, Web3Confirmed.P_EXCHANGE_RATE, Web3Confirmed.P_EXCHANGE_RATE_TO_FROM,
  Web3Confirmed.P_EXCHANGE_RATE_EUR_FROM, Web3Confirmed.P_FEE_AMOUNT_E_U_R, Web3Confirmed.P_FX_FEE_AMOUNT_E_U_R,
  Web3Confirmed.P_SERVICE_FEE_AMOUNT_E_U_R, Web3Confirmed.P_MERCHANT_FEE_AMOUNT_E_U_R,
  Web3Confirmed.P_NETWORK_FEE_AMOUNT_E_U_R, Web3Confirmed.P_TIME_TO_COMPLETE
)
data class Web3Confirmed @JvmOverloads constructor(
  @JsonProperty(P_WEB3_SESSION_ID) var web3SessionId: String? = null,
  @JsonProperty(P_SOURCE) var source: String? = null,
  @JsonProperty(P_SOURCE_ID) var sourceId: String? = null,
  @JsonProperty(P_ORDER_TYPE) var orderType: TradeOrderType? = null,
  @JsonProperty(P_MERCHANT_ID) var merchantId: String? = null,
  @JsonProperty(P_MERCHANT_NAME) var merchantName: String? = null,
  @JsonProperty(P_CRYPTO_CURRENCY) var cryptoCurrency: String? = null,
  @JsonProperty(P_FROM_CURRENCY) var fromCurrency: String? = null,
  @JsonProperty(P_TO_CURRENCY) var toCurrency: String? = null,
  @JsonProperty(P_AMOUNT) var amount: BigDecimal? = null,
  @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: BigDecimal? = null,
  @JsonProperty(P_AMOUNT_DTL) var amountDtl: Boolean? = null,
  @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
  @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: String? = null,
  @JsonProperty(P_PAYMENT_INSTRUMENT_DTL) var paymentInstrumentDtl: Boolean? = null,
  @JsonProperty(P_INSTRUMENT_ID) var instrumentId: String? = null,
  @JsonProperty(P_EXCHANGE_RATE) var exchangeRate: BigDecimal? = null,
  @JsonProperty(P_EXCHANGE_RATE_TO_FROM) var exchangeRateToFrom: BigDecimal? = null,
  @JsonProperty(P_EXCHANGE_RATE_EUR_FROM) var exchangeRateEurFrom: BigDecimal? = null,
  @JsonProperty(P_FEE_AMOUNT_E_U_R) var feeAmountEUR: BigDecimal? = null,
  @JsonProperty(P_FX_FEE_AMOUNT_E_U_R) var fxFeeAmountEUR: BigDecimal? = null,
  @JsonProperty(P_SERVICE_FEE_AMOUNT_E_U_R) var serviceFeeAmountEUR: BigDecimal? = null,
  @JsonProperty(P_MERCHANT_FEE_AMOUNT_E_U_R) var merchantFeeAmountEUR: BigDecimal? = null,
  @JsonProperty(P_NETWORK_FEE_AMOUNT_E_U_R) var networkFeeAmountEUR: BigDecimal? = null,
  @JsonProperty(P_TIME_TO_COMPLETE) var timeToComplete: String? = null
) : EventData {
  // Mutable and annotated, so deserialization can overwrite the default with whatever "en" value
  // the input carries. It is not in PROPERTY_NAMES, so getProperty("en") returns null and
  // setProperty("en", …) does nothing.
  @JsonProperty("en")
  override var en: String = NAME

  // Ignored for JSON so the key list is not written into each event; every call returns the same
  // shared companion set.
  @get:JsonIgnore
  override val propertyNames: Set<String>
    get() = PROPERTY_NAMES

  @JsonIgnore
  override fun getProperty(propertyName: String): Any? {
    // An unknown key returns null, the same result as a known key whose field is unset, so callers
    // cannot tell the two cases apart from the result.
    if (!PROPERTY_NAMES.contains(propertyName)) {
      return null
    }
    // The branch order does not matter because the keys are distinct. The else branch is reached
    // only for a name that is in PROPERTY_NAMES but has no branch here. For example,
    // getProperty("amount") returns the amount field, typed as Any?.
    return when (propertyName) {
      P_TIME_TO_COMPLETE -> timeToComplete
      P_FROM_CURRENCY -> fromCurrency
      P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
      P_AMOUNT -> amount
      P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom
      P_SOURCE -> source
      P_FEE_AMOUNT_E_U_R -> feeAmountEUR
      P_ORDER_TYPE -> orderType
      P_MERCHANT_ID -> merchantId
      P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
      P_SERVICE_FEE_AMOUNT_E_U_R -> serviceFeeAmountEUR
      P_PAYMENT_INSTRUMENT -> paymentInstrument
      P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
      P_TO_CURRENCY -> toCurrency
      P_MERCHANT_NAME -> merchantName
      P_AMOUNT_E_U_R -> amountEUR
      P_AMOUNT_DTL -> amountDtl
      P_MERCHANT_FEE_AMOUNT_E_U_R -> merchantFeeAmountEUR
      P_WEB3_SESSION_ID -> web3SessionId
      P_INSTRUMENT_ID -> instrumentId
      P_EXCHANGE_RATE -> exchangeRate
      P_NETWORK_FEE_AMOUNT_E_U_R -> networkFeeAmountEUR
      P_SOURCE_ID -> sourceId
      P_INSTRUMENT_TYPE -> instrumentType
      P_CRYPTO_CURRENCY -> cryptoCurrency
      else -> null
    }
  }

  // Null values and values of the wrong type are ignored.
  @JsonIgnore
  override fun setProperty(propertyName: String, value: Any?) {
    // Because null is skipped, this method can never clear a field, so assign the property
    // directly to reset it. An unknown key is a silent no-op and throws nothing.
    if (PROPERTY_NAMES.contains(propertyName) && value != null) {
      when (propertyName) {
        P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
        P_FROM_CURRENCY -> if (value is String) fromCurrency = value
        P_FX_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) fxFeeAmountEUR = value
        // The value must already be a BigDecimal. For example, setProperty("amount", 10) passes an
        // Int, which leaves amount unchanged, whereas BigDecimal("10") is stored.
        P_AMOUNT -> if (value is BigDecimal) amount = value
        P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
        P_SOURCE -> if (value is String) source = value
        P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
        // Only a TradeOrderType instance is accepted, so a string carrying the type's name is
        // ignored.
        P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
        P_MERCHANT_ID -> if (value is String) merchantId = value
        P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
        P_SERVICE_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) serviceFeeAmountEUR = value
        P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
        // The Dtl flags accept only a Boolean, so the string "true" leaves the field as it was.
        P_PAYMENT_INSTRUMENT_DTL -> if (value is Boolean) paymentInstrumentDtl = value
        P_TO_CURRENCY -> if (value is String) toCurrency = value
        P_MERCHANT_NAME -> if (value is String) merchantName = value
        P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
        P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value
        P_MERCHANT_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) merchantFeeAmountEUR = value
        P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
        P_INSTRUMENT_ID -> if (value is String) instrumentId = value
        P_EXCHANGE_RATE -> if (value is BigDecimal) exchangeRate = value
        P_NETWORK_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) networkFeeAmountEUR = value
        P_SOURCE_ID -> if (value is String) sourceId = value
        P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
        P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
      }
    }
  }

  companion object {
    /**
     * The default value of en, which identifies this event type in the serialized output.
     */
    const val NAME = "Web3Confirmed"
    /**
     * These strings serve as both the JSON keys and the getProperty and setProperty keys, so
     * renaming one changes the wire format and the by-name lookup together.
     */
    const val P_WEB3_SESSION_ID = "web3SessionId"
    const val P_SOURCE = "source"
    const val P_SOURCE_ID = "sourceId"
    const val P_ORDER_TYPE = "orderType"
    const val P_MERCHANT_ID = "merchantId"
    const val P_MERCHANT_NAME = "merchantName"
    const val P_CRYPTO_CURRENCY = "cryptoCurrency"
    const val P_FROM_CURRENCY = "fromCurrency"
    const val P_TO_CURRENCY = "toCurrency"
    const val P_AMOUNT = "amount"
    const val P_AMOUNT_E_U_R = "amountEUR"
    const val P_AMOUNT_DTL = "amountDtl"
    const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
    const val P_INSTRUMENT_TYPE = "instrumentType"
    const val P_PAYMENT_INSTRUMENT_DTL = "paymentInstrumentDtl"
    const val P_INSTRUMENT_ID = "instrumentId"
    const val P_EXCHANGE_RATE = "exchangeRate"
    const val P_EXCHANGE_RATE_TO_FROM = "exchangeRateToFrom"
    const val P_EXCHANGE_RATE_EUR_FROM = "exchangeRateEurFrom"
    const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
    const val P_FX_FEE_AMOUNT_E_U_R = "fxFeeAmountEUR"
    const val P_SERVICE_FEE_AMOUNT_E_U_R = "serviceFeeAmountEUR"
    const val P_MERCHANT_FEE_AMOUNT_E_U_R = "merchantFeeAmountEUR"
    const val P_NETWORK_FEE_AMOUNT_E_U_R = "networkFeeAmountEUR"
    const val P_TIME_TO_COMPLETE = "timeToComplete"

    val PROPERTY_NAMES: Set<String> = setOf(
      P_WEB3_SESSION_ID, P_SOURCE, P_SOURCE_ID, P_ORDER_TYPE, P_MERCHANT_ID, P_MERCHANT_NAME,
      P_CRYPTO_CURRENCY, P_FROM_CURRENCY, P_TO_CURRENCY, P_AMOUNT, P_AMOUNT_E_U_R, P_AMOUNT_DTL,
      P_PAYMENT_INSTRUMENT, P_INSTRUMENT_TYPE, P_PAYMENT_INSTRUMENT_DTL, P_INSTRUMENT_ID, P_EXCHANGE_RATE,
      P_EXCHANGE_RATE_TO_FROM, P_EXCHANGE_RATE_EUR_FROM, P_FEE_AMOUNT_E_U_R, P_FX_FEE_AMOUNT_E_U_R,
      P_SERVICE_FEE_AMOUNT_E_U_R, P_MERCHANT_FEE_AMOUNT_E_U_R, P_NETWORK_FEE_AMOUNT_E_U_R,
      P_TIME_TO_COMPLETE
    )
  }
}
