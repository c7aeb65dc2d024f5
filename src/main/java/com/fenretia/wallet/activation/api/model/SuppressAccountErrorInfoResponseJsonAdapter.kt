/*
 * Parses a JSON object into a SuppressAccountErrorInfoResponse and writes one back. All three
 * properties are non-null with no defaults. A key that is present but null fails inside the loop,
 * and a key that is absent fails after the loop. The list adapter delegates each element to
 * whatever adapter Moshi resolves for Action.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuppressAccountErrorInfoResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<SuppressAccountErrorInfoResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
			"actions")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"title")

	/**
	 * Built from a parameterized List<Action> type, so each element is converted by the adapter
	 * Moshi resolves for Action.
	 */
	private val listOfActionAdapter: JsonAdapter<List<Action>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Action::class.java), emptySet(),
					"actions")

	override fun fromJson(reader: JsonReader): SuppressAccountErrorInfoResponse {
		var result3: String? = null	
		var result2: String? = null	
		var result1: List<Action>? = null	
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null fails at once through unexpectedNull. This is reported
					// differently from a key that is missing, which is handled after the loop.
					result3 = stringAdapter.fromJson(reader) 
							?: throw Util.unexpectedNull("title", "title", reader) 
				}
				1 -> {
					result2 = stringAdapter.fromJson(reader) 
							?: throw Util.unexpectedNull("description", "description", reader) 
				}
				2 -> {
					result1 = listOfActionAdapter.fromJson(reader) 
							?: throw Util.unexpectedNull("actions", "actions", reader) 
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only a key that never appeared can still be null here, because null values already threw
		// inside the loop. For example, an object with only a title fails on description.
		if (result3 == null) {
			throw Util.missingProperty("title", "title", reader)
		}
		if (result2 == null) {
			throw Util.missingProperty("description", "description", reader)
		}
		if (result1 == null) {
			throw Util.missingProperty("actions", "actions", reader)
		}
		return SuppressAccountErrorInfoResponse(
				result3,
				result2,
				result1)
	}

	override fun toJson(writer: JsonWriter, value_: SuppressAccountErrorInfoResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)

		writer.name("description")
		stringAdapter.toJson(writer, value_.description)

		writer.name("actions")
		// The list is written element by element through the Action adapter, in stored order.
		listOfActionAdapter.toJson(writer, value_.actions)

		writer.endObject()
	}

	override fun toString(): String = buildString(54) {
		append("GeneratedJsonAdapter(").append("SuppressAccountErrorInfoResponse").append(')')
	}
}
