/*
 * Converts between JSON objects and WithdrawFundsPreviewResponse with Moshi, reading and writing
 * fifteen keys through a few per-type adapters that several properties share. fromJson walks the
 * object once, matches each key by its index in options, keeps the value in a local and clears
 * that key's bit in mask. After the loop, mask decides between calling the primary constructor
 * directly and calling the default-argument constructor, which is looked up by reflection and
 * cached in constructorRef. toJson writes every property in a fixed order. daysForProcessing is
 * the only property that never touches mask, and it must be present in every object.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * Json adapter for [WithdrawFundsPreviewResponse].
 */
class WithdrawFundsPreviewResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<WithdrawFundsPreviewResponse>() {

	/**
	 * Order matters: selectName returns the position in this list, and fromJson's branches and
	 * mask bits depend on it (branch n clears bit n). A new key must be appended and given its own
	 * branch and bit.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"permissionToWithdraw",
			"purposeRequired",
			"fxFactor",
			"displayFeeAmount",
			"feeAmount",
			"stamp",
			"incomeSourceOptions",
			"daysForProcessing",
			"displayFxRate",
			"processingCurrency",
			"consents",
			"complexFee",
			"feeConfiguration",
			"displayFxConvertedAmount",
			"supportedProcessingCurrencies"
		)

	/**
	 * Shared by permissionToWithdraw and purposeRequired; an explicit JSON null comes back as
	 * null, and both callers reject it.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(
			Boolean::class.java,
			emptySet(),
			"isPermissionToWithdraw"
		)
	/**
	 * One adapter serves all five BigDecimal properties.
	 */
	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
		moshi.adapter(
			BigDecimal::class.java,
			emptySet(),
			"fxFactor"
		)
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(
			String::class.java,
			emptySet(),
			"stamp"
		)
	/**
	 * Also used for supportedProcessingCurrencies.
	 */
	private val listOfStringAdapter: JsonAdapter<List<String>> =
		moshi.adapter(
			Types.newParameterizedType(
				List::class.java,
				String::class.java
			),
			emptySet(),
			"incomeSourceOptions"
		)
	private val intAdapter: JsonAdapter<Int> =
		moshi.adapter(
			Int::class.java,
			emptySet(),
			"daysForProcessing"
		)
	private val listOfConsentResponseAdapter: JsonAdapter<List<ConsentResponse>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, ConsentResponse::class.java),
			emptySet(),
			"consents"
		)
	private val nullableComplexFeeResponseAdapter: JsonAdapter<ComplexFeeResponse?> =
		moshi.adapter(
			ComplexFeeResponse::class.java,
			emptySet(),
			"complexFee"
		)
	private val nullablePreviewFeeConfigurationResponseAdapter: JsonAdapter<PreviewFeeConfigurationResponse?> =
		moshi.adapter(
			PreviewFeeConfigurationResponse::class.java,
			emptySet(),
			"feeConfiguration"
		)

	@Volatile
	private var constructorRef: Constructor<WithdrawFundsPreviewResponse>? = null

	override fun toString(): String = buildString(50) {
		append("GeneratedJsonAdapter(").append("WithdrawFundsPreviewResponse").append(')')
	}

	/**
	 * Returns a fully built response, or throws when daysForProcessing is absent or a non-null
	 * property is explicitly null.
	 */
	override fun fromJson(reader: JsonReader): WithdrawFundsPreviewResponse {
		// These start as false rather than null, so the !! in the direct constructor call cannot
		// fail; when a key is absent its bit stays set and the constructor replaces the false with
		// its default.
		var permissionToWithdraw: Boolean? = false
		var purposeRequired: Boolean? = false
		var fxFactor: BigDecimal? = null
		var displayFeeAmount: BigDecimal? = null
		var feeAmount: BigDecimal? = null
		var stamp: String? = null
		var incomeSourceOptions: List<String>? = null
		var daysForProcessing: Int? = null
		var displayFxRate: BigDecimal? = null
		var processingCurrency: String? = null
		var consents: List<ConsentResponse>? = null
		var complexFee: ComplexFeeResponse? = null
		var feeConfiguration: PreviewFeeConfigurationResponse? = null
		var displayFxConvertedAmount: BigDecimal? = null
		var supportedProcessingCurrencies: List<String>? = null
		// -1 has every bit set; reading a key clears its bit, so a bit that is still set means
		// that key never appeared.
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields do not
					// break parsing.
					reader.skipName()
					reader.skipValue()
				}

				// An explicit JSON null for this non-null property throws instead of falling back
				// to the default.
				0 -> {
					permissionToWithdraw = booleanAdapter.fromJson(reader)
					if (permissionToWithdraw == null) {
						throw Util.unexpectedNull(
							"isPermissionToWithdraw",
							"permissionToWithdraw",
							reader
						)
					}
					// x.inv() has every bit set except x, so this and clears only bit 0: -1
					// becomes -2.
					mask = mask and 0x00000001.inv()
				}

				1 -> {
					purposeRequired = booleanAdapter.fromJson(reader)
					if (purposeRequired == null) {
						throw Util.unexpectedNull("isPurposeRequired", "purposeRequired", reader)
					}
					mask = mask and 0x00000002.inv()
				}

				// Nullable properties accept JSON null and still clear their bit, so a null that
				// is present overrides the default with null.
				2 -> {
					fxFactor = nullableBigDecimalAdapter.fromJson(reader)
					mask = mask and 0x00000004.inv()
				}

				3 -> {
					displayFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
					mask = mask and 0x00000008.inv()
				}

				4 -> {
					feeAmount = nullableBigDecimalAdapter.fromJson(reader)
					mask = mask and 0x00000010.inv()
				}

				5 -> {
					stamp = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x00000020.inv()
				}

				6 -> {
					incomeSourceOptions = listOfStringAdapter.fromJson(reader)
					if (incomeSourceOptions == null) {
						throw Util.unexpectedNull(
							"incomeSourceOptions",
							"incomeSourceOptions",
							reader
						)
					}
					mask = mask and 0x00000040.inv()
				}

				7 -> {
					// No mask bit is cleared here: daysForProcessing has no default, so its
					// presence is checked after the loop.
					daysForProcessing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"daysForProcessing",
						"daysForProcessing",
						reader
					)
				}

				8 -> {
					displayFxRate = nullableBigDecimalAdapter.fromJson(reader)
					mask = mask and 0x00000100.inv()
				}

				9 -> {
					processingCurrency = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x00000200.inv()
				}

				10 -> {
					consents = listOfConsentResponseAdapter.fromJson(reader)
					if (consents == null) {
						throw Util.unexpectedNull("consents", "consents", reader)
					}
					mask = mask and 0x00000400.inv()
				}

				11 -> {
					complexFee = nullableComplexFeeResponseAdapter.fromJson(reader)
					mask = mask and 0x00000800.inv()
				}

				12 -> {
					feeConfiguration = nullablePreviewFeeConfigurationResponseAdapter.fromJson(reader)
					mask = mask and 0x00001000.inv()
				}

				13 -> {
					displayFxConvertedAmount = nullableBigDecimalAdapter.fromJson(reader)
					mask = mask and 0x00002000.inv()
				}

				14 -> {
					supportedProcessingCurrencies = listOfStringAdapter.fromJson(reader)
					if (supportedProcessingCurrencies == null) {
						throw Util.unexpectedNull("supportedProcessingCurrencies", "supportedProcessingCurrencies", reader)
					}
					mask = mask and 0x00004000.inv()
				}
			}
		}
		reader.endObject()

		// -32640 is the inverse of 0x7F7F: bits 0–6 and 8–14 are cleared, while bit 7 and all
		// higher bits stay set, so all fourteen defaulted keys were read. Because each of those
		// keys was read, the list casts below act on non-null values. Example: if stamp is
		// missing, bit 5 stays set, mask is -32608, and the reflective path runs instead.
		if (mask == -32640) {
			// Every property with a default value was present, so the primary constructor can be called directly.
			return WithdrawFundsPreviewResponse(
				isPermissionToWithdraw = permissionToWithdraw!!,
				isPurposeRequired = purposeRequired!!,
				fxFactor = fxFactor,
				displayFeeAmount = displayFeeAmount,
				feeAmount = feeAmount,
				stamp = stamp,
				incomeSourceOptions = incomeSourceOptions as List<String>,
				daysForProcessing = daysForProcessing ?: throw Util.missingProperty(
					"daysForProcessing",
					"daysForProcessing",
					reader
				),
				displayFxRate = displayFxRate,
				processingCurrency = processingCurrency,
				consents = consents as List<ConsentResponse>,
				complexFee = complexFee,
				feeConfiguration = feeConfiguration,
				displayFxConvertedAmount = displayFxConvertedAmount,
				supportedProcessingCurrencies = supportedProcessingCurrencies as List<String>
			)
		}

		// The parameter list matches the default-argument constructor: the fifteen property types,
		// then an Int bit mask and the marker type. Boolean and Int use javaPrimitiveType so the
		// lookup matches the primitive parameters.
		val localConstructorRef: Constructor<WithdrawFundsPreviewResponse> =
			this.constructorRef ?: WithdrawFundsPreviewResponse::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType,
				BigDecimal::class.java,
				BigDecimal::class.java,
				BigDecimal::class.java,
				String::class.java,
				List::class.java,
				Int::class.javaPrimitiveType,
				BigDecimal::class.java,
				String::class.java,
				List::class.java,
				ComplexFeeResponse::class.java,
				PreviewFeeConfigurationResponse::class.java,
				BigDecimal::class.java,
				List::class.java,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }

		// Passing mask makes the constructor use the default for each parameter whose bit is still
		// set, so the locals left at null or false for absent keys are ignored. The trailing null
		// fills the marker parameter.
		return localConstructorRef.newInstance(
			permissionToWithdraw,
			purposeRequired,
			fxFactor,
			displayFeeAmount,
			feeAmount,
			stamp,
			incomeSourceOptions,
			daysForProcessing ?: kotlin.run {
				// Required on this path as well, because an absent daysForProcessing leaves the
				// mask unchanged and can reach either branch.
				throw Util.missingProperty(
					"daysForProcessing", "daysForProcessing", reader
				)
			},
			displayFxRate,
			processingCurrency,
			consents,
			complexFee,
			feeConfiguration,
			displayFxConvertedAmount,
			supportedProcessingCurrencies,
			mask,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value: WithdrawFundsPreviewResponse?) {
		// Null is rejected rather than written as JSON null; callers that need nulls wrap the
		// adapter with nullSafe().
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Keys are written in the same order as options, each through the same shared adapter that
		// fromJson uses for it.
		writer.beginObject()
		writer.name("permissionToWithdraw")
		booleanAdapter.toJson(writer, value.isPermissionToWithdraw)
		writer.name("purposeRequired")
		booleanAdapter.toJson(writer, value.isPurposeRequired)
		writer.name("fxFactor")
		nullableBigDecimalAdapter.toJson(writer, value.fxFactor)
		writer.name("displayFeeAmount")
		nullableBigDecimalAdapter.toJson(writer, value.displayFeeAmount)
		writer.name("feeAmount")
		nullableBigDecimalAdapter.toJson(writer, value.feeAmount)
		writer.name("stamp")
		nullableStringAdapter.toJson(writer, value.stamp)
		writer.name("incomeSourceOptions")
		listOfStringAdapter.toJson(writer, value.incomeSourceOptions)
		writer.name("daysForProcessing")
		intAdapter.toJson(writer, value.daysForProcessing)
		writer.name("displayFxRate")
		nullableBigDecimalAdapter.toJson(writer, value.displayFxRate)
		writer.name("processingCurrency")
		nullableStringAdapter.toJson(writer, value.processingCurrency)
		writer.name("consents")
		listOfConsentResponseAdapter.toJson(writer, value.consents)
		writer.name("complexFee")
		nullableComplexFeeResponseAdapter.toJson(writer, value.complexFee)
		writer.name("feeConfiguration")
		nullablePreviewFeeConfigurationResponseAdapter.toJson(writer, value.feeConfiguration)
		writer.name("displayFxConvertedAmount")
		nullableBigDecimalAdapter.toJson(writer, value.displayFxConvertedAmount)
		writer.name("supportedProcessingCurrencies")
		listOfStringAdapter.toJson(writer, value.supportedProcessingCurrencies)
		writer.endObject()
	}
}
