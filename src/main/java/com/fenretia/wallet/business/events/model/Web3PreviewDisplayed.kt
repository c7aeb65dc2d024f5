/*
 * Holds the data of one Web3PreviewDisplayed event and lets Jackson write it as JSON with "en"
 * first and the other fields in a fixed order. Each field can also be reached by its string key
 * through getProperty and setProperty, using the companion constants. PROPERTY_NAMES lists the
 * keys both accessors accept. A new field has to be added in five places: the constructor, a
 * constant, the order list, PROPERTY_NAMES, and both when blocks.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Jackson writes the listed names first, in this order. Any serialized property left out of the
 * list would come after them.
 */
@JsonPropertyOrder(value = [
    "en", Web3PreviewDisplayed.P_WEB3_SESSION_ID, Web3PreviewDisplayed.P_SOURCE, Web3PreviewDisplayed.P_SOURCE_ID,
    Web3PreviewDisplayed.P_ORDER_TYPE, Web3PreviewDisplayed.P_MERCHANT_ID, Web3PreviewDisplayed.P_MERCHANT_NAME,
    Web3PreviewDisplayed.P_CRYPTO_CURRENCY, Web3PreviewDisplayed.P_FROM_CURRENCY, Web3PreviewDisplayed.P_TO_CURRENCY,
    Web3PreviewDisplayed.P_AMOUNT, Web3PreviewDisplayed.P_AMOUNT_E_U_R, Web3PreviewDisplayed.P_AMOUNT_DTL,
    Web3PreviewDisplayed.P_FEE_AMOUNT_E_U_R, Web3PreviewDisplayed.P_FX_FEE_AMOUNT_E_U_R,
    Web3PreviewDisplayed.P_SERVICE_FEE_AMOUNT_E_U_R, Web3PreviewDisplayed.P_MERCHANT_FEE_AMOUNT_E_U_R,
    Web3PreviewDisplayed.P_NETWORK_FEE_AMOUNT_E_U_R, Web3PreviewDisplayed.P_PAYMENT_INSTRUMENT,
    Web3PreviewDisplayed.P_INSTRUMENT_TYPE, Web3PreviewDisplayed.P_PAYMENT_INSTRUMENT_DTL,
    Web3PreviewDisplayed.P_EXCHANGE_RATE, Web3PreviewDisplayed.P_EXCHANGE_RATE_TO_FROM,
    Web3PreviewDisplayed.P_EXCHANGE_RATE_EUR_FROM, Web3PreviewDisplayed.P_TIME_TO_COMPLETE,
    Web3PreviewDisplayed.P_INSTRUMENT_ID
])
data class Web3PreviewDisplayed @JvmOverloads constructor(
    @JsonProperty(P_WEB3_SESSION_ID)
    var web3SessionId: String? = null,
    @JsonProperty(P_SOURCE)
    var source: String? = null,
    @JsonProperty(P_SOURCE_ID)
    var sourceId: String? = null,
    @JsonProperty(P_ORDER_TYPE)
    var orderType: TradeOrderType? = null,
    @JsonProperty(P_MERCHANT_ID)
    var merchantId: String? = null,
    @JsonProperty(P_MERCHANT_NAME)
    var merchantName: String? = null,
    @JsonProperty(P_CRYPTO_CURRENCY)
    var cryptoCurrency: String? = null,
    @JsonProperty(P_FROM_CURRENCY)
    var fromCurrency: String? = null,
    @JsonProperty(P_TO_CURRENCY)
    var toCurrency: String? = null,
    @JsonProperty(P_AMOUNT)
    var amount: BigDecimal? = null,
    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: BigDecimal? = null,
    @JsonProperty(P_AMOUNT_DTL)
    var amountDtl: Boolean? = null,
    @JsonProperty(P_FEE_AMOUNT_E_U_R)
    var feeAmountEUR: BigDecimal? = null,
    @JsonProperty(P_FX_FEE_AMOUNT_E_U_R)
    var fxFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(P_SERVICE_FEE_AMOUNT_E_U_R)
    var serviceFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(P_MERCHANT_FEE_AMOUNT_E_U_R)
    var merchantFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(P_NETWORK_FEE_AMOUNT_E_U_R)
    var networkFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT_DTL)
    var paymentInstrumentDtl: Boolean? = null,
    @JsonProperty(P_EXCHANGE_RATE)
    var exchangeRate: BigDecimal? = null,
    @JsonProperty(P_EXCHANGE_RATE_TO_FROM)
    var exchangeRateToFrom: BigDecimal? = null,
    @JsonProperty(P_EXCHANGE_RATE_EUR_FROM)
    var exchangeRateEurFrom: BigDecimal? = null,
    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,
): EventData {

    // These are const so they can be annotation arguments. They are also the keys that getProperty
    // and setProperty compare against, case-sensitively.
    companion object {
        /**
         * Default value of en, so every new instance carries this event name without the caller
         * setting it.
         */
        const val NAME = "Web3PreviewDisplayed"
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
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R = "fxFeeAmountEUR"
        const val P_SERVICE_FEE_AMOUNT_E_U_R = "serviceFeeAmountEUR"
        const val P_MERCHANT_FEE_AMOUNT_E_U_R = "merchantFeeAmountEUR"
        const val P_NETWORK_FEE_AMOUNT_E_U_R = "networkFeeAmountEUR"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_PAYMENT_INSTRUMENT_DTL = "paymentInstrumentDtl"
        const val P_EXCHANGE_RATE = "exchangeRate"
        const val P_EXCHANGE_RATE_TO_FROM = "exchangeRateToFrom"
        const val P_EXCHANGE_RATE_EUR_FROM = "exchangeRateEurFrom"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_INSTRUMENT_ID = "instrumentId"

        /**
         * Kotlin's setOf keeps insertion order, so iterating propertyNames yields these 25 keys in
         * this order. NAME and "en" are not included.
         */
        val PROPERTY_NAMES = setOf(
            P_WEB3_SESSION_ID,
            P_SOURCE ,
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
            P_FEE_AMOUNT_E_U_R,
            P_FX_FEE_AMOUNT_E_U_R,
            P_SERVICE_FEE_AMOUNT_E_U_R,
            P_MERCHANT_FEE_AMOUNT_E_U_R,
            P_NETWORK_FEE_AMOUNT_E_U_R,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_PAYMENT_INSTRUMENT_DTL,
            P_EXCHANGE_RATE,
            P_EXCHANGE_RATE_TO_FROM,
            P_EXCHANGE_RATE_EUR_FROM,
            P_TIME_TO_COMPLETE,
            P_INSTRUMENT_ID,
        )
    }

    // The annotation targets the backing field, and the field is written under "en". It is a var,
    // so a JSON payload with a different "en" replaces NAME when read.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Maps a key to its field value. A key outside PROPERTY_NAMES returns null, just as a known
    // key whose field is unset does, so callers cannot tell the two apart. For example, "amount"
    // returns the amount BigDecimal, but "Amount" returns null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // "en" is declared in JsonPropertyOrder but absent from PROPERTY_NAMES, so getProperty("en")
        // returns null. The event name is reachable only through the en field.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_WEB3_SESSION_ID -> web3SessionId
            P_SOURCE -> source
            P_SOURCE_ID -> sourceId
            // Returns the TradeOrderType instance itself, not its name as a string.
            P_ORDER_TYPE -> orderType
            P_MERCHANT_ID -> merchantId
            P_MERCHANT_NAME -> merchantName
            P_CRYPTO_CURRENCY -> cryptoCurrency
            P_FROM_CURRENCY -> fromCurrency
            P_TO_CURRENCY -> toCurrency
            P_AMOUNT -> amount
            P_AMOUNT_E_U_R -> amountEUR
            P_AMOUNT_DTL -> amountDtl
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
            P_SERVICE_FEE_AMOUNT_E_U_R -> serviceFeeAmountEUR
            P_MERCHANT_FEE_AMOUNT_E_U_R -> merchantFeeAmountEUR
            P_NETWORK_FEE_AMOUNT_E_U_R -> networkFeeAmountEUR
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_INSTRUMENT_TYPE -> instrumentType
            P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
            P_EXCHANGE_RATE -> exchangeRate
            P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
            P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom
            P_TIME_TO_COMPLETE -> timeToComplete
            P_INSTRUMENT_ID -> instrumentId
            else -> null
        }
    }

    // Without @get:JsonIgnore, Jackson would treat this getter as a property and write a
    // "propertyNames" entry into every event.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        // Every instance returns the same shared companion set, not a copy.
        return PROPERTY_NAMES
    }

    // Assigns a field only when the key is known, the value is non-null and the value's runtime
    // type matches the field. Anything else is dropped silently, with no error. For example,
    // setProperty("amount", BigDecimal("12.50")) sets amount, but setProperty("amount", 12.5)
    // passes a Double and leaves amount unchanged.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because null returns early, this method can never clear a field back to null. Only
        // direct assignment or the constructor can do that.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
            P_SOURCE -> if (value is String) source = value
            P_SOURCE_ID -> if (value is String) sourceId = value
            // Only a TradeOrderType value is accepted. A string such as its name is ignored.
            P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            P_MERCHANT_ID -> if (value is String) merchantId = value
            P_MERCHANT_NAME -> if (value is String) merchantName = value
            P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
            P_FROM_CURRENCY -> if (value is String) fromCurrency = value
            P_TO_CURRENCY -> if (value is String) toCurrency = value
            // The match needs a BigDecimal exactly, so Int, Long and Double values for any amount,
            // fee or rate key are all ignored.
            P_AMOUNT -> if (value is BigDecimal) amount = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            // A boxed Boolean from Java passes this check, because the `is Boolean` test matches
            // the boxed type.
            P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value
            P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
            P_FX_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) fxFeeAmountEUR = value
            P_SERVICE_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) serviceFeeAmountEUR = value
            P_MERCHANT_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) merchantFeeAmountEUR = value
            P_NETWORK_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) networkFeeAmountEUR = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
            P_PAYMENT_INSTRUMENT_DTL -> if (value is Boolean) paymentInstrumentDtl = value
            P_EXCHANGE_RATE -> if (value is BigDecimal) exchangeRate = value
            P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
            P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
            P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
            // No else branch is needed, because this when is a statement and the guard above has
            // already filtered the keys.
            P_INSTRUMENT_ID -> if (value is String) instrumentId = value
        }
    }
}
