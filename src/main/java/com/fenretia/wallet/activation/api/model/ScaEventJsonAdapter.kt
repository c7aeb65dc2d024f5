/*
 * Converts ScaEvent to and from a JSON object by matching its three keys to the constructor
 * parameters. While reading, a bitmask tracks which keys appeared. When all three appear, the
 * public constructor is called directly. Otherwise a cached Kotlin default-argument constructor is
 * called, so that missing keys take their declared defaults.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScaEventJsonAdapter(moshi: Moshi) : JsonAdapter<ScaEvent>() {
	private val options: JsonReader.Options = JsonReader.Options.of("eventId", "clientEventId",
			"verifyCode")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "eventId")

	/**
	 * Caches the reflective constructor after its first lookup. Threads that race here each look
	 * up an equal constructor, so whichever write lands is fine.
	 */
	@Volatile
	private var constructorRef: Constructor<ScaEvent>? = null

	override fun fromJson(reader: JsonReader): ScaEvent {
		var result3: String? = null	
		var result2: String? = null	
		var result1: String? = null	
		// A set bit marks a parameter that was absent and takes its default value
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					result3 = nullableStringAdapter.fromJson(reader)
					// Clears bit 0 to show eventId was present, even when its JSON value is null.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					result2 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					result1 = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				-1 -> {
					// Keys outside the three options are dropped together with their whole value.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, if all three keys are read, the mask is -1 with its low three bits cleared,
		// giving 0xfffffff8. If only eventId and verifyCode are present, the mask is 0xfffffffa,
		// which takes the other branch.
		if (mask0 == 0xfffffff8.toInt()) {
			return ScaEvent(
					result3,
					result2,
					result1)
		} else {
			// This constructor takes the three values, then the mask and a marker, and applies the
			// default to each parameter whose bit is still set.
			val localConstructor = constructorRef ?: ScaEvent::class.java.getDeclaredConstructor(
					String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
			return localConstructor.newInstance(
					result3,
					result2,
					result1,
					mask0,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ScaEvent?) {
		if (value_ == null) {
			// Null values are rejected here, so callers that need them must wrap the adapter.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("eventId")
		nullableStringAdapter.toJson(writer, value_.eventId)

		writer.name("clientEventId")
		nullableStringAdapter.toJson(writer, value_.clientEventId)

		writer.name("verifyCode")
		nullableStringAdapter.toJson(writer, value_.verifyCode)

		writer.endObject()
	}

	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("ScaEvent").append(')')
	}
}
