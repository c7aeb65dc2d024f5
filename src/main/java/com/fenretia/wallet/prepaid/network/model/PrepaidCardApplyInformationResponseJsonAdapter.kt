/*
 * Converts PrepaidCardApplyInformationResponse to and from JSON with Moshi, handing each property
 * to a child adapter resolved once from the Moshi instance when the adapter is built. fromJson
 * accepts keys in any order, fails at once on a JSON null for a required property and, after the
 * object closes, on a missing one. While reading it keeps a bit mask of which of the four nullable
 * properties appeared. If all four appeared it calls the primary constructor; otherwise it calls
 * the default-arguments constructor found by reflection, so Kotlin defaults fill the gaps. toJson
 * writes all eleven keys in a fixed order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import domain.PrepaidCardDisclaimer
import java.lang.reflect.Constructor

/**
 * Its only mutable state is the cached constructor, so one instance can serve repeated reads and
 * writes.
 */
internal class PrepaidCardApplyInformationResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyInformationResponse>() {

	/**
	 * selectName returns the position of the matched key, so this order must stay in step with the
	 * numbered branches in fromJson; it also matches the constructor's parameter order, which the
	 * mask bits rely on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("customerId",
			"accountId", "primaryAddress", "skrillcardEligibilityChecklistResponse",
			"supportedCurrencies", "addressValidations", "legalConsentUrls", "fees",
			"deliveryOptions", "personalInfo", "disclaimers")

	/**
	 * One Long adapter is shared by customerId and accountId.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
			"customerId")

	private val deliveryAddressAdapter: JsonAdapter<DeliveryAddress> =
			moshi.adapter(DeliveryAddress::class.java, emptySet(), "primaryAddress")

	private val prepaidCardEligibilityResponseAdapter: JsonAdapter<PrepaidCardEligibilityResponse> =
			moshi.adapter(PrepaidCardEligibilityResponse::class.java, emptySet(),
					"skrillcardEligibilityChecklistResponse")

	private val listOfStringAdapter: JsonAdapter<List<String>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
					emptySet(), "supportedCurrencies")

	/**
	 * The four nullable adapters back the properties the constructor accepts as null, so reading a
	 * JSON null for them never throws.
	 */
	private val nullableListOfAddressValidationAdapter:
			JsonAdapter<List<AddressValidation>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					AddressValidation::class.java), emptySet(), "addressValidations")

	private val legalConsentUrlsAdapter: JsonAdapter<LegalConsentUrls> =
			moshi.adapter(LegalConsentUrls::class.java, emptySet(), "legalConsentUrls")

	private val listOfPrepaidCardFeeAdapter: JsonAdapter<List<PrepaidCardFee>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardFee::class.java),
					emptySet(), "fees")

	private val nullableListOfPrepaidCardDeliveryOptionAdapter:
			JsonAdapter<List<PrepaidCardDeliveryOption>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					PrepaidCardDeliveryOption::class.java), emptySet(), "deliveryOptions")

	private val nullablePrepaidCardPersonalInfoAdapter: JsonAdapter<PrepaidCardPersonalInfo?> =
			moshi.adapter(PrepaidCardPersonalInfo::class.java, emptySet(), "personalInfo")

	private val nullableListOfPrepaidCardDisclaimerAdapter:
			JsonAdapter<List<PrepaidCardDisclaimer>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
					PrepaidCardDisclaimer::class.java), emptySet(), "disclaimers")

	@Volatile
	private var constructorRef: Constructor<PrepaidCardApplyInformationResponse>? = null

	override fun fromJson(reader: JsonReader): PrepaidCardApplyInformationResponse {
		var customerId: Long? = null
		var accountId: Long? = null
		var primaryAddress: DeliveryAddress? = null
		var skrillcardEligibilityChecklistResponse: PrepaidCardEligibilityResponse? = null
		var supportedCurrencies: List<String>? = null
		var addressValidations: List<AddressValidation>? = null
		var legalConsentUrls: LegalConsentUrls? = null
		var fees: List<PrepaidCardFee>? = null
		var deliveryOptions: List<PrepaidCardDeliveryOption>? = null
		var personalInfo: PrepaidCardPersonalInfo? = null
		var disclaimers: List<PrepaidCardDisclaimer>? = null
		// Every bit starts set, and a set bit at a parameter's position tells the
		// default-arguments constructor to use that parameter's default. Only bits 5, 8, 9 and 10
		// are ever cleared, one for each nullable property.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null for a required property fails here, before the rest of the
					// object is read; an absent key is caught only after endObject.
					customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"customerId", "customerId", reader)
				}
				1 -> {
					accountId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
							"accountId", reader)
				}
				2 -> {
					primaryAddress = deliveryAddressAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("primaryAddress", "primaryAddress", reader)
				}
				3 -> {
					skrillcardEligibilityChecklistResponse =
							prepaidCardEligibilityResponseAdapter.fromJson(reader) ?:
									throw Util.unexpectedNull("skrillcardEligibilityChecklistResponse",
											"skrillcardEligibilityChecklistResponse", reader)
				}
				4 -> {
					supportedCurrencies = listOfStringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("supportedCurrencies", "supportedCurrencies",
									reader)
				}
				5 -> {
					addressValidations = nullableListOfAddressValidationAdapter.fromJson(reader)
					// Clears bit 5 because addressValidations was present, even with a null value,
					// so the parsed null is kept instead of the default.
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					legalConsentUrls = legalConsentUrlsAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("legalConsentUrls", "legalConsentUrls", reader)
				}
				7 -> {
					fees = listOfPrepaidCardFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees",
							"fees", reader)
				}
				8 -> {
					deliveryOptions = nullableListOfPrepaidCardDeliveryOptionAdapter.fromJson(reader)
					// Clears bit 8, the deliveryOptions parameter position.
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					personalInfo = nullablePrepaidCardPersonalInfoAdapter.fromJson(reader)
					// Clears bit 9, the personalInfo parameter position.
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				10 -> {
					disclaimers = nullableListOfPrepaidCardDisclaimerAdapter.fromJson(reader)
					// Clears bit 10, the disclaimers parameter position.
					mask0 = mask0 and 0xfffffbff.toInt()
				}
				-1 -> {
					// selectName leaves an unmatched name unread, so the name is skipped before
					// its value, and unknown keys are ignored rather than rejected.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffff8df is -1 with bits 5, 8, 9 and 10 cleared, meaning all four nullable keys
		// appeared. For example, a body without disclaimers leaves bit 10 set, giving 0xfffffcdf,
		// so the reflective branch runs.
		if (mask0 == 0xfffff8df.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return PrepaidCardApplyInformationResponse(
					customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
					accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
					primaryAddress ?: throw Util.missingProperty("primaryAddress", "primaryAddress", reader),
					skrillcardEligibilityChecklistResponse ?: throw
					Util.missingProperty("skrillcardEligibilityChecklistResponse",
							"skrillcardEligibilityChecklistResponse", reader),
					supportedCurrencies ?: throw Util.missingProperty("supportedCurrencies",
							"supportedCurrencies", reader),
					addressValidations,
					legalConsentUrls ?: throw Util.missingProperty("legalConsentUrls",
							"legalConsentUrls", reader),
					fees ?: throw Util.missingProperty("fees", "fees", reader),
					deliveryOptions,
					personalInfo,
					disclaimers
					)
		} else {
			// Reflectively invoke the synthetic constructor
			val localConstructor: Constructor<PrepaidCardApplyInformationResponse> =
					this.constructorRef ?: PrepaidCardApplyInformationResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType, DeliveryAddress::class.java, PrepaidCardEligibilityResponse::class.java,
							List::class.java, List::class.java, LegalConsentUrls::class.java,
							List::class.java, List::class.java, PrepaidCardPersonalInfo::class.java,
							List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Arguments follow property order, then the mask and null for the marker parameter.
			// Any missing required property still throws missingProperty before the call is made.
			return localConstructor.newInstance(
					customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
					accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
					primaryAddress ?: throw Util.missingProperty("primaryAddress", "primaryAddress", reader),
					skrillcardEligibilityChecklistResponse ?: throw
					Util.missingProperty("skrillcardEligibilityChecklistResponse",
							"skrillcardEligibilityChecklistResponse", reader),
					supportedCurrencies ?: throw Util.missingProperty("supportedCurrencies",
							"supportedCurrencies", reader),
					addressValidations,
					legalConsentUrls ?: throw Util.missingProperty("legalConsentUrls",
							"legalConsentUrls", reader),
					fees ?: throw Util.missingProperty("fees", "fees", reader),
					deliveryOptions,
					personalInfo,
					disclaimers,
					mask0,
					null
					)
		}
	}

	override fun toJson(writer: JsonWriter, value: PrepaidCardApplyInformationResponse?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Every key is written even when its value is null; whether a null nullable property
		// actually appears depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("customerId")
		longAdapter.toJson(writer, value.customerId)
		writer.name("accountId")
		longAdapter.toJson(writer, value.accountId)
		writer.name("primaryAddress")
		deliveryAddressAdapter.toJson(writer, value.primaryAddress)
		writer.name("skrillcardEligibilityChecklistResponse")
		prepaidCardEligibilityResponseAdapter.toJson(writer,
				value.skrillcardEligibilityChecklistResponse)
		writer.name("supportedCurrencies")
		listOfStringAdapter.toJson(writer, value.supportedCurrencies)
		writer.name("addressValidations")
		nullableListOfAddressValidationAdapter.toJson(writer, value.addressValidations)
		writer.name("legalConsentUrls")
		legalConsentUrlsAdapter.toJson(writer, value.legalConsentUrls)
		writer.name("fees")
		listOfPrepaidCardFeeAdapter.toJson(writer, value.fees)
		writer.name("deliveryOptions")
		nullableListOfPrepaidCardDeliveryOptionAdapter.toJson(writer, value.deliveryOptions)
		writer.name("personalInfo")
		nullablePrepaidCardPersonalInfoAdapter.toJson(writer, value.personalInfo)
		writer.name("disclaimers")
		nullableListOfPrepaidCardDisclaimerAdapter.toJson(writer, value.disclaimers)
		writer.endObject()
	}

	/**
	 * 57 is the exact length of the result: 21 characters of prefix, 35 of class name and the
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(57) {
		append("GeneratedJsonAdapter(").append("PrepaidCardApplyInformationResponse").append(')') }
}
