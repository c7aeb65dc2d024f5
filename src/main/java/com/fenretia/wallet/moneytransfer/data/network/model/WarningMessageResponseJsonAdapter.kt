/*
 * Converts WarningMessageResponse to and from JSON with Moshi. fromJson reads "code" and "message"
 * into locals through delegate adapters and skips any other key. Both fields are required, so a
 * null value or a missing key raises an error. toJson writes the two names in order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transfer.recipient.ChatMessageType

internal class WarningMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarningMessageResponse>() {
  /**
   * selectName returns index 0 for "code" and index 1 for "message", matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val warningMessageCodeAdapter: JsonAdapter<ChatMessageType> =
      moshi.adapter(ChatMessageType::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): WarningMessageResponse {
    var code: ChatMessageType? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull. The key being absent is reported
          // separately after the loop.
          code = warningMessageCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
              "code", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are skipped so that extra fields do not cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either required key missing raises missingProperty, and code is checked first.
    return WarningMessageResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WarningMessageResponse?) {
    // Refuses a null value, because this adapter always writes an object. Wrapping it with
    // nullSafe handles a null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    warningMessageCodeAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity of 44 equals the length of "GeneratedJsonAdapter(WarningMessageResponse)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WarningMessageResponse").append(')') }
}
