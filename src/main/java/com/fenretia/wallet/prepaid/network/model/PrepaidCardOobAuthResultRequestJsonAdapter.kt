/*
 * Reads and writes PrepaidCardOobAuthResultRequest as a JSON object with two required string
 * fields. A single String adapter, looked up at construction, handles both fields. fromJson
 * gathers the values in locals and builds the request after the object ends, while toJson writes
 * both keys in order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardOobAuthResultRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardOobAuthResultRequest>() {
  /**
   * Positions 0 and 1 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticationId", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authenticationId")

  override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardOobAuthResultRequest)"

  override fun fromJson(reader: JsonReader): PrepaidCardOobAuthResultRequest {
    var authenticationId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, but an absent key fails only at the constructor call, so
        // {"status":"x"} raises a missing-property error for authenticationId.
        0 -> authenticationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticationId", "authenticationId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects or arrays whole, so extra keys are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepaidCardOobAuthResultRequest(
        authenticationId = authenticationId ?: throw
            Util.missingProperty("authenticationId", "authenticationId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Null input throws here; callers writing an optional request need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: PrepaidCardOobAuthResultRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticationId")
    stringAdapter.toJson(writer, value_.authenticationId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
