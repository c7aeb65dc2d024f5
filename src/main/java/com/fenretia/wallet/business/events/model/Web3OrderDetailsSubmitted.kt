/*
 * Carries one event's payload as 37 nullable, mutable properties plus an event name. It exposes
 * them both to Jackson JSON binding and to name-based access through the EventData members
 * propertyNames, getProperty and setProperty. Each property's JSON key is a string constant in the
 * companion object. That constant labels the constructor parameter, sets its place in the output
 * order, joins the PROPERTY_NAMES set and selects a branch in each of the two when blocks, so
 * adding or renaming a property means changing all of these together. PROPERTY_NAMES gates both
 * accessors, so a name missing from it is treated as unknown even if a field exists.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the key order of serialized JSON: the event name key comes first, then the 37 properties
 * in the same order as the constructor. Keys left out of this list would still be written, but
 * after the listed ones, so a new property should be added here in its intended position.
 */
@JsonPropertyOrder(
    "en",
    Web3OrderDetailsSubmitted.P_WEB3_SESSION_ID,
    Web3OrderDetailsSubmitted.P_SOURCE,
    Web3OrderDetailsSubmitted.P_SOURCE_ID,
    Web3OrderDetailsSubmitted.P_ORDER_TYPE,
    Web3OrderDetailsSubmitted.P_MERCHANT_ID,
    Web3OrderDetailsSubmitted.P_MERCHANT_NAME,
    Web3OrderDetailsSubmitted.P_CRYPTO_CURRENCY,
    Web3OrderDetailsSubmitted.P_FROM_CURRENCY,
    Web3OrderDetailsSubmitted.P_TO_CURRENCY,
    Web3OrderDetailsSubmitted.P_AMOUNT,
    Web3OrderDetailsSubmitted.P_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_AMOUNT_DTL,
    Web3OrderDetailsSubmitted.P_ACCEPTED_BALANCE_E_U_R,
    Web3OrderDetailsSubmitted.P_IS_ACCEPTED_BALANCE_SUFFICIENT,
    Web3OrderDetailsSubmitted.P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
    Web3OrderDetailsSubmitted.P_FEE_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_FX_FEE_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_SERVICE_FEE_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_MERCHANT_FEE_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_NETWORK_FEE_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_PAYMENT_INSTRUMENT,
    Web3OrderDetailsSubmitted.P_INSTRUMENT_TYPE,
    Web3OrderDetailsSubmitted.P_PAYMENT_INSTRUMENT_DTL,
    Web3OrderDetailsSubmitted.P_EXCHANGE_RATE,
    Web3OrderDetailsSubmitted.P_EXCHANGE_RATE_TO_FROM,
    Web3OrderDetailsSubmitted.P_EXCHANGE_RATE_EUR_FROM,
    Web3OrderDetailsSubmitted.P_HAS_ACTIVE_INSTRUMENT,
    Web3OrderDetailsSubmitted.P_INSTRUMENT_ID,
    Web3OrderDetailsSubmitted.P_DEPOSIT_OPTIONS,
    Web3OrderDetailsSubmitted.P_DEPOSIT_OPTIONS_RECOMMENDED,
    Web3OrderDetailsSubmitted.P_DEPOSIT_OPTIONS_SAVED,
    Web3OrderDetailsSubmitted.P_MAX_AMOUNT,
    Web3OrderDetailsSubmitted.P_MAX_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_MIN_AMOUNT,
    Web3OrderDetailsSubmitted.P_MIN_AMOUNT_E_U_R,
    Web3OrderDetailsSubmitted.P_TIME_TO_COMPLETE,
    Web3OrderDetailsSubmitted.P_FEE_P_C_T
)
data class Web3OrderDetailsSubmitted @JvmOverloads constructor(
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

    @JsonProperty(P_ACCEPTED_BALANCE_E_U_R)
    var acceptedBalanceEUR: BigDecimal? = null,

    @JsonProperty(P_IS_ACCEPTED_BALANCE_SUFFICIENT)
    var isAcceptedBalanceSufficient: Boolean? = null,

    @JsonProperty(P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT)
    var isAcceptedBalanceSameCurrencySufficient: Boolean? = null,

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

    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,

    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,

    @JsonProperty(P_DEPOSIT_OPTIONS)
    var depositOptions: List<String>? = null,

    @JsonProperty(P_DEPOSIT_OPTIONS_RECOMMENDED)
    var depositOptionsRecommended: List<String>? = null,

    @JsonProperty(P_DEPOSIT_OPTIONS_SAVED)
    var depositOptionsSaved: List<String>? = null,

    @JsonProperty(P_MAX_AMOUNT)
    var maxAmount: BigDecimal? = null,

    @JsonProperty(P_MAX_AMOUNT_E_U_R)
    var maxAmountEUR: BigDecimal? = null,

    @JsonProperty(P_MIN_AMOUNT)
    var minAmount: BigDecimal? = null,

    @JsonProperty(P_MIN_AMOUNT_E_U_R)
    var minAmountEUR: BigDecimal? = null,

    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,

    @JsonProperty(P_FEE_P_C_T)
    var feePCT: BigDecimal? = null
) : EventData {
    // "en" appears in @JsonPropertyOrder but not in PROPERTY_NAMES, so getProperty and setProperty
    // both treat it as unknown and it is reached only through this field. It starts as NAME.
    // Because it is declared in the body, it is left out of equals, hashCode, toString and copy.
    @field:JsonProperty("en")
    override var en: String = NAME

    // Marked @JsonIgnore on the getter so the set is not written as a JSON field; every instance
    // returns the same companion set, which is also the whitelist checked by getProperty and
    // setProperty.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Reads a property by its name; unknown names give null
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // The guard runs before the when, so an unknown name and a known but unset property both
        // yield null. A caller cannot tell them apart from the result alone; checking
        // propertyNames first distinguishes them.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // Each branch returns the current field value as it is, typed as Any?. For example, after
        // amountEUR = BigDecimal("12.50"), getProperty("amountEUR") returns that BigDecimal, while
        // getProperty("amount") returns null if amount was never set. The else branch is reached
        // only if a name is in PROPERTY_NAMES but has no branch here.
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
            P_AMOUNT_DTL -> amountDtl
            P_ACCEPTED_BALANCE_E_U_R -> acceptedBalanceEUR
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> isAcceptedBalanceSufficient
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT -> isAcceptedBalanceSameCurrencySufficient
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
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_INSTRUMENT_ID -> instrumentId
            P_DEPOSIT_OPTIONS -> depositOptions
            P_DEPOSIT_OPTIONS_RECOMMENDED -> depositOptionsRecommended
            P_DEPOSIT_OPTIONS_SAVED -> depositOptionsSaved
            P_MAX_AMOUNT -> maxAmount
            P_MAX_AMOUNT_E_U_R -> maxAmountEUR
            P_MIN_AMOUNT -> minAmount
            P_MIN_AMOUNT_E_U_R -> minAmountEUR
            P_TIME_TO_COMPLETE -> timeToComplete
            P_FEE_P_C_T -> feePCT
            else -> null
        }
    }

    // Writes a property by its name; null values and values of the wrong type are ignored
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // Because a null value returns early, setProperty can set a field but never clear it;
        // assign the property directly, e.g. amount = null, to reset it. Unknown names are dropped
        // with no error or log.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // Each branch assigns only when the runtime type matches the field's type, and a mismatch
        // is a silent no-op. For example, setProperty("amount", 10) leaves amount unchanged
        // because an Int is not a BigDecimal, whereas BigDecimal("10") is stored.
        when (propertyName) {
            P_WEB3_SESSION_ID -> if (value is String) web3SessionId = value
            P_SOURCE -> if (value is String) source = value
            P_SOURCE_ID -> if (value is String) sourceId = value
            // Accepts only a TradeOrderType instance; a String holding its name fails the is check
            // and is ignored.
            P_ORDER_TYPE -> if (value is TradeOrderType) orderType = value
            P_MERCHANT_ID -> if (value is String) merchantId = value
            P_MERCHANT_NAME -> if (value is String) merchantName = value
            P_CRYPTO_CURRENCY -> if (value is String) cryptoCurrency = value
            P_FROM_CURRENCY -> if (value is String) fromCurrency = value
            P_TO_CURRENCY -> if (value is String) toCurrency = value
            P_AMOUNT -> if (value is BigDecimal) amount = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            // Boolean fields match only boxed Boolean values, so the strings "true" or "false" are
            // ignored rather than parsed.
            P_AMOUNT_DTL -> if (value is Boolean) amountDtl = value
            P_ACCEPTED_BALANCE_E_U_R -> if (value is BigDecimal) acceptedBalanceEUR = value
            P_IS_ACCEPTED_BALANCE_SUFFICIENT -> if (value is Boolean) isAcceptedBalanceSufficient = value
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT ->
                if (value is Boolean) isAcceptedBalanceSameCurrencySufficient = value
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
            P_HAS_ACTIVE_INSTRUMENT -> if (value is Boolean) hasActiveInstrument = value
            P_INSTRUMENT_ID -> if (value is String) instrumentId = value
            // Only the list itself is type-checked here. Element types are erased at runtime, so
            // the cast accepts any List, and callers must supply strings for the stored value to
            // be usable as List<String>.
            P_DEPOSIT_OPTIONS -> if (value is List<*>) depositOptions = value as List<String>
            P_DEPOSIT_OPTIONS_RECOMMENDED -> if (value is List<*>) depositOptionsRecommended = value as List<String>
            P_DEPOSIT_OPTIONS_SAVED -> if (value is List<*>) depositOptionsSaved = value as List<String>
            P_MAX_AMOUNT -> if (value is BigDecimal) maxAmount = value
            P_MAX_AMOUNT_E_U_R -> if (value is BigDecimal) maxAmountEUR = value
            P_MIN_AMOUNT -> if (value is BigDecimal) minAmount = value
            P_MIN_AMOUNT_E_U_R -> if (value is BigDecimal) minAmountEUR = value
            P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
            // Every name in PROPERTY_NAMES has a branch above, and as a statement this when needs
            // no else. A name added to the set without a branch here would pass the guard and be
            // silently ignored.
            P_FEE_P_C_T -> if (value is BigDecimal) feePCT = value
        }
    }

    // The key constants are const val so they can serve as arguments to @JsonProperty and
    // @JsonPropertyOrder, which accept only compile-time constants, and as branch labels in the
    // when blocks.
    companion object {
        /**
         * Default value of en, so a freshly constructed instance already carries this name.
         */
        const val NAME = "Web3OrderDetailsSubmitted"

        /**
         * Each constant's value equals the matching Kotlin property name, so JSON keys and field
         * names line up. The constant names spell EUR and PCT letter by letter; for example,
         * P_AMOUNT_E_U_R holds "amountEUR".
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
        const val P_ACCEPTED_BALANCE_E_U_R = "acceptedBalanceEUR"
        const val P_IS_ACCEPTED_BALANCE_SUFFICIENT = "isAcceptedBalanceSufficient"
        const val P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT = "isAcceptedBalanceSameCurrencySufficient"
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
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_DEPOSIT_OPTIONS = "depositOptions"
        const val P_DEPOSIT_OPTIONS_RECOMMENDED = "depositOptionsRecommended"
        const val P_DEPOSIT_OPTIONS_SAVED = "depositOptionsSaved"
        const val P_MAX_AMOUNT = "maxAmount"
        const val P_MAX_AMOUNT_E_U_R = "maxAmountEUR"
        const val P_MIN_AMOUNT = "minAmount"
        const val P_MIN_AMOUNT_E_U_R = "minAmountEUR"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_FEE_P_C_T = "feePCT"

        /**
         * Holds the 37 keys once each and omits "en". setOf keeps insertion order, so iterating
         * propertyNames follows constructor order. Membership is tested on every getProperty and
         * setProperty call.
         */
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
            P_ACCEPTED_BALANCE_E_U_R,
            P_IS_ACCEPTED_BALANCE_SUFFICIENT,
            P_IS_ACCEPTED_BALANCE_SAME_CURRENCY_SUFFICIENT,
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
            P_HAS_ACTIVE_INSTRUMENT,
            P_INSTRUMENT_ID,
            P_DEPOSIT_OPTIONS,
            P_DEPOSIT_OPTIONS_RECOMMENDED,
            P_DEPOSIT_OPTIONS_SAVED,
            P_MAX_AMOUNT,
            P_MAX_AMOUNT_E_U_R,
            P_MIN_AMOUNT,
            P_MIN_AMOUNT_E_U_R,
            P_TIME_TO_COMPLETE,
            P_FEE_P_C_T
        )
    }
}
