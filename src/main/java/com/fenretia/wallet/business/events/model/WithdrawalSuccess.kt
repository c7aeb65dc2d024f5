/*
 * Models a withdrawal-success event as a mutable record of twenty optional fields, each starting
 * as null, which Jackson writes as JSON together with a fixed event name under "en". Besides plain
 * field access, the EventData methods let callers read and write fields by string name.
 * getProperty and setProperty map each name in the companion's PROPERTY_NAMES set to its field,
 * and propertyNames exposes that set for iteration. The same name constants feed both the JSON
 * annotations and these lookups, so a field's JSON key and its lookup key are one string.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Fixes the key order in the serialized output, with "en" first. Each entry places a key only if
 * it matches a JsonProperty name, so renaming a constant means editing this list too.
 */
@JsonPropertyOrder("en", "withdrawalSessionId", "source", "withdrawalOptionsAll", "withdrawalOptionsEnabled", "withdrawalOptionsSaved", "isNew", "isMostPopular", "isRecommended", "paymentInstrument", "instrumentType", "instrumentId", "bankName", "currency", "amount", "amountEUR", "feeAmount", "processingCurrency", "timeToComplete", "slipId", "status")
data class WithdrawalSuccess @JvmOverloads constructor(
    @JsonProperty(P_WITHDRAWAL_SESSION_ID)
    var withdrawalSessionId: String? = null,

    @JsonProperty(P_SOURCE)
    var source: String? = null,

    @JsonProperty(P_WITHDRAWAL_OPTIONS_ALL)
    var withdrawalOptionsAll: List<String>? = null,

    @JsonProperty(P_WITHDRAWAL_OPTIONS_ENABLED)
    var withdrawalOptionsEnabled: List<String>? = null,

    @JsonProperty(P_WITHDRAWAL_OPTIONS_SAVED)
    var withdrawalOptionsSaved: List<String>? = null,

    @JsonProperty(P_IS_NEW)
    var isNew: Boolean? = null,

    @JsonProperty(P_IS_MOST_POPULAR)
    var isMostPopular: Boolean? = null,

    @JsonProperty(P_IS_RECOMMENDED)
    var isRecommended: Boolean? = null,

    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,

    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,

    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,

    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,

    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,

    @JsonProperty(P_AMOUNT)
    var amount: BigDecimal? = null,

    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: BigDecimal? = null,

    @JsonProperty(P_FEE_AMOUNT)
    var feeAmount: BigDecimal? = null,

    @JsonProperty(P_PROCESSING_CURRENCY)
    var processingCurrency: String? = null,

    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null,

    @JsonProperty(P_SLIP_ID)
    var slipId: String? = null,

    @JsonProperty(P_STATUS)
    var status: String? = null
) : EventData {
    // The event name sits outside the constructor, so it is left out of equals, hashCode, toString
    // and copy. It is also absent from PROPERTY_NAMES, so getProperty and setProperty cannot reach
    // it. Its value matches NAME.
    @field:JsonProperty("en")
    override var en: String = "WithdrawalSuccess"

    // Returns the field named by propertyName. The result is null both for a name outside
    // PROPERTY_NAMES and for a known field that is still unset, so a null result does not tell
    // these cases apart.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (propertyName !in PROPERTY_NAMES) return null

        return when (propertyName) {
            P_WITHDRAWAL_SESSION_ID -> this.withdrawalSessionId
            P_SOURCE -> this.source
            P_WITHDRAWAL_OPTIONS_ALL -> this.withdrawalOptionsAll
            P_WITHDRAWAL_OPTIONS_ENABLED -> this.withdrawalOptionsEnabled
            P_WITHDRAWAL_OPTIONS_SAVED -> this.withdrawalOptionsSaved
            P_IS_NEW -> this.isNew
            P_IS_MOST_POPULAR -> this.isMostPopular
            P_IS_RECOMMENDED -> this.isRecommended
            P_PAYMENT_INSTRUMENT -> this.paymentInstrument
            P_INSTRUMENT_TYPE -> this.instrumentType
            P_INSTRUMENT_ID -> this.instrumentId
            P_BANK_NAME -> this.bankName
            P_CURRENCY -> this.currency
            P_AMOUNT -> this.amount
            P_AMOUNT_E_U_R -> this.amountEUR
            P_FEE_AMOUNT -> this.feeAmount
            P_PROCESSING_CURRENCY -> this.processingCurrency
            P_TIME_TO_COMPLETE -> this.timeToComplete
            P_SLIP_ID -> this.slipId
            P_STATUS -> this.status
            else -> null
        }
    }

    // JsonIgnore on the getter keeps Jackson from writing this set as a "propertyNames" key in the
    // event JSON. Every instance returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    // Assigns value only when the name is known and the value has the field's runtime type;
    // anything else returns without change or error. For example, setProperty("amount", 5) leaves
    // amount as it was, because an Int is not a BigDecimal, while setProperty("amount",
    // BigDecimal("5")) sets it.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is dropped here, so this method cannot clear a field back to null; assign
        // the property directly for that.
        if (propertyName !in PROPERTY_NAMES || value == null) return

        when (propertyName) {
            P_WITHDRAWAL_SESSION_ID -> if (value is String) this.withdrawalSessionId = value
            P_SOURCE -> if (value is String) this.source = value
            // Generic element types are erased at runtime, so the check can only test for List<*>.
            // The cast then takes the elements as strings.
            P_WITHDRAWAL_OPTIONS_ALL -> if (value is List<*>) this.withdrawalOptionsAll = value as List<String>
            P_WITHDRAWAL_OPTIONS_ENABLED -> if (value is List<*>) this.withdrawalOptionsEnabled = value as List<String>
            P_WITHDRAWAL_OPTIONS_SAVED -> if (value is List<*>) this.withdrawalOptionsSaved = value as List<String>
            P_IS_NEW -> if (value is Boolean) this.isNew = value
            P_IS_MOST_POPULAR -> if (value is Boolean) this.isMostPopular = value
            P_IS_RECOMMENDED -> if (value is Boolean) this.isRecommended = value
            P_PAYMENT_INSTRUMENT -> if (value is String) this.paymentInstrument = value
            P_INSTRUMENT_TYPE -> if (value is String) this.instrumentType = value
            P_INSTRUMENT_ID -> if (value is String) this.instrumentId = value
            P_BANK_NAME -> if (value is String) this.bankName = value
            P_CURRENCY -> if (value is Currency) this.currency = value
            P_AMOUNT -> if (value is BigDecimal) this.amount = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) this.amountEUR = value
            P_FEE_AMOUNT -> if (value is BigDecimal) this.feeAmount = value
            P_PROCESSING_CURRENCY -> if (value is String) this.processingCurrency = value
            P_TIME_TO_COMPLETE -> if (value is String) this.timeToComplete = value
            P_SLIP_ID -> if (value is String) this.slipId = value
            P_STATUS -> if (value is String) this.status = value
        }
    }

    // Each key constant is used in the JsonProperty annotation, the when branches of both lookup
    // methods and PROPERTY_NAMES. A new field needs an entry in all of these and in
    // JsonPropertyOrder.
    companion object {
        const val NAME = "WithdrawalSuccess"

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
        const val P_STATUS = "status"

        /**
         * setOf keeps insertion order, so iterating propertyNames visits the twenty keys in
         * constructor order.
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
            P_STATUS        )
    }
}
