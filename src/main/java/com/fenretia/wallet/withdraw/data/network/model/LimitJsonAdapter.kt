/*
 * Converts a Limit to and from a JSON object with the keys currency and amount, both of which must
 * be present and non-null. fromJson accepts the keys in any order and skips unknown keys. It then
 * builds the Limit after the object closes. toJson writes currency first and then amount.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class LimitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Limit>() {
  /**
   * Index 0 is currency and index 1 is amount, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  override fun fromJson(reader: JsonReader): Limit {
    var currency: String? = null
    var amount: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        // A null amount, as in {"currency":"X","amount":null}, fails here, whereas an absent
        // amount key fails below in missingProperty.
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen in the loop is still null here, so a missing key throws even if the
    // object contained other fields.
    return Limit(
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Limit?) {
    // This adapter does not accept a null Limit; callers needing null support must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"Limit"})"
}
