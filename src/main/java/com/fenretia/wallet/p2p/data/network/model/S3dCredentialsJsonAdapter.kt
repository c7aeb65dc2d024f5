/*
 * Converts S3dCredentials to and from JSON with one shared String adapter for all three fields.
 * fromJson fills locals by option index and rejects an explicit JSON null on the spot with
 * unexpectedNull. A key that never appears is caught only after endObject, by missingProperty.
 * Unknown keys are skipped, and a repeated key keeps its last value. toJson writes apiKey,
 * accountId and channelId in that order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class S3dCredentialsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<S3dCredentials>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "accountId", "channelId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiKey")

  public override fun fromJson(reader: JsonReader): S3dCredentials {
    var apiKey: String? = null
    var accountId: String? = null
    var channelId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, before the rest of the object is read.
        0 -> apiKey = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("apiKey", "apiKey", reader
              )

        1 -> accountId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("accountId", "accountId", reader
              )

        2 -> channelId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("channelId", "channelId", reader
              )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with any local still null means that key was absent; for example, an
    // object holding only apiKey fails on accountId.
    return S3dCredentials(
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: S3dCredentials?) {
    // Throws rather than writing a JSON null; callers wanting null handling must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("accountId")
    stringAdapter.toJson(writer, value_.accountId)
    writer.name("channelId")
    stringAdapter.toJson(writer, value_.channelId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("S3dCredentials").append(')')
    }
}
