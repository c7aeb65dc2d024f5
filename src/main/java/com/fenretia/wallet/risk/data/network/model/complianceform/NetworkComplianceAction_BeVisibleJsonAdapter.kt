/*
 * Reads and writes NetworkComplianceAction.BeVisible as a JSON object with one boolean "value"
 * field, using a boolean adapter supplied by Moshi. Parsing skips any other keys but fails if
 * "value" is absent or null. Writing emits only "value".
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkComplianceAction_BeVisibleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceAction.BeVisible>() {

  private val options: JsonReader.Options = JsonReader.Options.of("value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "value")

  /**
   * The capacity of 55 fits the result exactly: 21 prefix characters, 33 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NetworkComplianceAction.BeVisible").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkComplianceAction.BeVisible {
    var value_: Boolean? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // value_ is still null here only when no "value" key was seen, and that case is reported as a
    // missing property.
    return NetworkComplianceAction.BeVisible(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NetworkComplianceAction.BeVisible?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    booleanAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
