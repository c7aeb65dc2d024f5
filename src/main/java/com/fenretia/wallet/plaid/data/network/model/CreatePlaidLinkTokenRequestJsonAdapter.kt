/*
 * Reads and writes CreatePlaidLinkTokenRequest as a JSON object with one key. Input whose
 * androidPackageName is null or absent is rejected, and unknown keys are skipped.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePlaidLinkTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePlaidLinkTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("androidPackageName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "androidPackageName")

  override fun toString(): String = "GeneratedJsonAdapter(CreatePlaidLinkTokenRequest)"

  override fun fromJson(reader: JsonReader): CreatePlaidLinkTokenRequest {
    // This is nullable so that, after the loop, the code can tell whether the key ever appeared.
    var androidPackageName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once through unexpectedNull, rather than leaving the
        // local unset.
        0 -> androidPackageName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("androidPackageName", "androidPackageName",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the local is still null here, the key was absent, and missingProperty reports that. For
    // example, {} fails here, while {"androidPackageName":null} already failed inside the loop.
    return CreatePlaidLinkTokenRequest(
        androidPackageName = androidPackageName
            ?: throw Util.missingProperty("androidPackageName", "androidPackageName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePlaidLinkTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("androidPackageName")
    stringAdapter.toJson(writer, value_.androidPackageName)
    writer.endObject()
  }
}
