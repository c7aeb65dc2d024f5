/*
 * Converts MetadataObjectResponse to and from a JSON object with the required string keys key and
 * value. fromJson reads them in any order, skips other names, and throws on an explicit null or a
 * missing key. toJson writes key before value.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataObjectResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataObjectResponse>() {
  /**
   * The indexes 0 and 1 from selectName line up with the when branches for key and value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): MetadataObjectResponse {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must come before skipValue.
          reader.skipValue()
        }
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so if both keys are absent the error reports key first.
    return MetadataObjectResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetadataObjectResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * A capacity of 44 exactly fits "GeneratedJsonAdapter(MetadataObjectResponse)".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MetadataObjectResponse").append(')')
      }
}
