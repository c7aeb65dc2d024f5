/*
 * Holds the data of one event raised when a withdrawal method is chosen, and makes each field
 * reachable both as a typed Kotlin property and by string key through the EventData members it
 * overrides. Jackson writes the event name "en" first, then the fields in the order the
 * companion's key constants are listed. getProperty and setProperty both check PROPERTY_NAMES
 * before their when blocks, so a key is reachable only if it is in that set and has a branch. One
 * constant feeds the JSON name, the ordering, the lookup set and both when blocks, so a new field
 * has to be added in all of them.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * "en" is listed first as a literal; any serialized property left out of this list is still
 * written, but Jackson puts it after the listed ones.
 */
@JsonPropertyOrder(
    "en",
    WithdrawalMethodSelected.P_SOURCE,
    WithdrawalMethodSelected.P_WITHDRAWAL_OPTIONS_ALL,
    WithdrawalMethodSelected.P_WITHDRAWAL_OPTIONS_ENABLED,
    WithdrawalMethodSelected.P_WITHDRAWAL_OPTIONS_SAVED,
    WithdrawalMethodSelected.P_WITHDRAWAL_SESSION_ID,
    WithdrawalMethodSelected.P_PAYMENT_INSTRUMENT,
    WithdrawalMethodSelected.P_INSTRUMENT_TYPE,
    WithdrawalMethodSelected.P_IS_COMPLETE,
    WithdrawalMethodSelected.P_INSTRUMENT_ID,
    WithdrawalMethodSelected.P_BANK_NAME,
    WithdrawalMethodSelected.P_IS_RECOMMENDED,
    WithdrawalMethodSelected.P_IS_MOST_POPULAR,
    WithdrawalMethodSelected.P_IS_AUTO,
    WithdrawalMethodSelected.P_IS_NEW,
    WithdrawalMethodSelected.P_HAS_SAVED_INSTRUMENT,
    WithdrawalMethodSelected.P_HAS_ACTIVE_INSTRUMENT,
    WithdrawalMethodSelected.P_TIME_TO_COMPLETE,
    WithdrawalMethodSelected.P_CURRENCY,
    WithdrawalMethodSelected.P_MAX_AMOUNT,
    WithdrawalMethodSelected.P_FEE_P_C_T,
    WithdrawalMethodSelected.P_FEE_AMOUNT,
)
data class WithdrawalMethodSelected @JvmOverloads constructor(
    @JsonProperty(P_SOURCE)
    var source: String? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ALL)
    var withdrawalOptionsAll: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ENABLED)
    var withdrawalOptionsEnabled: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_SAVED)
    var withdrawalOptionsSaved: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_SESSION_ID)
    var withdrawalSessionId: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(P_IS_COMPLETE)
    var isComplete: Boolean? = null,
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,
    @JsonProperty(P_IS_RECOMMENDED)
    var isRecommended: Boolean? = null,
    @JsonProperty(P_IS_MOST_POPULAR)
    var isMostPopular: Boolean? = null,
    @JsonProperty(P_IS_AUTO)
    var isAuto: Boolean? = null,
    @JsonProperty(P_IS_NEW)
    var isNew: Boolean? = null,
    @JsonProperty(P_HAS_SAVED_INSTRUMENT)
    var hasSavedInstrument: Boolean? = null,
    @JsonProperty(P_HAS_ACTIVE_INSTRUMENT)
    var hasActiveInstrument: Boolean? = null,
    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,
    @JsonProperty(P_MAX_AMOUNT)
    var maxAmount: BigDecimal? = null,
    @JsonProperty(P_FEE_P_C_T)
    var feePCT: BigDecimal? = null,
    @JsonProperty(P_FEE_AMOUNT)
    var feeAmount: BigDecimal? = null,
) : EventData {
    // en lives in the class body, so the data class equals, hashCode, toString and copy ignore it;
    // two instances that differ only in en compare equal.
    @JsonProperty("en")
    override var en: String = NAME

    // @get:JsonIgnore keeps this getter from being serialized as a "propertyNames" field; each
    // instance returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // An unknown key gives null, just as a known but unset field does, so the result alone
        // can't tell them apart; getProperty("en") returns null even though en holds NAME.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        // The else branch is reached only when a name is in PROPERTY_NAMES but has no branch here.
        return when (propertyName) {
            P_SOURCE -> source
            P_WITHDRAWAL_OPTIONS_ALL -> withdrawalOptionsAll
            P_WITHDRAWAL_OPTIONS_ENABLED -> withdrawalOptionsEnabled
            P_WITHDRAWAL_OPTIONS_SAVED -> withdrawalOptionsSaved
            P_WITHDRAWAL_SESSION_ID -> withdrawalSessionId
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_INSTRUMENT_TYPE -> instrumentType
            P_IS_COMPLETE -> isComplete
            P_INSTRUMENT_ID -> instrumentId
            P_BANK_NAME -> bankName
            P_IS_RECOMMENDED -> isRecommended
            P_IS_MOST_POPULAR -> isMostPopular
            P_IS_AUTO -> isAuto
            P_IS_NEW -> isNew
            P_HAS_SAVED_INSTRUMENT -> hasSavedInstrument
            P_HAS_ACTIVE_INSTRUMENT -> hasActiveInstrument
            P_TIME_TO_COMPLETE -> timeToComplete
            P_CURRENCY -> currency
            P_MAX_AMOUNT -> maxAmount
            P_FEE_P_C_T -> feePCT
            P_FEE_AMOUNT -> feeAmount
            else -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped, so setProperty can't clear a field: after
        // setProperty("bankName", null), bankName keeps its old value, and only direct assignment
        // resets it.
        if (!PROPERTY_NAMES.contains(propertyName) || value === null) {
            return
        }
        // Each branch checks the runtime type and silently drops a mismatch without converting, so
        // a String "10.5" sent for maxAmount leaves maxAmount unchanged.
        when (propertyName) {
            P_SOURCE -> if(value is String)
                source = value
            // Element types are erased at run time, so only List<*> is checked and the cast
            // doesn't inspect the elements; a list holding non-String items is stored as given.
            P_WITHDRAWAL_OPTIONS_ALL -> if(value is List<*>)
                withdrawalOptionsAll = value as List<String>
            P_WITHDRAWAL_OPTIONS_ENABLED -> if(value is List<*>)
                withdrawalOptionsEnabled = value as List<String>
            P_WITHDRAWAL_OPTIONS_SAVED -> if(value is List<*>)
                withdrawalOptionsSaved = value as List<String>
            P_WITHDRAWAL_SESSION_ID -> if(value is String)
                withdrawalSessionId = value
            P_PAYMENT_INSTRUMENT -> if(value is String)
                paymentInstrument = value
            P_INSTRUMENT_TYPE -> if(value is String)
                instrumentType = value
            P_IS_COMPLETE -> if(value is Boolean)
                isComplete = value
            P_INSTRUMENT_ID -> if(value is String)
                instrumentId = value
            P_BANK_NAME -> if(value is String)
                bankName = value
            P_IS_RECOMMENDED -> if(value is Boolean)
                isRecommended = value
            P_IS_MOST_POPULAR -> if(value is Boolean)
                isMostPopular = value
            P_IS_AUTO -> if(value is Boolean)
                isAuto = value
            P_IS_NEW -> if(value is Boolean)
                isNew = value
            P_HAS_SAVED_INSTRUMENT -> if(value is Boolean)
                hasSavedInstrument = value
            P_HAS_ACTIVE_INSTRUMENT -> if(value is Boolean)
                hasActiveInstrument = value
            P_TIME_TO_COMPLETE -> if(value is String)
                timeToComplete = value
            // The value must already be a Currency instance; a currency code passed as a String is
            // dropped.
            P_CURRENCY -> if(value is Currency)
                currency = value
            // Only BigDecimal is accepted, so a Double or Long amount is ignored here, not
            // widened.
            P_MAX_AMOUNT -> if(value is BigDecimal)
                maxAmount = value
            P_FEE_P_C_T -> if(value is BigDecimal)
                feePCT = value
            P_FEE_AMOUNT -> if(value is BigDecimal)
                feeAmount = value
            else -> {}
        }
    }

    companion object {
        /**
         * NAME is the default value of en and is written as the "en" field of every serialized
         * instance unless en is reassigned.
         */
        const val NAME = "WithdrawalMethodSelected"
        /**
         * These keys are const so the annotations above can use them as compile-time constants for
         * JSON names and ordering.
         */
        const val P_SOURCE = "source"
        const val P_WITHDRAWAL_OPTIONS_ALL = "withdrawalOptionsAll"
        const val P_WITHDRAWAL_OPTIONS_ENABLED = "withdrawalOptionsEnabled"
        const val P_WITHDRAWAL_OPTIONS_SAVED = "withdrawalOptionsSaved"
        const val P_WITHDRAWAL_SESSION_ID = "withdrawalSessionId"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_IS_COMPLETE = "isComplete"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_BANK_NAME = "bankName"
        const val P_IS_RECOMMENDED = "isRecommended"
        const val P_IS_MOST_POPULAR = "isMostPopular"
        const val P_IS_AUTO = "isAuto"
        const val P_IS_NEW = "isNew"
        const val P_HAS_SAVED_INSTRUMENT = "hasSavedInstrument"
        const val P_HAS_ACTIVE_INSTRUMENT = "hasActiveInstrument"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_CURRENCY = "currency"
        const val P_MAX_AMOUNT = "maxAmount"
        const val P_FEE_P_C_T = "feePCT"
        const val P_FEE_AMOUNT = "feeAmount"

        /**
         * PROPERTY_NAMES holds the 21 keys, one per constructor parameter, and leaves out "en".
         * Both accessors use it as their first filter, and propertyNames exposes it.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE, P_WITHDRAWAL_OPTIONS_ALL, P_WITHDRAWAL_OPTIONS_ENABLED,
            P_WITHDRAWAL_OPTIONS_SAVED, P_WITHDRAWAL_SESSION_ID,
            P_PAYMENT_INSTRUMENT, P_INSTRUMENT_TYPE, P_IS_COMPLETE,
            P_INSTRUMENT_ID, P_BANK_NAME, P_IS_RECOMMENDED, P_IS_MOST_POPULAR,
            P_IS_AUTO, P_IS_NEW, P_HAS_SAVED_INSTRUMENT, P_HAS_ACTIVE_INSTRUMENT,
            P_TIME_TO_COMPLETE, P_CURRENCY, P_MAX_AMOUNT, P_FEE_P_C_T, P_FEE_AMOUNT
        )
    }
}
