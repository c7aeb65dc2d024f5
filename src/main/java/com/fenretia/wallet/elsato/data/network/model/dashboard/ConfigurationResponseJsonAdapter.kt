/*
 * Converts ConfigurationResponse to and from JSON through Moshi. It reads state with a String
 * adapter and hands requiredAction to whatever adapter Moshi holds for RequiredActionResponse.
 * fromJson skips unknown keys and requires only state. toJson writes both keys, with state first.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigurationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "requiredAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  /**
   * This lookup happens at construction, so Moshi must be able to supply an adapter for
   * RequiredActionResponse before this class can be built.
   */
  private val nullableRequiredActionResponseAdapter: JsonAdapter<RequiredActionResponse?> =
      moshi.adapter(RequiredActionResponse::class.java, emptySet(), "requiredAction")

  /**
   * 43 is the result's exact length: 21 characters of prefix, 21 of type name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfigurationResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ConfigurationResponse {
    var state: String? = null
    var requiredAction: RequiredActionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> state = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        // A missing key and an explicit null both leave requiredAction null; for example
        // {"state":"s"} builds a response with no action.
        1 -> requiredAction = this.nullableRequiredActionResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only state is checked here, because requiredAction is allowed to stay null.
    if (state == null) {
      throw Util.missingProperty("state", "state", reader)
    }
    return ConfigurationResponse(
        state = state,
        requiredAction = requiredAction
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    this.stringAdapter.toJson(writer, value_.state)
    writer.name("requiredAction")
    this.nullableRequiredActionResponseAdapter.toJson(writer, value_.requiredAction)
    writer.endObject()
  }
}
