/*
 * Reads and writes ComplianceValueResponse JSON with Moshi, requiring both id and value. fromJson
 * scans the object once and matches keys by index. It fails at once when either key holds JSON
 * null, and after endObject when either key never appeared; other keys are skipped. toJson writes
 * id then value and refuses a null root.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class ComplianceValueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComplianceValueResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): ComplianceValueResponse {
    reader.beginObject()
    var id: String? = null
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit null fails here through unexpectedNull, separate from a missing key, which
          // is reported after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so key order in the JSON does not matter and a
    // repeated key keeps its last value.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (value_ == null) {
      throw Util.missingProperty("value__", "value", reader)
    }
    return ComplianceValueResponse(
        id = id,
        value = value_)
  }

  override fun toJson(writer: JsonWriter, value_: ComplianceValueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 45 is the exact length built: 21 for the prefix, 23 for the class name, 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ComplianceValueResponse").append(')')
    }
}
