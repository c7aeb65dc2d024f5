/*
 * Defines the event payload that carries a slip id, together with the order, merchant, currency,
 * amount, exchange-rate, fee and timing details around it, and maps it to and from JSON through
 * Jackson. Each payload property is a nullable, mutable constructor field whose JSON key is a
 * constant in the companion object. The same constants drive the JSON key order, the name-based
 * getProperty/setProperty accessors and the PROPERTY_NAMES set, so the four stay aligned only
 * while every constant is listed in each place. The fixed field "en" holds the event name and sits
 * outside that name-based access.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Serialized JSON always starts with "en" and then lists the payload keys in constructor order,
 * ending with slipId, whatever order the properties are declared or set in.
 */
@JsonPropertyOrder(
    value = [
        "en", Web3SlipIdGenerated.P_WEB3_SESSION_ID,
        Web3SlipIdGenerated.P_SOURCE, Web3SlipIdGenerated.P_SOURCE_ID,
        Web3SlipIdGenerated.P_ORDER_TYPE, Web3SlipIdGenerated.P_MERCHANT_ID,
        Web3SlipIdGenerated.P_MERCHANT_NAME, Web3SlipIdGenerated.P_CRYPTO_CURRENCY,
        Web3SlipIdGenerated.P_FROM_CURRENCY, Web3SlipIdGenerated.P_TO_CURRENCY,
        Web3SlipIdGenerated.P_AMOUNT, Web3SlipIdGenerated.P_AMOUNT_E_U_R,
        Web3SlipIdGenerated.P_AMOUNT_DTL, Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT,
        Web3SlipIdGenerated.P_INSTRUMENT_TYPE, Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT_DTL,
        Web3SlipIdGenerated.P_INSTRUMENT_ID, Web3SlipIdGenerated.P_EXCHANGE_RATE,
        Web3SlipIdGenerated.P_EXCHANGE_RATE_TO_FROM, Web3SlipIdGenerated.P_EXCHANGE_RATE_EUR_FROM,
        Web3SlipIdGenerated.P_FEE_AMOUNT_E_U_R, Web3SlipIdGenerated.P_FX_FEE_AMOUNT_E_U_R,
        Web3SlipIdGenerated.P_SERVICE_FEE_AMOUNT_E_U_R, Web3SlipIdGenerated.P_MERCHANT_FEE_AMOUNT_E_U_R,
        Web3SlipIdGenerated.P_NETWORK_FEE_AMOUNT_E_U_R, Web3SlipIdGenerated.P_TIME_TO_COMPLETE,
        Web3SlipIdGenerated.P_SLIP_ID
    ]
)
data class Web3SlipIdGenerated @JvmOverloads constructor(
    @JsonProperty(Web3SlipIdGenerated.P_WEB3_SESSION_ID) var web3SessionId: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_SOURCE) var source: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_SOURCE_ID) var sourceId: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_ORDER_TYPE) var orderType: TradeOrderType? = null,
    @JsonProperty(Web3SlipIdGenerated.P_MERCHANT_ID) var merchantId: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_MERCHANT_NAME) var merchantName: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_CRYPTO_CURRENCY) var cryptoCurrency: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_FROM_CURRENCY) var fromCurrency: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_TO_CURRENCY) var toCurrency: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_AMOUNT) var amount: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_AMOUNT_E_U_R) var amountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_AMOUNT_DTL) var amountDtl: Boolean? = null,
    @JsonProperty(Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_INSTRUMENT_TYPE) var instrumentType: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT_DTL) var paymentInstrumentDtl: Boolean? = null,
    @JsonProperty(Web3SlipIdGenerated.P_INSTRUMENT_ID) var instrumentId: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_EXCHANGE_RATE) var exchangeRate: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_EXCHANGE_RATE_TO_FROM) var exchangeRateToFrom: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_EXCHANGE_RATE_EUR_FROM) var exchangeRateEurFrom: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_FEE_AMOUNT_E_U_R) var feeAmountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_FX_FEE_AMOUNT_E_U_R) var fxFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_SERVICE_FEE_AMOUNT_E_U_R) var serviceFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_MERCHANT_FEE_AMOUNT_E_U_R) var merchantFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_NETWORK_FEE_AMOUNT_E_U_R) var networkFeeAmountEUR: BigDecimal? = null,
    @JsonProperty(Web3SlipIdGenerated.P_TIME_TO_COMPLETE) var timeToComplete: String? = null,
    @JsonProperty(Web3SlipIdGenerated.P_SLIP_ID) var slipId: String? = null,
) : EventData {
    // Starts as NAME for every instance, but as a var with a JSON key it can be replaced when a
    // document is read. It is not in PROPERTY_NAMES, so getProperty and setProperty never read or
    // change it.
    @JsonProperty("en")
    override var en: String = NAME

    // Looks the name up in PROPERTY_NAMES first and then picks the matching field in the when. An
    // unknown name and a known but unset field both return null, so callers cannot tell them
    // apart: getProperty("amount") returns the amount, while getProperty("en") returns null.
    @JsonIgnore
    override fun getProperty(propertyName: kotlin.String): kotlin.Any? = if (propertyName in PROPERTY_NAMES) {
        when (propertyName) {
            Web3SlipIdGenerated.P_WEB3_SESSION_ID -> web3SessionId
            Web3SlipIdGenerated.P_SOURCE -> source
            Web3SlipIdGenerated.P_SOURCE_ID -> sourceId
            Web3SlipIdGenerated.P_ORDER_TYPE -> orderType
            Web3SlipIdGenerated.P_MERCHANT_ID -> merchantId
            Web3SlipIdGenerated.P_MERCHANT_NAME -> merchantName
            Web3SlipIdGenerated.P_CRYPTO_CURRENCY -> cryptoCurrency
            Web3SlipIdGenerated.P_FROM_CURRENCY -> fromCurrency
            Web3SlipIdGenerated.P_TO_CURRENCY -> toCurrency
            Web3SlipIdGenerated.P_AMOUNT -> amount
            Web3SlipIdGenerated.P_AMOUNT_E_U_R -> amountEUR
            Web3SlipIdGenerated.P_AMOUNT_DTL -> amountDtl
            Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT -> paymentInstrument
            Web3SlipIdGenerated.P_INSTRUMENT_TYPE -> instrumentType
            Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
            Web3SlipIdGenerated.P_INSTRUMENT_ID -> instrumentId
            Web3SlipIdGenerated.P_EXCHANGE_RATE -> exchangeRate
            Web3SlipIdGenerated.P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
            Web3SlipIdGenerated.P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom
            Web3SlipIdGenerated.P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            Web3SlipIdGenerated.P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
            Web3SlipIdGenerated.P_SERVICE_FEE_AMOUNT_E_U_R -> serviceFeeAmountEUR
            Web3SlipIdGenerated.P_MERCHANT_FEE_AMOUNT_E_U_R -> merchantFeeAmountEUR
            Web3SlipIdGenerated.P_NETWORK_FEE_AMOUNT_E_U_R -> networkFeeAmountEUR
            Web3SlipIdGenerated.P_TIME_TO_COMPLETE -> timeToComplete
            Web3SlipIdGenerated.P_SLIP_ID -> slipId
            else -> null
        }
    } else null
    // Hands out the shared companion set rather than building a new one per call; @get:JsonIgnore
    // keeps it out of the serialized JSON.
    @get:JsonIgnore
    override val propertyNames: Set<kotlin.String> get() = PROPERTY_NAMES
    // Fails silently in three ways: an unknown name, a null value or a value of the wrong runtime
    // type leaves the field unchanged. For example, setProperty("amount", 5) does nothing because
    // an Int is not a BigDecimal, while setProperty("amount", BigDecimal("5")) stores it.
    @JsonIgnore
    override fun setProperty(propertyName: kotlin.String, value: kotlin.Any?) {
        val firstCondition = propertyName !in PROPERTY_NAMES
        val secondCondition = value == null
        // Because null is rejected here, a field can only be cleared through direct property
        // assignment or the constructor, never through this method.
        if (firstCondition || secondCondition) {
            return
        }

        // Used as a statement without an else, so a name in PROPERTY_NAMES with no branch here
        // would be dropped silently instead of failing to compile.
        when (propertyName) {
            Web3SlipIdGenerated.P_WEB3_SESSION_ID -> if (value is kotlin.String) web3SessionId = value
            Web3SlipIdGenerated.P_SOURCE -> if (value is kotlin.String) source = value
            Web3SlipIdGenerated.P_SOURCE_ID -> if (value is kotlin.String) sourceId = value
            // Needs a TradeOrderType instance; a String holding an order-type name is not
            // converted and is ignored.
            Web3SlipIdGenerated.P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            Web3SlipIdGenerated.P_MERCHANT_ID -> if (value is kotlin.String) merchantId = value
            Web3SlipIdGenerated.P_MERCHANT_NAME -> if (value is kotlin.String) merchantName = value
            Web3SlipIdGenerated.P_CRYPTO_CURRENCY -> if (value is kotlin.String) cryptoCurrency = value
            Web3SlipIdGenerated.P_FROM_CURRENCY -> if (value is kotlin.String) fromCurrency = value
            Web3SlipIdGenerated.P_TO_CURRENCY -> if (value is kotlin.String) toCurrency = value
            // Amount, rate and fee fields take only BigDecimal, so Double or Long values coming
            // from a generic map are dropped instead of widened.
            Web3SlipIdGenerated.P_AMOUNT -> if (value is BigDecimal) amount = value
            Web3SlipIdGenerated.P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            // The two *Dtl flags accept only a Boolean; a "true" string is not parsed.
            Web3SlipIdGenerated.P_AMOUNT_DTL -> if (value is kotlin.Boolean) amountDtl = value
            Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT -> if (value is kotlin.String) paymentInstrument = value
            Web3SlipIdGenerated.P_INSTRUMENT_TYPE -> if (value is kotlin.String) instrumentType = value
            Web3SlipIdGenerated.P_PAYMENT_INSTRUMENT_DTL -> if (value is kotlin.Boolean) paymentInstrumentDtl = value
            Web3SlipIdGenerated.P_INSTRUMENT_ID -> if (value is kotlin.String) instrumentId = value
            Web3SlipIdGenerated.P_EXCHANGE_RATE -> if (value is BigDecimal) exchangeRate = value
            Web3SlipIdGenerated.P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
            Web3SlipIdGenerated.P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
            Web3SlipIdGenerated.P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
            Web3SlipIdGenerated.P_FX_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) fxFeeAmountEUR = value
            Web3SlipIdGenerated.P_SERVICE_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) serviceFeeAmountEUR = value
            Web3SlipIdGenerated.P_MERCHANT_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) merchantFeeAmountEUR = value
            Web3SlipIdGenerated.P_NETWORK_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) networkFeeAmountEUR = value
            Web3SlipIdGenerated.P_TIME_TO_COMPLETE -> if (value is kotlin.String) timeToComplete = value
            Web3SlipIdGenerated.P_SLIP_ID -> if (value is kotlin.String) slipId = value
        }
    }
    // These constants are the single source of the JSON keys, the @JsonPropertyOrder entries and
    // the accessor names, so renaming one changes the wire format.
    companion object {
        /**
         * Event name assigned to en on each new instance and on every copy.
         */
        const val NAME = "Web3SlipIdGenerated"
        /**
         * Each key string matches its Kotlin property name, so the JSON field and the property
         * share one name.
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
        const val P_SLIP_ID = "slipId"
        /**
         * Holds all 26 payload keys and excludes "en"; setOf keeps insertion order, so iteration
         * follows constructor order. A new field needs its constant, constructor parameter, entry
         * here, both when branches and an entry in the order annotation, or it is serialized but
         * unreachable by name.
         */
        val PROPERTY_NAMES: Set<kotlin.String> = setOf(
            P_WEB3_SESSION_ID,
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
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_PAYMENT_INSTRUMENT_DTL,
            P_INSTRUMENT_ID,
            P_EXCHANGE_RATE,
            P_EXCHANGE_RATE_TO_FROM,
            P_EXCHANGE_RATE_EUR_FROM,
            P_FEE_AMOUNT_E_U_R,
            P_FX_FEE_AMOUNT_E_U_R,
            P_SERVICE_FEE_AMOUNT_E_U_R,
            P_MERCHANT_FEE_AMOUNT_E_U_R,
            P_NETWORK_FEE_AMOUNT_E_U_R,
            P_TIME_TO_COMPLETE,
            P_SLIP_ID,
        )
    }
}
