/*
 * Decodes and encodes LiteAccountEligibilityResponse as a JSON object with two boolean keys.
 * fromJson reads the known keys, skips any others and tracks which keys it saw in a bit mask. It
 * passes that mask to a cached synthetic constructor, so keys it did not see take the class
 * defaults. toJson always writes both keys.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiteAccountEligibilityResponseJsonAdapter(moshi: Moshi) :
	JsonAdapter<LiteAccountEligibilityResponse>() {
	private val options: JsonReader.Options =
		JsonReader.Options.of("prepaidCardComponentDisplayed", "skipDepositFlowEnabled")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet(),
		"prepaidCardComponentDisplayed"
	)

	@Volatile
	private var constructorRef: Constructor<LiteAccountEligibilityResponse>? = null

	override fun toString(): String {
		return StringBuilder(52)
			.append("GeneratedJsonAdapter(").append("LiteAccountEligibilityResponse")
			.append(')')
			.toString()
	}

	override fun fromJson(reader: JsonReader): LiteAccountEligibilityResponse {
		// These false starting values are only placeholders; when a key is absent its mask bit
		// stays set and the constructor uses the declared default instead.
		var prepaidCardComponentDisplayed: Boolean = false
		var skipDepositFlowEnabled: Boolean = false
		var mask = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for either flag throws here instead of falling back to the
					// default.
					prepaidCardComponentDisplayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prepaidCardComponentDisplayed",
						"prepaidCardComponentDisplayed", reader
					)
					// Clearing bit 0 marks the first parameter as supplied; with only
					// skipDepositFlowEnabled present the mask ends as 0xfffffffd.
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					skipDepositFlowEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "skipDepositFlowEnabled",
						"skipDepositFlowEnabled", reader
					)
					mask = mask and 0xfffffffd.toInt()
				}
			}
		}
		reader.endObject()
		val localConstructor: Constructor<LiteAccountEligibilityResponse>? = constructorRef
		return if (localConstructor == null) {
			// The trailing Int and marker parameters select the constructor form that applies
			// defaults by mask; it is looked up once and cached in constructorRef.
			val constructor = LiteAccountEligibilityResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
			)
			constructorRef = constructor
			constructor
		} else {
			localConstructor
		}.newInstance(
            prepaidCardComponentDisplayed, skipDepositFlowEnabled, mask,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value: LiteAccountEligibilityResponse?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("prepaidCardComponentDisplayed")
		booleanAdapter.toJson(writer, value.prepaidCardComponentDisplayed)
		writer.name("skipDepositFlowEnabled")
		booleanAdapter.toJson(writer, value.skipDepositFlowEnabled)
		writer.endObject()
	}
}
