/*
 * Holds the values of one Web3OrderPageLanding event and exposes them two ways: as a JSON object
 * through Jackson annotations, and by string name through the EventData methods getProperty and
 * setProperty. Every payload field is a nullable var that defaults to null, so a caller can build
 * an empty instance and fill it in later. The companion's P_ constants, PROPERTY_NAMES and both
 * when blocks all key on the same names, which match the JSON names. A new field needs a
 * constructor parameter, an entry in the order list, a constant, a set entry and a branch in each
 * when before it can be reached both ways.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the JSON key order: the event name "en" comes first, then the fields in constructor order.
 * A property left out of this list is still written, but Jackson places it after the listed ones.
 */
@JsonPropertyOrder(
    "en", "web3SessionId", "source", "sourceId", "orderType", "merchantId", "merchantName", "cryptoCurrency",
    "fromCurrency", "toCurrency", "amount", "amountEUR", "feeAmountEUR", "fxFeeAmountEUR", "serviceFeeAmountEUR",
    "merchantFeeAmountEUR", "networkFeeAmountEUR", "paymentInstrument", "instrumentType", "exchangeRate",
    "exchangeRateToFrom", "exchangeRateEurFrom", "paymentInstrumentDtl", "hasActiveInstrument", "depositOptions",
    "depositOptionsRecommended", "depositOptionsSaved", "amountDtl", "acceptedBalanceEUR",
    "isAcceptedBalanceSufficient", "isAcceptedBalanceSameCurrencySufficient", "maxAmount", "maxAmountEUR",
    "minAmount", "minAmountEUR", "timeToComplete", "feePCT"
)
data class Web3OrderPageLanding @JvmOverloads constructor(

    @JsonProperty("web3SessionId")
    var web3SessionId: String? = null,
    @JsonProperty("source")
    var source: String? = null,
    @JsonProperty("sourceId")
    var sourceId: String? = null,
    @JsonProperty("orderType")
    var orderType: TradeOrderType? = null,
    @JsonProperty("merchantId")
    var merchantId: String? = null,
    @JsonProperty("merchantName")
    var merchantName: String? = null,
    @JsonProperty("cryptoCurrency")
    var cryptoCurrency: String? = null,
    @JsonProperty("fromCurrency")
    var fromCurrency: String? = null,
    @JsonProperty("toCurrency")
    var toCurrency: String? = null,
    @JsonProperty("amount")
    var amount: BigDecimal? = null,
    @JsonProperty("amountEUR")
    var amountEUR: BigDecimal? = null,
    @JsonProperty("feeAmountEUR")
    var feeAmountEUR: BigDecimal? = null,
    @JsonProperty("fxFeeAmountEUR")
    var fxFeeAmountEUR: BigDecimal? = null,
    @JsonProperty("serviceFeeAmountEUR")
    var serviceFeeAmountEUR: BigDecimal? = null,
    @JsonProperty("merchantFeeAmountEUR")
    var merchantFeeAmountEUR: BigDecimal? = null,
    @JsonProperty("networkFeeAmountEUR")
    var networkFeeAmountEUR: BigDecimal? = null,
    @JsonProperty("paymentInstrument")
    var paymentInstrument: String? = null,
    @JsonProperty("instrumentType")
    var instrumentType: String? = null,
    @JsonProperty("exchangeRate")
    var exchangeRate: BigDecimal? = null,
    @JsonProperty("exchangeRateToFrom")
    var exchangeRateToFrom: BigDecimal? = null,
    @JsonProperty("exchangeRateEurFrom")
    var exchangeRateEurFrom: BigDecimal? = null,
    @JsonProperty("paymentInstrumentDtl")
    var paymentInstrumentDtl: Boolean? = null,
    @JsonProperty("hasActiveInstrument")
    var hasActiveInstrument: Boolean? = null,
    @JsonProperty("depositOptions")
    var depositOptions: List<String>? = null,
    @JsonProperty("depositOptionsRecommended")
    var depositOptionsRecommended: List<String>? = null,
    @JsonProperty("depositOptionsSaved")
    var depositOptionsSaved: List<String>? = null,
    @JsonProperty("amountDtl")
    var amountDtl: Boolean? = null,
    @JsonProperty("acceptedBalanceEUR")
    var acceptedBalanceEUR: BigDecimal? = null,
    @JsonProperty("isAcceptedBalanceSufficient")
    var isAcceptedBalanceSufficient: Boolean? = null,
    @JsonProperty("isAcceptedBalanceSameCurrencySufficient")
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,
    @JsonProperty("maxAmount")
    var maxAmount: BigDecimal? = null,
    @JsonProperty("maxAmountEUR")
    var maxAmountEUR: BigDecimal? = null,
    @JsonProperty("minAmount")
    var minAmount: BigDecimal? = null,
    @JsonProperty("minAmountEUR")
    var minAmountEUR: BigDecimal? = null,
    @JsonProperty("timeToComplete")
    var timeToComplete: String? = null,
    @JsonProperty("feePCT")
    var feePCT: BigDecimal? = null,

    ) : EventData {

    // Set to NAME on each new instance and written as the "en" key. It is not in PROPERTY_NAMES,
    // so getProperty("en") returns null and setProperty("en", ...) does nothing.
    @field:JsonProperty("en")
    override var en = NAME

    // Returns the one read-only companion set itself for every instance, not a copy.
    // @get:JsonIgnore keeps it out of the serialized JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() {
        return PROPERTY_NAMES
    }

    // Looks a field up by its exact, case-sensitive name. For example, getProperty("amountEUR")
    // returns the amountEUR value, while getProperty("AmountEUR") or any unknown name returns
    // null. A caller cannot tell that null apart from a known field that is still unset.
    @JsonIgnore
    override fun getProperty(propertyName: String) : Any? {
        // Rejects names outside PROPERTY_NAMES before the when runs, so a branch whose name is
        // missing from the set can never be reached.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each branch returns the stored field as is, so a list field comes back as the same List
        // instance that was set. The else branch is reached only for a name that is in the set but
        // has no branch here.
        return when (propertyName) {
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
            P_FEE_AMOUNT_E_U_R -> feeAmountEUR
            P_FX_FEE_AMOUNT_E_U_R -> fxFeeAmountEUR
            P_SERVICE_FEE_AMOUNT_E_U_R -> serviceFeeAmountEUR
            P_MERCHANT_FEE_AMOUNT_E_U_R -> merchantFeeAmountEUR
            P_NETWORK_FEE_AMOUNT_E_U_R -> networkFeeAmountEUR
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_INSTRUMENT_TYPE -> instrumentType
            P_EXCHANGE_RATE -> exchangeRate
            P_EXCHANGE_RATE_TO_FROM -> exchangeRateToFrom
            P_EXCHANGE_RATE_EUR_FROM -> exchangeRateEurFrom
            P_PAYMENT_INSTRUMENT_DTL -> paymentInstrumentDtl
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_DEPOSIT_OPTIONS -> depositOptions
            P_DEPOSIT_OPTIONS_RECOMMENDED -> depositOptionsRecommended
            P_DEPOSIT_OPTIONS_SAVED -> depositOptionsSaved
            P_AMOUNT_DTL -> amountDtl
            P_ACCEPTED_BALANCE_E_U_R -> acceptedBalanceEUR
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> isAcceptedBalanceSufficient
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> isAcceptedBalanceSameCurrencySufficient
            P_MAX_AMOUNT -> maxAmount
            P_MAX_AMOUNT_E_U_R -> maxAmountEUR
            P_MIN_AMOUNT -> minAmount
            P_MIN_AMOUNT_E_U_R -> minAmountEUR
            P_TIME_TO_COMPLETE -> timeToComplete
            P_FEE_P_C_T -> feePCT

            else -> null
        }
    }

    // Values of a wrong type are ignored and leave the property unchanged.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so setProperty can never clear a field; assign it directly,
        // for example amount = null, to reset it. An unknown name is also dropped here without any
        // error.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        when (propertyName) {
            P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
            P_SOURCE -> if (value is String) source = value
            P_SOURCE_ID -> if (value is String) sourceId = value
            // Only a TradeOrderType instance is accepted here; a String for the same order type is
            // ignored and orderType keeps its value.
            P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            P_MERCHANT_ID -> if (value is String) merchantId = value
            P_MERCHANT_NAME -> if (value is String) merchantName = value
            P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
            P_FROM_CURRENCY -> if (value is String) fromCurrency = value
            P_TO_CURRENCY -> if (value is String) toCurrency = value
            // The check is on the value's runtime class. setProperty("amount",
            // BigDecimal("12.50")) stores 12.50. setProperty("amount", 12.5) passes a Double and
            // setProperty("amount", 5) passes an Int, so in both cases amount keeps its previous
            // value.
            P_AMOUNT -> if (value is BigDecimal) amount = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            P_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) feeAmountEUR = value
            P_FX_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) fxFeeAmountEUR = value
            P_SERVICE_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) serviceFeeAmountEUR = value
            P_MERCHANT_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) merchantFeeAmountEUR = value
            P_NETWORK_FEE_AMOUNT_E_U_R -> if (value is BigDecimal) networkFeeAmountEUR = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
            P_EXCHANGE_RATE -> if (value is BigDecimal) exchangeRate = value
            P_EXCHANGE_RATE_TO_FROM -> if (value is BigDecimal) exchangeRateToFrom = value
            P_EXCHANGE_RATE_EUR_FROM -> if (value is BigDecimal) exchangeRateEurFrom = value
            P_PAYMENT_INSTRUMENT_DTL -> if (value is Boolean) paymentInstrumentDtl = value
            P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) hasActiveInstrument = value
            // Only checks that the value is a List; its elements are not inspected, so the field
            // holds whatever elements the caller passed, typed as List<String>. The list is stored
            // by reference, so later changes to a mutable list passed in show up in this field.
            P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
            P_DEPOSIT_OPTIONS_RECOMMENDED -> if (value is List<*>) depositOptionsRecommended = value as List<String>
            P_DEPOSIT_OPTIONS_SAVED -> if (value is List<*>) depositOptionsSaved = value as List<String>
            P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value
            P_ACCEPTED_BALANCE_E_U_R -> if (value is BigDecimal) acceptedBalanceEUR = value
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> if (value is Boolean) isAcceptedBalanceSufficient = value
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
            P_MAX_AMOUNT -> if (value is BigDecimal) maxAmount = value
            P_MAX_AMOUNT_E_U_R -> if (value is BigDecimal) maxAmountEUR = value
            P_MIN_AMOUNT -> if (value is BigDecimal) minAmount = value
            P_MIN_AMOUNT_E_U_R -> if (value is BigDecimal) minAmountEUR = value
            P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
            P_FEE_P_C_T -> if (value is BigDecimal) feePCT = value
        }
    }

    // Holds names shared by all instances: the event name and the property keys that getProperty,
    // setProperty and propertyNames use.
    companion object {
        /**
         * Copied into en when each instance is created and serialized as the event's "en" value.
         */
        const val NAME = "Web3OrderPageLanding"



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
        const val P_FEE_AMOUNT_E_U_R = "feeAmountEUR"
        const val P_FX_FEE_AMOUNT_E_U_R = "fxFeeAmountEUR"
        const val P_SERVICE_FEE_AMOUNT_E_U_R = "serviceFeeAmountEUR"
        const val P_MERCHANT_FEE_AMOUNT_E_U_R = "merchantFeeAmountEUR"
        const val P_NETWORK_FEE_AMOUNT_E_U_R = "networkFeeAmountEUR"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_EXCHANGE_RATE = "exchangeRate"
        const val P_EXCHANGE_RATE_TO_FROM = "exchangeRateToFrom"
        const val P_EXCHANGE_RATE_EUR_FROM = "exchangeRateEurFrom"
        const val P_PAYMENT_INSTRUMENT_DTL = "paymentInstrumentDtl"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_DEPOSIT_OPTIONS_RECOMMENDED = "depositOptionsRecommended"
        const val P_DEPOSIT_OPTIONS_SAVED = "depositOptionsSaved"
        const val P_AMOUNT_DTL = "amountDtl"
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
        const val P_MAX_AMOUNT = "maxAmount"
        const val P_MAX_AMOUNT_E_U_R = "maxAmountEUR"
        const val P_MIN_AMOUNT = "minAmount"
        const val P_MIN_AMOUNT_E_U_R = "minAmountEUR"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_FEE_P_C_T = "feePCT"
        
        /**
         * Acts as the gate for getProperty and setProperty: both ignore any name left out of this
         * set, even when a when branch exists for it. It holds 36 keys, one per constructor
         * parameter, and en is not among them. setOf keeps insertion order, so iterating
         * propertyNames yields the keys in this order.
         */
        val PROPERTY_NAMES = setOf(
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
                P_FEE_AMOUNT_E_U_R,
                P_FX_FEE_AMOUNT_E_U_R,
                P_SERVICE_FEE_AMOUNT_E_U_R,
                P_MERCHANT_FEE_AMOUNT_E_U_R,
                P_NETWORK_FEE_AMOUNT_E_U_R,
                P_PAYMENT_INSTRUMENT,
                P_INSTRUMENT_TYPE,
                P_EXCHANGE_RATE,
                P_EXCHANGE_RATE_TO_FROM,
                P_EXCHANGE_RATE_EUR_FROM,
                P_PAYMENT_INSTRUMENT_DTL,
                P_HAS_ACTIVE_INSTRUMENT,
                P_DEPOSIT_OPTIONS,
                P_DEPOSIT_OPTIONS_RECOMMENDED,
                P_DEPOSIT_OPTIONS_SAVED,
                P_AMOUNT_DTL,
                P_ACCEPTED_BALANCE_E_U_R,
                P_IS_ACCEPTED_BALANCE_SUFFICIENT,
                P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
                P_MAX_AMOUNT,
                P_MAX_AMOUNT_E_U_R,
                P_MIN_AMOUNT,
                P_MIN_AMOUNT_E_U_R,
                P_TIME_TO_COMPLETE,
                P_FEE_P_C_T,
        )
    }
}
