/*
 * Maps RiskProviderErrorResponse to and from a JSON object whose three keys, code, message and
 * defaultMessageText, are all required strings. fromJson reads every key through one shared string
 * adapter and ignores keys that are not in options. It throws if any of the three keys is null or
 * missing. toJson writes the three keys back in that same order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RiskProviderErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RiskProviderErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "defaultMessageText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * The capacity of 47 is 21 prefix characters, plus 25 for the type name, plus 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RiskProviderErrorResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RiskProviderErrorResponse {
    var code: String? = null
    var message: String? = null
    var defaultMessageText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                reader)
        }
        2 -> {
            // Null checks run for each key while reading, so a null defaultMessageText fails even
            // when code and message were valid.
            defaultMessageText = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("defaultMessageText", "defaultMessageText", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks happen only here, after the whole object has been read, so the first
    // absent property in argument order is the one reported.
    return RiskProviderErrorResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        defaultMessageText = defaultMessageText ?: throw
            Util.missingProperty("defaultMessageText", "defaultMessageText", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RiskProviderErrorResponse?) {
    // A null value is refused rather than written as JSON null, and callers who need that must use
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("defaultMessageText")
    stringAdapter.toJson(writer, value_.defaultMessageText)
    writer.endObject()
  }
}
