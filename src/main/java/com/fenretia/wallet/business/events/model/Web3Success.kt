/*
 * Holds the fields of one successful Web3 order event and exposes them in two ways: as Jackson
 * JSON properties and through a name-keyed getProperty/setProperty pair from EventData. The P_
 * constants are the single source of key names, shared by the JSON annotations, the output order,
 * PROPERTY_NAMES and both accessor methods. An instance is usually built empty and then filled,
 * because every field defaults to null. setProperty writes a field only when the name is known,
 * the value is non-null and its runtime type matches; otherwise it does nothing.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes the listed names first and in this order, so "en" leads each JSON object; a new
 * property left out of this list is still written, but after all listed ones.
 */
@JsonPropertyOrder(
    "en",
    Web3Success.P_WEB3_SESSION_ID,
    Web3Success.P_SOURCE,
    Web3Success.P_SOURCE_ID,
    Web3Success.P_ORDER_TYPE,
    Web3Success.P_MERCHANT_ID,
    Web3Success.P_MERCHANT_NAME,
    Web3Success.P_CRYPTO_CURRENCY,
    Web3Success.P_FROM_CURRENCY,
    Web3Success.P_TO_CURRENCY,
    Web3Success.P_AMOUNT,
    Web3Success.P_AMOUNT_E_U_R,
    Web3Success.P_AMOUNT_DTL,
    Web3Success.P_PAYMENT_INSTRUMENT,
    Web3Success.P_INSTRUMENT_TYPE,
    Web3Success.P_PAYMENT_INSTRUMENT_DTL,
    Web3Success.P_INSTRUMENT_ID,
    Web3Success.P_EXCHANGE_RATE,
    Web3Success.P_EXCHANGE_RATE_TO_FROM,
    Web3Success.P_EXCHANGE_RATE_EUR_FROM,
    Web3Success.P_FEE_AMOUNT_E_U_R,
    Web3Success.P_FX_FEE_AMOUNT_E_U_R,
    Web3Success.P_SERVICE_FEE_AMOUNT_E_U_R,
    Web3Success.P_MERCHANT_FEE_AMOUNT_E_U_R,
    Web3Success.P_NETWORK_FEE_AMOUNT_E_U_R,
    Web3Success.P_TIME_TO_COMPLETE,
    Web3Success.P_SLIP_ID,
    Web3Success.P_STEP_NAME
)
data class Web3Success @JvmOverloads constructor(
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

    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT_DTL)
    var paymentInstrumentDtl: Boolean? = null,
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,

    @JsonProperty(P_EXCHANGE_RATE)
    var exchangeRate: BigDecimal? = null,
    @JsonProperty(P_EXCHANGE_RATE_TO_FROM)
    var exchangeRateToFrom: BigDecimal? = null,
    @JsonProperty(P_EXCHANGE_RATE_EUR_FROM)
    var exchangeRateEurFrom: BigDecimal? = null,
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
    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,

    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,

    @JsonProperty(P_STEP_NAME)
    var stepName: String? = null

) : EventData {

    companion object {
        /**
         * Becomes the initial value of en on every new instance, including copies made by copy().
         */
        const val NAME: String = "Web3Success"

        /**
         * Each constant is at once the JSON key, an entry in the property order and a
         * getProperty/setProperty key, so renaming one changes the serialized name everywhere.
         */
        const val P_WEB3_SESSION_ID: String = "web3SessionId"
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

        const val P_PAYMENT_INSTRUMENT: String = "paymentInstrument"
        const val P_INSTRUMENT_TYPE: String = "instrumentType"
        const val P_PAYMENT_INSTRUMENT_DTL: String = "paymentInstrumentDtl"
        const val P_INSTRUMENT_ID: String = "instrumentId"

        const val P_EXCHANGE_RATE: String = "exchangeRate"
        const val P_EXCHANGE_RATE_TO_FROM: String = "exchangeRateToFrom"
        const val P_EXCHANGE_RATE_EUR_FROM: String = "exchangeRateEurFrom"
        const val P_FEE_AMOUNT_E_U_R: String = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R: String = "fxFeeAmountEUR"
        const val P_SERVICE_FEE_AMOUNT_E_U_R: String = "serviceFeeAmountEUR"
        const val P_MERCHANT_FEE_AMOUNT_E_U_R: String = "merchantFeeAmountEUR"
        const val P_NETWORK_FEE_AMOUNT_E_U_R: String = "networkFeeAmountEUR"
        const val P_TIME_TO_COMPLETE: String = "timeToComplete"

        const val P_SLIP_ID: String = "slipId"

        const val P_STEP_NAME: String = "stepName"

        // Names reachable through getProperty/setProperty; "en" is not among them
        val PROPERTY_NAMES: Set<String> = setOf(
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
            P_STEP_NAME
        )
    }

    // en sits in the class body rather than the constructor, so the data-class equals, hashCode,
    // toString and copy ignore it; two events differing only in en compare equal, and copy()
    // resets en to NAME.
    @JsonProperty("en")
    override var en: String = NAME

    // Hidden from JSON so the name list is not written out as a field; every instance returns the
    // same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // Copies a value into the field named by propertyName and fails silently in every rejected
    // case, so callers get no signal that a write was dropped.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because a null value is skipped, this method cannot clear a field back to null; assign
        // the property directly for that.
        if (propertyName in PROPERTY_NAMES && value != null) {
            when (propertyName) {
                // The is-check decides whether the write happens: a value of another type is
                // dropped without an error.
                P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
                P_SOURCE -> if (value is String) source = value
                P_SOURCE_ID -> if (value is String) sourceId = value
                // Only an actual TradeOrderType instance is accepted; a String holding its name is
                // ignored.
                P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
                P_MERCHANT_ID -> if (value is String) merchantId = value
                P_MERCHANT_NAME -> if (value is String) merchantName = value

                P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
                P_FROM_CURRENCY -> if (value is String) fromCurrency = value
                P_TO_CURRENCY -> if (value is String) toCurrency = value
                // Numbers must already be BigDecimal: setProperty("amount", 10) passes an Int and
                // leaves amount unchanged, while BigDecimal("10") is stored. The same holds for
                // every BigDecimal field below.
                P_AMOUNT -> if (value is BigDecimal) amount = value
                P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
                // Only a Boolean is accepted here; the String "true" is ignored.
                P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value

                P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
                P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
                P_PAYMENT_INSTRUMENT_DTL -> if (value is Boolean) paymentInstrumentDtl = value
                P_INSTRUMENT_ID -> if (value is String) instrumentId = value

                P_EXCHANGE_RATE -> if (value is BigDecimal) exchangeRate = value
                P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
                P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
                P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
                P_FX_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) fxFeeAmountEUR = value
                P_SERVICE_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) serviceFeeAmountEUR = value
                P_MERCHANT_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) merchantFeeAmountEUR = value
                P_NETWORK_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) networkFeeAmountEUR = value
                // timeToComplete is kept as a String, so a numeric duration is rejected unless
                // converted to text first.
                P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value

                P_SLIP_ID -> if (value is String) slipId = value

                // Each name in PROPERTY_NAMES has one branch in this when, matching the list in
                // getProperty; a new field needs a constant, a set entry, a branch here and a
                // branch there.
                P_STEP_NAME -> if (value is String) stepName = value
            }
        }
    }

    // Returns the current value of the named field, typed as Any?; null means an unknown name or a
    // field that is unset, and the caller cannot tell which.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? =
        if (propertyName !in PROPERTY_NAMES) null else when (propertyName) {
            P_WEB3_SESSION_ID -> web3SessionId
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

            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_INSTRUMENT_TYPE -> instrumentType
            P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
            P_INSTRUMENT_ID -> instrumentId

            P_EXCHANGE_RATE -> exchangeRate
            P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
            P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
            P_SERVICE_FEE_AMOUNT_E_U_R -> serviceFeeAmountEUR
            P_MERCHANT_FEE_AMOUNT_E_U_R -> merchantFeeAmountEUR
            P_NETWORK_FEE_AMOUNT_E_U_R -> networkFeeAmountEUR
            P_TIME_TO_COMPLETE -> timeToComplete

            P_SLIP_ID -> slipId

            P_STEP_NAME -> stepName

            else -> null
        }
}
