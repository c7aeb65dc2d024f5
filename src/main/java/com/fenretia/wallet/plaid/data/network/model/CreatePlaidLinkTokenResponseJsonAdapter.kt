/*
 * Parses and writes CreatePlaidLinkTokenResponse and requires both sessionId and linkToken to be
 * present and non-null. Either fault throws before any object is built. One string adapter handles
 * both keys.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePlaidLinkTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePlaidLinkTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "linkToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  override fun toString(): String = "GeneratedJsonAdapter(CreatePlaidLinkTokenResponse)"

  override fun fromJson(reader: JsonReader): CreatePlaidLinkTokenResponse {
    var sessionId: String? = null
    var linkToken: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails on the spot and names the JSON key. A duplicate key keeps the last
        // value read.
        0 -> sessionId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
        1 -> linkToken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("linkToken", "linkToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The keys are checked in constructor-argument order, so when both are missing the error names
    // sessionId; for example, {"linkToken":"x"} fails on sessionId.
    return CreatePlaidLinkTokenResponse(
        sessionId = sessionId
            ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        linkToken = linkToken
            ?: throw Util.missingProperty("linkToken", "linkToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePlaidLinkTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options: sessionId, then linkToken.
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("linkToken")
    stringAdapter.toJson(writer, value_.linkToken)
    writer.endObject()
  }
}
