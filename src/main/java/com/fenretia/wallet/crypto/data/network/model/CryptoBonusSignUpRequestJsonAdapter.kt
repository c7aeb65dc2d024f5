/*
 * Reads and writes CryptoBonusSignUpRequest as a one-key JSON object: the value is collected into
 * a nullable local, unknown keys are skipped, and a missing or null value fails the read.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CryptoBonusSignUpRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CryptoBonusSignUpRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cryptoCurrency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cryptoCurrency")

  public override fun fromJson(reader: JsonReader): CryptoBonusSignUpRequest {
    var cryptoCurrency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, and a repeated key keeps the last value read.
        0 -> cryptoCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cryptoCurrency",
            "cryptoCurrency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws only after endObject, so the reader is already past the object.
    return CryptoBonusSignUpRequest(
        cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency",
            "cryptoCurrency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoBonusSignUpRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cryptoCurrency")
    stringAdapter.toJson(writer, value_.cryptoCurrency)
    writer.endObject()
  }

  /**
   * 46 is 21 prefix characters, 24 for the class name and one parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CryptoBonusSignUpRequest").append(')') }
}
