/*
 * Models one analytics event for a withdrawal preview screen as a mutable record of eighteen
 * nullable fields, which Jackson writes under fixed keys in a fixed order after an "en" key
 * holding the event name. The same P_ key constants drive the JSON annotations, the PROPERTY_NAMES
 * set and both branches of getProperty and setProperty. That gives callers typed field access and
 * generic string-keyed access to one shared state. A new field must be added to the constructor,
 * @JsonPropertyOrder, PROPERTY_NAMES and both when blocks, or one of these access paths will
 * silently miss it.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import java.math.BigDecimal

/**
 * Event description:
 *
 * An event to track a withdrawal preview screen
 */
@JsonPropertyOrder(
    "en",
    WithdrawalPreviewDisplayed.P_SOURCE,
    WithdrawalPreviewDisplayed.P_WITHDRAWAL_OPTIONS_ALL,
    WithdrawalPreviewDisplayed.P_WITHDRAWAL_OPTIONS_ENABLED,
    WithdrawalPreviewDisplayed.P_WITHDRAWAL_OPTIONS_SAVED,
    WithdrawalPreviewDisplayed.P_WITHDRAWAL_SESSION_ID,
    WithdrawalPreviewDisplayed.P_IS_NEW,
    WithdrawalPreviewDisplayed.P_IS_MOST_POPULAR,
    WithdrawalPreviewDisplayed.P_IS_RECOMMENDED,
    WithdrawalPreviewDisplayed.P_PAYMENT_INSTRUMENT,
    WithdrawalPreviewDisplayed.P_INSTRUMENT_TYPE,
    WithdrawalPreviewDisplayed.P_INSTRUMENT_ID,
    WithdrawalPreviewDisplayed.P_BANK_NAME,
    WithdrawalPreviewDisplayed.P_CURRENCY,
    WithdrawalPreviewDisplayed.P_AMOUNT,
    WithdrawalPreviewDisplayed.P_AMOUNT_E_U_R,
    WithdrawalPreviewDisplayed.P_FEE_AMOUNT,
    WithdrawalPreviewDisplayed.P_PROCESSING_CURRENCY,
    WithdrawalPreviewDisplayed.P_TIME_TO_COMPLETE
)
data class WithdrawalPreviewDisplayed @JvmOverloads constructor(
	/**
	 * Where was the user to trigger the event
	 */
    @JsonProperty(P_SOURCE)
    var source: String? = null,
	/**
	 * List of all payment instruments available
	 */
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ALL)
    var withdrawalOptionsAll: List<String>? = null,
	/**
	 * List of all enabled payment instruments
	 */
    @JsonProperty(P_WITHDRAWAL_OPTIONS_ENABLED)
    var withdrawalOptionsEnabled: List<String>? = null,
	/**
	 * List of all saved payment instruments
	 */
    @JsonProperty(P_WITHDRAWAL_OPTIONS_SAVED)
    var withdrawalOptionsSaved: List<String>? = null,
	/**
	 * Uniquely identifies the session for the user when selecting withdraw options
	 */
    @JsonProperty(P_WITHDRAWAL_SESSION_ID)
    var withdrawalSessionId: String? = null,
	/**
	 * Is this withdrawal method choice new
	 */
    @JsonProperty(P_IS_NEW)
    var isNew: Boolean? = null,
	/**
	 * Determines if payment instrument is most popular
	 */
    @JsonProperty(P_IS_MOST_POPULAR)
    var isMostPopular: Boolean? = null,
	/**
	 * Determines if payment instrument is recommended
	 */
    @JsonProperty(P_IS_RECOMMENDED)
    var isRecommended: Boolean? = null,
	/**
	 * Type of payment instrument used when selecting withdraw option
	 */
    @JsonProperty(P_PAYMENT_INSTRUMENT)
    var paymentInstrument: String? = null,
	/**
	 * Type of payment instrument
	 */
    @JsonProperty(P_INSTRUMENT_TYPE)
    var instrumentType: String? = null,
	/**
	 * Uniquely identifies the used card/bank account
	 */
    @JsonProperty(P_INSTRUMENT_ID)
    var instrumentId: String? = null,
	/**
	 * Name of bank to which the withdrawn money will be transferred
	 */
    @JsonProperty(P_BANK_NAME)
    var bankName: String? = null,
	/**
	 * Currency of withdrawal
	 */
    @JsonProperty(P_CURRENCY)
    var currency: Currency? = null,
	/**
	 * Amount of withdrawal
	 */
    @JsonProperty(P_AMOUNT)
    var amount: BigDecimal? = null,
	/**
	 * Amount in EUR
	 */
    @JsonProperty(P_AMOUNT_E_U_R)
    var amountEUR: BigDecimal? = null,
	/**
	 * The amount of fee that will be charged
	 */
    @JsonProperty(P_FEE_AMOUNT)
    var feeAmount: BigDecimal? = null,
	/**
	 * Currency of processing of a transaction
	 */
    @JsonProperty(P_PROCESSING_CURRENCY)
    var processingCurrency: String? = null,
	/**
	 * Information about the expected time to take the transaction
	 */
    @JsonProperty(P_TIME_TO_COMPLETE)
    var timeToComplete: String? = null

) : EventData {
    // Not a constructor parameter, so under Kotlin data class rules it takes no part in equals,
    // hashCode, toString or copy. It is also absent from PROPERTY_NAMES, so getProperty("en")
    // returns null and setProperty("en", ...) does nothing.
    @JsonProperty("en")
    override var en = NAME

    // Hidden from serialization so the key set is not written as a JSON field. It returns the
    // shared companion set rather than building a new one on each call.
    @get:JsonIgnore
    override val propertyNames: Set<String>
        get() = PROPERTY_NAMES

    @JsonIgnore
    override fun getProperty(propertyName: String) : Any? {
        // Names outside PROPERTY_NAMES return null before the when is reached. For example,
        // getProperty("amount") yields the amount field, while getProperty("Amount") yields null
        // because matching is case-sensitive.
        return if (PROPERTY_NAMES.contains(propertyName)) {
            when (propertyName) {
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
        else {
            null
        }
    }

    @JsonIgnore
    override fun setProperty(propertyName: String, value: Any?) {
        // A null value is ignored, so setProperty can fill a field but never clear it; clearing
        // needs the typed property. A value of the wrong runtime type is also dropped without
        // error. For example, setProperty("amount", 5) leaves amount unchanged because an Int is
        // not a BigDecimal.
        if (PROPERTY_NAMES.contains(propertyName) && value != null) {
            when (propertyName) {
                P_TIME_TO_COMPLETE -> if(value is String) timeToComplete = value
                P_BANK_NAME -> if(value is String) bankName = value
                P_AMOUNT -> if(value is BigDecimal) amount = value
                P_SOURCE -> if(value is String) source = value
                // The is check looks only at the outer List type, so the element types are not
                // verified when the value is stored.
                P_WITHDRAWAL_OPTIONS_SAVED -> if(value is List<*>) withdrawalOptionsSaved = value as List<String>
                P_IS_MOST_POPULAR -> if(value is Boolean) isMostPopular = value
                P_WITHDRAWAL_OPTIONS_ALL -> if(value is List<*>) withdrawalOptionsAll = value as List<String>
                P_WITHDRAWAL_OPTIONS_ENABLED -> if(value is List<*>) withdrawalOptionsEnabled = value as List<String>
                P_IS_RECOMMENDED -> if(value is Boolean) isRecommended = value
                P_IS_NEW -> if(value is Boolean) isNew = value
                P_PROCESSING_CURRENCY -> if(value is String) processingCurrency = value
                P_PAYMENT_INSTRUMENT -> if(value is String) paymentInstrument = value
                P_WITHDRAWAL_SESSION_ID -> if(value is String) withdrawalSessionId = value
                // Only an instance of the Currency type is stored here; any other value leaves
                // currency as it was.
                P_CURRENCY -> if(value is Currency) currency = value
                P_AMOUNT_E_U_R -> if(value is BigDecimal) amountEUR = value
                P_INSTRUMENT_ID -> if(value is String) instrumentId = value
                P_FEE_AMOUNT -> if(value is BigDecimal) feeAmount = value
                P_INSTRUMENT_TYPE -> if(value is String) instrumentType = value

            }
        }
    }

    // Each P_ constant serves as the JSON key, the PROPERTY_NAMES member and the when label, so
    // renaming one changes the serialized output and the generic accessor key together.
    companion object {
        /**
         * Serialized under "en" in every instance, because en is initialized from this value.
         */
        const val NAME = "WithdrawalPreviewDisplayed"

		const val P_SOURCE = "source"

		const val P_WITHDRAWAL_OPTIONS_ALL = "withdrawalOptionsAll"

		const val P_WITHDRAWAL_OPTIONS_ENABLED = "withdrawalOptionsEnabled"

		const val P_WITHDRAWAL_OPTIONS_SAVED = "withdrawalOptionsSaved"

		const val P_WITHDRAWAL_SESSION_ID = "withdrawalSessionId"

		const val P_IS_NEW = "isNew"

		const val P_IS_MOST_POPULAR = "isMostPopular"

		const val P_IS_RECOMMENDED = "isRecommended"

		const val P_PAYMENT_INSTRUMENT = "paymentInstrument"

		const val P_INSTRUMENT_TYPE = "instrumentType"

		const val P_INSTRUMENT_ID = "instrumentId"

		const val P_BANK_NAME = "bankName"

		const val P_CURRENCY = "currency"

		const val P_AMOUNT = "amount"

		/**
		 * The constant's name splits EUR into letters, but the serialized key is "amountEUR",
		 * matching the property name.
		 */
		const val P_AMOUNT_E_U_R = "amountEUR"

		const val P_FEE_AMOUNT = "feeAmount"

		const val P_PROCESSING_CURRENCY = "processingCurrency"

		const val P_TIME_TO_COMPLETE = "timeToComplete"

		/**
		 * Holds the eighteen field keys and gates both getProperty and setProperty. A key missing
		 * from this set is unreachable through those methods even if it has a when branch, and
		 * "en" is deliberately outside it.
		 */
		val PROPERTY_NAMES = setOf(P_SOURCE,P_WITHDRAWAL_OPTIONS_ALL,P_WITHDRAWAL_OPTIONS_ENABLED,P_WITHDRAWAL_OPTIONS_SAVED,P_WITHDRAWAL_SESSION_ID,P_IS_NEW,P_IS_MOST_POPULAR,P_IS_RECOMMENDED,P_PAYMENT_INSTRUMENT,P_INSTRUMENT_TYPE,P_INSTRUMENT_ID,P_BANK_NAME,P_CURRENCY,P_AMOUNT,P_AMOUNT_E_U_R,P_FEE_AMOUNT,P_PROCESSING_CURRENCY,P_TIME_TO_COMPLETE)
    }
}
