/*
 * Holds the data of a confirmed withdrawal event as nullable, mutable fields that Jackson reads
 * and writes under fixed JSON keys, with the event name carried in "en". Besides JSON, the
 * EventData contract gives access by name: getProperty and setProperty check a key against
 * PROPERTY_NAMES and then map it to a field, and propertyNames exposes that same set. The
 * companion constants supply the keys for the annotations, the serialised order and the lookups,
 * so a renamed key changes all of them together.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Fixes the key order in written JSON: "en" comes first, then the other keys in constructor order.
 * "en" is a literal here and must match the literal on the en field.
 */
@JsonPropertyOrder(
    value = [
        "en",
        WithdrawalConfirmed.P_WITHDRAWAL_SESSION_ID,
        WithdrawalConfirmed.P_SOURCE,
        WithdrawalConfirmed.P_WITHDRAWAL_OPTIONS_ALL,
        WithdrawalConfirmed.P_WITHDRAWAL_OPTIONS_ENABLED,
        WithdrawalConfirmed.P_WITHDRAWAL_OPTIONS_SAVED,
        WithdrawalConfirmed.P_IS_NEW,
        WithdrawalConfirmed.P_IS_MOST_POPULAR,
        WithdrawalConfirmed.P_IS_RECOMMENDED,
        WithdrawalConfirmed.P_PAYMENT_INSTRUMENT,
        WithdrawalConfirmed.P_INSTRUMENT_TYPE,
        WithdrawalConfirmed.P_INSTRUMENT_ID,
        WithdrawalConfirmed.P_BANK_NAME,
        WithdrawalConfirmed.P_CURRENCY,
        WithdrawalConfirmed.P_AMOUNT,
        WithdrawalConfirmed.P_AMOUNT_E_U_R,
        WithdrawalConfirmed.P_FEE_AMOUNT,
        WithdrawalConfirmed.P_PROCESSING_CURRENCY,
        WithdrawalConfirmed.P_TIME_TO_COMPLETE
    ]
)
data class WithdrawalConfirmed @JvmOverloads constructor(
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
    var timeToComplete: String? = null

) : EventData {
    // Every new instance starts with NAME, and copy() also yields NAME even if the source's en was
    // changed, because en is outside the constructor.
    @field:JsonProperty("en")
    override var en: String = NAME

    // A null result means either that the name is not in PROPERTY_NAMES or that the field is
    // unset, and callers cannot tell which apart. Names match case-sensitively, so
    // getProperty("amount") returns the amount, while getProperty("Amount") returns null.
    @JsonIgnore
    override fun getProperty(propertyName: String): Any? {
        if (propertyName !in PROPERTY_NAMES) return null
        return when (propertyName) {
            P_TIME_TO_COMPLETE -> timeToComplete
            P_BANK_NAME -> bankName
            P_AMOUNT -> amount
            P_SOURCE -> source
            P_WITHDRAWAL_OPTIONS_SAVED -> withdrawalOptionsSaved
            P_IS_MOST_POPULAR -> isMostPopular
            P_WITHDRAWAL_OPTIONS_ALL -> withdrawalOptionsAll
            P_WITHDRAWAL_OPTIONS_ENABLED -> withdrawalOptionsEnabled
            P_IS_RECOMMENDED -> isRecommended
            P_IS_NEW -> isNew
            P_PROCESSING_CURRENCY -> processingCurrency
            P_PAYMENT_INSTRUMENT -> paymentInstrument
            P_WITHDRAWAL_SESSION_ID -> withdrawalSessionId
            P_CURRENCY -> currency
            P_AMOUNT_E_U_R -> amountEUR
            P_INSTRUMENT_ID -> instrumentId
            P_FEE_AMOUNT -> feeAmount
            P_INSTRUMENT_TYPE -> instrumentType
            else -> null
        }
    }

    // @get:JsonIgnore keeps this getter from being written out as a "propertyNames" key; every
    // instance returns the same companion set.
    @get:JsonIgnore
    override val propertyNames: Set<String> get() = PROPERTY_NAMES

    // A null value leaves the field unchanged, so no field can be cleared this way. A value of the
    // wrong type is dropped without an error: setProperty("amount", 10) does nothing because 10 is
    // an Int, while BigDecimal("10") is stored.
    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        if (propertyName !in PROPERTY_NAMES || value == null) return
        when (propertyName) {
            P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
            P_BANK_NAME -> if (value is String) bankName = value
            P_AMOUNT -> if (value is BigDecimal) amount = value
            P_SOURCE -> if (value is String) source = value
            // Erasure means this cast checks only that the value is a List, not its elements, so a
            // list of other element types is stored as it is. The same holds for the two other
            // list branches.
            P_WITHDRAWAL_OPTIONS_SAVED -> if (value is List<*>) withdrawalOptionsSaved = value as? List<String>
            P_IS_MOST_POPULAR -> if (value is Boolean) isMostPopular = value
            P_WITHDRAWAL_OPTIONS_ALL -> if (value is List<*>) withdrawalOptionsAll = value as? List<String>
            P_WITHDRAWAL_OPTIONS_ENABLED -> if (value is List<*>) withdrawalOptionsEnabled = value as? List<String>
            P_IS_RECOMMENDED -> if (value is Boolean) isRecommended = value
            P_IS_NEW -> if (value is Boolean) isNew = value
            P_PROCESSING_CURRENCY -> if (value is String) processingCurrency = value
            P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
            P_WITHDRAWAL_SESSION_ID -> if (value is String) withdrawalSessionId = value
            // Only an object that is already a Currency is accepted; a currency code passed as a
            // String is dropped.
            P_CURRENCY -> if (value is Currency) currency = value
            P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
            P_INSTRUMENT_ID -> if (value is String) instrumentId = value
            P_FEE_AMOUNT -> if (value is BigDecimal) feeAmount = value
            P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
        }
    }

    // The keys are const val so that the annotations above can refer to them, since annotation
    // arguments must be compile-time constants.
    companion object {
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
        /**
         * Default value of en, identifying this event type in serialised JSON.
         */
        const val NAME = "WithdrawalConfirmed"

        /**
         * This set decides which names getProperty and setProperty honour. A new field needs an
         * entry here, a branch in both when blocks, and a key in the JsonPropertyOrder annotation.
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
            P_TIME_TO_COMPLETE
        )
    }
}
