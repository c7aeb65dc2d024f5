/*
 * Models a failed-withdrawal domain event as a mutable payload whose fields are all nullable.
 * Jackson writes it as JSON, and other code can read or fill it by string key through the
 * EventData contract. The event name travels in the "en" field. The companion's string constants
 * serve at once as the JSON keys, the members of PROPERTY_NAMES and the keys matched by
 * getProperty and setProperty. Both accessors check PROPERTY_NAMES first, so a key works only when
 * it is in that set and has a matching when branch. Adding a property therefore means touching the
 * constructor, this order list, the constants, the set and both accessors.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Fixes the JSON output order: the event name comes first, then the properties in constructor
 * order. A property left out of this list is still written, but only after all the listed ones.
 */
@JsonPropertyOrder(
    "en",
    WithdrawalFailure.P_WITHDRAWAL_SESSION_ID,
    WithdrawalFailure.P_SOURCE,
    WithdrawalFailure.P_WITHDRAWAL_OPTIONS_ALL,
    WithdrawalFailure.P_WITHDRAWAL_OPTIONS_ENABLED,
    WithdrawalFailure.P_WITHDRAWAL_OPTIONS_SAVED,
    WithdrawalFailure.P_IS_NEW,
    WithdrawalFailure.P_IS_MOST_POPULAR,
    WithdrawalFailure.P_IS_RECOMMENDED,
    WithdrawalFailure.P_PAYMENT_INSTRUMENT,
    WithdrawalFailure.P_INSTRUMENT_TYPE,
    WithdrawalFailure.P_INSTRUMENT_ID,
    WithdrawalFailure.P_BANK_NAME,
    WithdrawalFailure.P_CURRENCY,
    WithdrawalFailure.P_AMOUNT,
    WithdrawalFailure.P_AMOUNT_E_U_R,
    WithdrawalFailure.P_FEE_AMOUNT,
    WithdrawalFailure.P_PROCESSING_CURRENCY,
    WithdrawalFailure.P_TIME_TO_COMPLETE,
    WithdrawalFailure.P_SLIP_ID,
    WithdrawalFailure.P_FAILURE_REASON,
    WithdrawalFailure.P_ERROR_MESSAGE
)
data class WithdrawalFailure @JvmOverloads constructor(

    @JsonProperty(WithdrawalFailure.P_WITHDRAWAL_SESSION_ID)
    var withdrawalSessionId: String? = null,
    @JsonProperty(WithdrawalFailure.P_SOURCE)
    var source: String? = null,
    @JsonProperty(WithdrawalFailure.P_WITHDRAWAL_OPTIONS_ALL)
    var withdrawalOptionsAll: List<String>? = null,
    @JsonProperty(WithdrawalFailure.P_WITHDRAWAL_OPTIONS_ENABLED)
    var withdrawalOptionsEnabled: List<String>? = null,
    @JsonProperty(WithdrawalFailure.P_WITHDRAWAL_OPTIONS_SAVED)
    var withdrawalOptionsSaved: List<String>? = null,
    @JsonProperty(WithdrawalFailure.P_IS_NEW)
    var isNew: Boolean? = null,
    @JsonProperty(WithdrawalFailure.P_IS_MOST_POPULAR)
    var isMostPopular: Boolean? = null,
    @JsonProperty(WithdrawalFailure.P_IS_RECOMMENDED)
    var isRecommended: Boolean? = null,
    @JsonProperty(WithdrawalFailure.P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
    @JsonProperty(WithdrawalFailure.P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
    @JsonProperty(WithdrawalFailure.P_INSTRUMENT_ID)
    var instrumentId: String? = null,
    @JsonProperty(WithdrawalFailure.P_BANK_NAME)
    var bankName: String? = null,
    @JsonProperty(WithdrawalFailure.P_CURRENCY)
    var currency: Currency? = null,
    @JsonProperty(WithdrawalFailure.P_AMOUNT)
    var amount: BigDecimal? = null,
    @JsonProperty(WithdrawalFailure.P_AMOUNT_E_U_R)
    var amountEUR: BigDecimal? = null,
    @JsonProperty(WithdrawalFailure.P_FEE_AMOUNT)
    var feeAmount: BigDecimal? = null,
    @JsonProperty(WithdrawalFailure.P_PROCESSING_CURRENCY)
    var processingCurrency: String? = null,
    @JsonProperty(WithdrawalFailure.P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,
    @JsonProperty(WithdrawalFailure.P_SLIP_ID)
    var slipId: String? = null,
    @JsonProperty(WithdrawalFailure.P_FAILURE_REASON)
    var failureReason: String? = null,
    @JsonProperty(WithdrawalFailure.P_ERROR_MESSAGE)
    var errorMessage: String? = null
) : EventData {

    /**
     * Name of domain event
     */
    @field:JsonProperty("en")
    override var en: String = NAME

    // Hands back the shared companion set on every call, and JsonIgnore on the getter keeps it out
    // of the JSON.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    /**
     * Reads a property by its key; unknown keys give null.
     */
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        // Keys outside the set return here, so getProperty("en") gives null even though en is a
        // field. A null result also cannot tell an unknown key from a property that was never set.
        if (!PROPERTY_NAMES.contains(propertyName)) {
            return null
        }
        return when (propertyName) {
            P_WITHDRAWAL_SESSION_ID -> withdrawalSessionId
            P_SOURCE -> source
            P_WITHDRAWAL_OPTIONS_ALL -> withdrawalOptionsAll
            P_WITHDRAWAL_OPTIONS_ENABLED -> withdrawalOptionsEnabled
            P_WITHDRAWAL_OPTIONS_SAVED -> withdrawalOptionsSaved
            P_IS_NEW -> isNew
            P_IS_MOST_POPULAR -> isMostPopular
            P_IS_RECOMMENDED -> isRecommended
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_INSTRUMENT_TYPE -> instrumentType
            P_INSTRUMENT_ID -> instrumentId
            P_BANK_NAME -> bankName
            // Returns the stored Currency instance as it is, typed Currency rather than String.
            P_CURRENCY -> currency
            P_AMOUNT -> amount
            P_AMOUNT_E_U_R -> amountEUR
            P_FEE_AMOUNT -> feeAmount
            P_PROCESSING_CURRENCY -> processingCurrency
            P_TIME_TO_COMPLETE -> timeToComplete
            P_SLIP_ID -> slipId
            P_FAILURE_REASON -> failureReason
            P_ERROR_MESSAGE -> errorMessage
            else -> null
        }
    }

    /**
     * Sets a property by its key; null values and values of the wrong type are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value returns early, so this method can never clear a field:
        // setProperty(P_SLIP_ID, null) leaves the old slipId in place.
        if (!PROPERTY_NAMES.contains(propertyName) || value == null) {
            return
        }
        // There is no else branch, and each assignment is guarded by an is-check, so a value of
        // another type is dropped silently. For example, setProperty(P_AMOUNT, 12.5) and
        // setProperty(P_AMOUNT, "12.50") both leave amount unchanged, because neither value is a
        // BigDecimal.
        when (propertyName) {
            P_WITHDRAWAL_SESSION_ID -> if (value is String) withdrawalSessionId = value
            P_SOURCE -> if (value is String) source = value
            // Only the List shape is checked here. Element types are erased at runtime, so a list
            // of non-strings is stored as given and fails only when one of its elements is later
            // read as a String.
            P_WITHDRAWAL_OPTIONS_ALL -> if (value is List<*>) withdrawalOptionsAll = value as List<String>
            P_WITHDRAWAL_OPTIONS_ENABLED -> if (value is List<*>) withdrawalOptionsEnabled = value as List<String>
            P_WITHDRAWAL_OPTIONS_SAVED -> if (value is List<*>) withdrawalOptionsSaved = value as List<String>
            // Only a real Boolean is accepted, so the string "true" is ignored.
            P_IS_NEW -> if (value is Boolean) isNew = value
            P_IS_MOST_POPULAR -> if (value is Boolean) isMostPopular = value
            P_IS_RECOMMENDED -> if (value is Boolean) isRecommended = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
            P_INSTRUMENT_ID -> if (value is String) instrumentId = value
            P_BANK_NAME -> if (value is String) bankName = value
            // Needs an instance of the Currency type resolved from this package, since no import
            // names another Currency.
            P_CURRENCY -> if (value is Currency) currency = value
            P_AMOUNT -> if (value is BigDecimal) amount = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            P_FEE_AMOUNT -> if (value is BigDecimal) feeAmount = value
            P_PROCESSING_CURRENCY -> if (value is String) processingCurrency = value
            P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
            P_SLIP_ID -> if (value is String) slipId = value
            P_FAILURE_REASON -> if (value is String) failureReason = value
            P_ERROR_MESSAGE -> if (value is String) errorMessage = value
        }
    }

    // Holds the event name and the property keys that the annotations, the set and both accessors
    // share.
    companion object {

        /**
         * Serves as the initial value of en, so every new instance carries this event name until
         * en is reassigned.
         */
        const val NAME = "WithdrawalFailure"
        /**
         * Each key below also serves as the JSON field name, so renaming a value changes the wire
         * format as well as lookups through getProperty and setProperty.
         */
        const val P_WITHDRAWAL_SESSION_ID = "withdrawalSessionId"
        const val P_SOURCE = "source"
        const val P_WITHDRAWAL_OPTIONS_ALL = "withdrawalOptionsAll"
        const val P_WITHDRAWAL_OPTIONS_ENABLED = "withdrawalOptionsEnabled"
        const val P_WITHDRAWAL_OPTIONS_SAVED = "withdrawalOptionsSaved"
        const val P_IS_NEW = "isNew"
        const val P_IS_MOST_POPULAR = "isMostPopular"
        const val P_IS_RECOMMENDED = "isRecommended"
        const val P_PAYMENT_INSTRUMENT = "paymentInstrument"
        const val P_INSTRUMENT_TYPE = "instrumentType"
        const val P_INSTRUMENT_ID = "instrumentId"
        const val P_BANK_NAME = "bankName"
        const val P_CURRENCY = "currency"
        const val P_AMOUNT = "amount"
        const val P_AMOUNT_E_U_R = "amountEUR"
        const val P_FEE_AMOUNT = "feeAmount"
        const val P_PROCESSING_CURRENCY = "processingCurrency"
        const val P_TIME_TO_COMPLETE = "timeToComplete"
        const val P_SLIP_ID = "slipId"
        const val P_FAILURE_REASON = "failureReason"
        const val P_ERROR_MESSAGE = "errorMessage"


        /**
         * Name of domain event properties
         */
        val PROPERTY_NAMES = setOf(
            P_WITHDRAWAL_SESSION_ID,
            P_SOURCE,
            P_WITHDRAWAL_OPTIONS_ALL,
            P_WITHDRAWAL_OPTIONS_ENABLED,
            P_WITHDRAWAL_OPTIONS_SAVED,
            P_IS_NEW,
            P_IS_MOST_POPULAR,
            P_IS_RECOMMENDED,
            P_PAYMENT_INSTRUMENT,
            P_INSTRUMENT_TYPE,
            P_INSTRUMENT_ID,
            P_BANK_NAME,
            P_CURRENCY,
            P_AMOUNT,
            P_AMOUNT_E_U_R,
            P_FEE_AMOUNT,
            P_PROCESSING_CURRENCY,
            P_TIME_TO_COMPLETE,
            P_SLIP_ID,
            P_FAILURE_REASON,
            P_ERROR_MESSAGE
        )
    }
}
