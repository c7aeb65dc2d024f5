/*
 * Defines the payload for the "WithdrawalAmountDisplayed" event as a mutable Jackson-mapped data
 * class in which every field is optional. Its fields can be reached in two ways: through Jackson,
 * which reads and writes the JSON keys held in the P_ constants, and through the generic
 * getProperty/setProperty/propertyNames members required by EventData. PROPERTY_NAMES is the
 * shared gate for the generic path: both accessors act only on names in that set. The "en" field
 * sits outside the set and carries the fixed event name.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Fixes the key order of serialized JSON: "en" comes first, then the fields in the same order as
 * the constructor parameters.
 */
@JsonPropertyOrder(
    "en",
    WithdrawalAmountDisplayed.P_SOURCE,
    WithdrawalAmountDisplayed.P_WITHDRAWAL_OPTIONS_ALL,
    WithdrawalAmountDisplayed.P_WITHDRAWAL_OPTIONS_ENABLED,
    WithdrawalAmountDisplayed.P_WITHDRAWAL_OPTIONS_SAVED,
    WithdrawalAmountDisplayed.P_WITHDRAWAL_SESSION_ID,
    WithdrawalAmountDisplayed.P_PAYMENT_INSTRUMENT,
    WithdrawalAmountDisplayed.P_INSTRUMENT_TYPE,
    WithdrawalAmountDisplayed.P_IS_NEW,
    WithdrawalAmountDisplayed.P_IS_MOST_POPULAR,
    WithdrawalAmountDisplayed.P_IS_RECOMMENDED,
    WithdrawalAmountDisplayed.P_TIME_TO_COMPLETE,
    WithdrawalAmountDisplayed.P_INSTRUMENT_ID,
    WithdrawalAmountDisplayed.P_CURRENCY,
    WithdrawalAmountDisplayed.P_AMOUNT,
    WithdrawalAmountDisplayed.P_AMOUNT_E_U_R,
    WithdrawalAmountDisplayed.P_MAX_AMOUNT,
    WithdrawalAmountDisplayed.P_MAX_AMOUNT_E_U_R,
    WithdrawalAmountDisplayed.P_MIN_AMOUNT,
    WithdrawalAmountDisplayed.P_MIN_AMOUNT_E_U_R,
    WithdrawalAmountDisplayed.P_BANK_NAME,
)
data class WithdrawalAmountDisplayed @JvmOverloads constructor(
    @JsonProperty(P_SOURCE) var source: String? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ALL) var withdrawalOptionsAll: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ENABLED) var withdrawalOptionsEnabled: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_OPTIONS_SAVED) var withdrawalOptionsSaved: List<String>? = null,
    @JsonProperty(P_WITHDRAWAL_SESSION_ID) var withdrawalSessionId: String? = null,
    @JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
    @JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: String? = null,
    @JsonProperty(P_IS_NEW) var isNew: Boolean? = null,
    @JsonProperty(P_IS_MOST_POPULAR) var isMostPopular: Boolean? = null,
    @JsonProperty(P_IS_RECOMMENDED) var isRecommended: Boolean? = null,
    @JsonProperty(P_TIME_TO_COMPLETE) var timeToComplete: String? = null,
    @JsonProperty(P_INSTRUMENT_ID) var instrumentId: String? = null,
    @JsonProperty(P_CURRENCY) var currency: Currency? = null,
    @JsonProperty(P_AMOUNT) var amount: BigDecimal? = null,
    @JsonProperty(P_AMOUNT_E_U_R) var amountEUR: BigDecimal? = null,
    @JsonProperty(P_MAX_AMOUNT) var maxAmount: BigDecimal? = null,
    @JsonProperty(P_MAX_AMOUNT_E_U_R) var maxAmountEUR: BigDecimal? = null,
    @JsonProperty(P_MIN_AMOUNT) var minAmount: BigDecimal? = null,
    @JsonProperty(P_MIN_AMOUNT_E_U_R) var minAmountEUR: BigDecimal? = null,
    @JsonProperty(P_BANK_NAME) var bankName: String? = null,
) : EventData {

    // Declared in the body rather than the constructor, so it is left out of the data class
    // equals, hashCode, toString and copy. Two events that differ only in en therefore compare
    // equal. It starts as NAME, but because it is a var, assignment or deserialization can replace
    // it.
    @JsonProperty("en")
    override var en: String = NAME

    companion object {

        const val NAME = "WithdrawalAmountDisplayed"

        /**
         * These constants are the JSON keys used by the annotations and the members of
         * PROPERTY_NAMES. The when branches below repeat the same text as literals, so renaming a
         * key means editing the constant and both literal branches together.
         */
        const val P_SOURCE = "source"
        const val P_WITHDRAWAL_OPTIONS_ALL = "withdrawalOptionsAll"
        const val P_WITHDRAWAL_OPTIONS_ENABLED = "withdrawalOptionsEnabled"
        const val P_WITHDRAWAL_OPTIONS_SAVED = "withdrawalOptionsSaved"
        const val P_WITHDRAWAL_SESSION_ID = "withdrawalSessionId"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_IS_NEW = "isNew"
        const val P_IS_MOST_POPULAR = "isMostPopular"
        const val P_IS_RECOMMENDED = "isRecommended"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT = "amount"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_MAX_AMOUNT = "maxAmount"
        const val P_MAX_AMOUNT_E_U_R = "maxAmountEUR"
        const val P_MIN_AMOUNT = "minAmount"
        const val P_MIN_AMOUNT_E_U_R = "minAmountEUR"
        const val P_BANK_NAME = "bankName"

        /**
         * Holds the 20 field keys and leaves out "en", so the generic accessors never read or
         * write the event name. A name not in this set makes getProperty return null and makes
         * setProperty do nothing.
         */
        val PROPERTY_NAMES: Set<String> = setOf(
            P_SOURCE,
            P_WITHDRAWAL_OPTIONS_ALL,
            P_WITHDRAWAL_OPTIONS_ENABLED,
            P_WITHDRAWAL_OPTIONS_SAVED,
            P_WITHDRAWAL_SESSION_ID,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_IS_NEW,
            P_IS_MOST_POPULAR,
            P_IS_RECOMMENDED,
            P_TIME_TO_COMPLETE,
            P_INSTRUMENT_ID,
            P_CURRENCY,
            P_AMOUNT,
            P_AMOUNT_E_U_R,
            P_MAX_AMOUNT,
            P_MAX_AMOUNT_E_U_R,
            P_MIN_AMOUNT,
            P_MIN_AMOUNT_E_U_R,
            P_BANK_NAME,
        )
    }

    // Returns null both for an unknown name and for a known field that is currently null, so
    // callers cannot tell the two cases apart. For example, getProperty("en") gives null because
    // "en" is not in the set, and getProperty("amount") gives null while amount is unset.
    // @JsonIgnore keeps this method out of the JSON.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? = if (PROPERTY_NAMES.contains(propertyName)) {
        // The else branch is needed because a when used as an expression over a String must be
        // exhaustive. It cannot be reached while the literals match the set.
        when (propertyName) {
            "source" -> source
            "withdrawalOptionsAll" -> withdrawalOptionsAll
            "withdrawalOptionsEnabled" -> withdrawalOptionsEnabled
            "withdrawalOptionsSaved" -> withdrawalOptionsSaved
            "withdrawalSessionId" -> withdrawalSessionId
            "paymentInstrument" -> paymentInstrument
            "instrumentType" -> instrumentType
            "isNew" -> isNew
            "isMostPopular" -> isMostPopular
            "isRecommended" -> isRecommended
            "timeToComplete" -> timeToComplete
            "instrumentId" -> instrumentId
            "currency" -> currency
            "amount" -> amount
            "amountEUR" -> amountEUR
            "maxAmount" -> maxAmount
            "maxAmountEUR" -> maxAmountEUR
            "minAmount" -> minAmount
            "minAmountEUR" -> minAmountEUR
            "bankName" -> bankName
            else -> null
        }
    } else {
        null
    }

    // A null value is skipped, so this method cannot clear a field. A value of the wrong type is
    // also skipped without any error. For example, setProperty("amount", 10) stores nothing
    // because an Int is not a BigDecimal. For the list fields, only List<*> is checked; the
    // elements are not checked, so the cast to List<String> is unchecked and that warning is
    // suppressed.
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            // Used as a statement, so names with no branch need no else.
            when (propertyName) {
                "source" -> if (value is String) source = value
                "withdrawalOptionsAll" -> if (value is List<*>) withdrawalOptionsAll = value as List<String>
                "withdrawalOptionsEnabled" -> if (value is List<*>) withdrawalOptionsEnabled = value as List<String>
                "withdrawalOptionsSaved" -> if (value is List<*>) withdrawalOptionsSaved = value as List<String>
                "withdrawalSessionId" -> if (value is String) withdrawalSessionId = value
                "paymentInstrument" -> if (value is String) paymentInstrument = value
                "instrumentType" -> if (value is String) instrumentType = value
                "isNew" -> if (value is Boolean) isNew = value
                "isMostPopular" -> if (value is Boolean) isMostPopular = value
                "isRecommended" -> if (value is Boolean) isRecommended = value
                "timeToComplete" -> if (value is String) timeToComplete = value
                "instrumentId" -> if (value is String) instrumentId = value
                "currency" -> if (value is Currency) currency = value
                "amount" -> if (value is BigDecimal) amount = value
                "amountEUR" -> if (value is BigDecimal) amountEUR = value
                "maxAmount" -> if (value is BigDecimal) maxAmount = value
                "maxAmountEUR" -> if (value is BigDecimal) maxAmountEUR = value
                "minAmount" -> if (value is BigDecimal) minAmount = value
                "minAmountEUR" -> if (value is BigDecimal) minAmountEUR = value
                "bankName" -> if (value is String) bankName = value
            }
        }
    }

    // Exposes the same set as PROPERTY_NAMES. @get:JsonIgnore keeps it out of the serialized
    // output.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

}
