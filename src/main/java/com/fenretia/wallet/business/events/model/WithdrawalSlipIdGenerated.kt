/*
 * Carries the data of a withdrawal-slip-id event, and Jackson turns it into JSON with a fixed key
 * order. The same fields can also be read and written by name through getProperty and setProperty,
 * which only accept names in PROPERTY_NAMES. The companion's P_ constants tie the JSON keys, the
 * when branches and that set together. A new field therefore needs a constructor parameter, a
 * constant, an entry in PROPERTY_NAMES, a branch in both methods and a slot in @JsonPropertyOrder.
 */
package com.fenretia.wallet.business.events.model

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

/**
 * Jackson writes the listed keys first and in this order, starting with "en". The literal strings
 * here must match the P_ constants, because a key that is misspelled here is not ordered.
 */
@JsonPropertyOrder(value = [
	"en", "withdrawalSessionId", "source", "withdrawalOptionsAll", "withdrawalOptionsEnabled",
	"withdrawalOptionsSaved", "isNew", "isMostPopular", "isRecommended", "paymentInstrument", 
	"instrumentType", "instrumentId", "bankName", "currency", "amount", "amountEUR", "feeAmount", 
	"processingCurrency", "timeToComplete", "slipId"
	]
)
data class WithdrawalSlipIdGenerated @JvmOverloads constructor(
	@JsonProperty(P_WITHDRAWAL_SESSION_ID) var withdrawalSessionId: String? = null,
	@JsonProperty(P_SOURCE) var source: String? = null,
	@JsonProperty(P_WITHDRAWAL_OPTIONS_ALL) var withdrawalOptionsAll: List<String>? = null,
	@JsonProperty(P_WITHDRAWAL_OPTIONS_ENABLED) var withdrawalOptionsEnabled: List<String>? = null,
	@JsonProperty(P_WITHDRAWAL_OPTIONS_SAVED) var withdrawalOptionsSaved: List<String>? = null,
	@JsonProperty(P_IS_NEW) var isNew: Boolean? = null,
	@JsonProperty(P_IS_MOST_POPULAR) var isMostPopular: Boolean? = null,
	@JsonProperty(P_IS_RECOMMENDED) var isRecommended: Boolean? = null,
	@JsonProperty(P_PAYMENT_INSTRUMENT) var paymentInstrument: String? = null,
	@JsonProperty(P_INSTRUMENT_TYPE) var instrumentType: String? = null,
	@JsonProperty(P_INSTRUMENT_ID) var instrumentId: String? = null,
	@JsonProperty(P_BANK_NAME) var bankName: String? = null,
	@JsonProperty(P_CURRENCY) var currency: Currency? = null,
	@JsonProperty(P_AMOUNT) var amount: BigDecimal? = null,
	@JsonProperty(P_AMOUNT_E_U_R) var amountEUR: BigDecimal? = null,
	@JsonProperty(P_FEE_AMOUNT) var feeAmount: BigDecimal? = null,
	@JsonProperty(P_PROCESSING_CURRENCY) var processingCurrency: String? = null,
	@JsonProperty(P_TIME_TO_COMPLETE) var timeToComplete: String? = null,
	@JsonProperty(P_SLIP_ID) var slipId: String? = null
) : EventData {

	// "en" is listed in @JsonPropertyOrder but not in PROPERTY_NAMES, so getProperty and setProperty
	// never read or write it.
	@JsonProperty("en")
	override var en: String = NAME

	// Returns null both for a name outside PROPERTY_NAMES and for a known field that is unset, so
	// callers cannot tell the two apart. For example, getProperty("amountEUR") returns the
	// amountEUR field, while getProperty("en") returns null even though en is always set.
	@JsonIgnore
	override fun getProperty(propertyName: String): Any? {
		return if (PROPERTY_NAMES.contains(propertyName)) {
			when (propertyName) {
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
				P_CURRENCY -> currency
				P_AMOUNT -> amount
				P_AMOUNT_E_U_R -> amountEUR
				P_FEE_AMOUNT -> feeAmount
				P_PROCESSING_CURRENCY -> processingCurrency
				P_TIME_TO_COMPLETE -> timeToComplete
				P_SLIP_ID -> slipId
				else -> null
			}
		} else null
	}

	@JsonIgnore
	override fun setProperty(propertyName: String, value: Any?) {
		// A null value is ignored, so this method can never clear a field back to null. A value of
		// the wrong runtime type is also skipped without error: setProperty("amount", 5) passes an
		// Int and leaves amount unchanged, because only a BigDecimal is accepted.
		if ((propertyName in PROPERTY_NAMES) && value != null) {
			when (propertyName) {
				P_WITHDRAWAL_SESSION_ID -> if (value is String) withdrawalSessionId = value
				P_SOURCE -> if (value is String) source = value
				P_WITHDRAWAL_OPTIONS_ALL -> if (value is List<*>) withdrawalOptionsAll = value as List<String>
				P_WITHDRAWAL_OPTIONS_ENABLED -> if (value is List<*>) withdrawalOptionsEnabled = value as List<String>
				P_WITHDRAWAL_OPTIONS_SAVED -> if (value is List<*>) withdrawalOptionsSaved = value as List<String>
				P_IS_NEW -> if (value is Boolean) isNew = value
				P_IS_MOST_POPULAR -> if (value is Boolean) isMostPopular = value
				P_IS_RECOMMENDED -> if (value is Boolean) isRecommended = value
				P_PAYMENT_INSTRUMENT -> if (value is String) paymentInstrument = value
				P_INSTRUMENT_TYPE -> if (value is String) instrumentType = value
				P_INSTRUMENT_ID -> if (value is String) instrumentId = value
				P_BANK_NAME -> if (value is String) bankName = value
				P_CURRENCY -> if (value is Currency) currency = value
				P_AMOUNT -> if (value is BigDecimal) amount = value
				P_AMOUNT_E_U_R -> if (value is BigDecimal) amountEUR = value
				P_FEE_AMOUNT -> if (value is BigDecimal) feeAmount = value
				P_PROCESSING_CURRENCY -> if (value is String) processingCurrency = value
				P_TIME_TO_COMPLETE -> if (value is String) timeToComplete = value
				P_SLIP_ID -> if (value is String) slipId = value
				else -> Unit
			}
		}
	}

	// Returns the shared companion set on every call. @get:JsonIgnore keeps it out of the
	// serialized JSON.
	@get:JsonIgnore
	override val propertyNames: Set<String> get() = PROPERTY_NAMES

	companion object {
		/**
		 * This is the default value of en, the key that names this event type in the JSON.
		 */
		const val NAME = "WithdrawalSlipIdGenerated"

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

		/**
		 * Holds the 19 field names that getProperty and setProperty act on. It leaves out "en", so
		 * name-based access cannot change the event type tag.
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
			P_SLIP_ID
		)
	}
}
