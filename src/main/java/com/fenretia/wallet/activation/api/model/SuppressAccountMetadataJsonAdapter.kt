/*
 * Reads and writes SuppressAccountMetadata as a JSON object with three nullable string keys. None
 * of the constructor parameters has a default, so no bitmask or reflective constructor is needed.
 * Every key is passed straight to the constructor. Unknown keys are skipped and missing ones stay
 * null.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuppressAccountMetadataJsonAdapter(moshi: Moshi) :
		JsonAdapter<SuppressAccountMetadata>() {
	private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "contentId",
			"countryId")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "categoryId")

	override fun fromJson(reader: JsonReader): SuppressAccountMetadata {
		var result3: String? = null	
		var result2: String? = null	
		var result1: String? = null	
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A missing key and an explicit null both leave the value null, so the result
				// cannot tell them apart.
				0 -> result3 = nullableStringAdapter.fromJson(reader)
				1 -> result2 = nullableStringAdapter.fromJson(reader)
				2 -> result1 = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Any other key is consumed with its value so the loop can carry on to the
					// next name.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The reader keys are mapped to parameters by position: index 0 goes to categoryId, 1 to
		// contentId and 2 to countryId.
		return SuppressAccountMetadata(
				result3,
				result2,
				result1)
	}

	override fun toJson(writer: JsonWriter, value_: SuppressAccountMetadata?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("categoryId")
		nullableStringAdapter.toJson(writer, value_.categoryId)

		writer.name("contentId")
		nullableStringAdapter.toJson(writer, value_.contentId)

		writer.name("countryId")
		nullableStringAdapter.toJson(writer, value_.countryId)

		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("SuppressAccountMetadata").append(')')
	}
}
