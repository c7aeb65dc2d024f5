/*
 * Converts AttestationNonceResponse to and from a JSON object with one "nonce" string field
 * through Moshi. fromJson walks the object's names, matches them against the prebuilt options and
 * hands the value to the string adapter. It rejects both a JSON null and an absent nonce. toJson
 * writes the same single field and refuses a null value.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttestationNonceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttestationNonceResponse>() {
  /**
   * For "nonce", selectName returns index 0; for any other name it returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nonce")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "nonce")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AttestationNonceResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AttestationNonceResponse {
    var nonce: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are skipped, so extra fields in a reply don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttestationNonceResponse(
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttestationNonceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}
