/*
 * Reads and writes FieldValidationResponse as a JSON object with two required string keys,
 * regexPattern and regexMessage. fromJson accepts the keys in any order, skips unknown ones, and
 * rejects both an explicit null and an absent key. toJson always writes regexPattern first, then
 * regexMessage.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldValidationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldValidationResponse>() {
  /**
   * selectName returns 0 for regexPattern and 1 for regexMessage, matching the when branches. It
   * returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regexPattern", "regexMessage")

  /**
   * This one string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regexPattern")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): FieldValidationResponse {
    var regexPattern: String? = null
    var regexMessage: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          regexPattern = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regexPattern",
              "regexPattern", reader)
        }
        1 -> {
          regexMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regexMessage",
              "regexMessage", reader)
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, in constructor order. For example, an
    // object with neither key reports regexPattern.
    return FieldValidationResponse(
        regexPattern = regexPattern ?: throw Util.missingProperty("regexPattern", "regexPattern",
            reader),
        regexMessage = regexMessage ?: throw Util.missingProperty("regexMessage", "regexMessage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FieldValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regexPattern")
    stringAdapter.toJson(writer, value_.regexPattern)
    writer.name("regexMessage")
    stringAdapter.toJson(writer, value_.regexMessage)
    writer.endObject()
  }

  /**
   * The capacity of 45 is 21 characters, plus 23 for the type name, plus 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FieldValidationResponse").append(')')
      }
}
