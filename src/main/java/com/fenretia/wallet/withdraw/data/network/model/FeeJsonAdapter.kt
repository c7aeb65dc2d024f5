/*
 * Converts a Fee to and from a JSON object with the keys bounds, value, type and currency.
 * fromJson reads the keys in any order into local variables and then builds the Fee once the
 * object closes. Of the four, only type is required. toJson always writes all four keys in a fixed
 * order, using the same nested adapters that fromJson uses.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class FeeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fee>() {
  /**
   * selectName returns a key's position in this list (bounds 0, value 1, type 2, currency 3), so
   * reordering these names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bounds", "value", "type",
      "currency")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bounds")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): Fee {
    var bounds: String? = null
    var value_: BigDecimal? = null
    var type: String? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bounds = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableBigDecimalAdapter.fromJson(reader)
        // A JSON null for type fails here at once. A missing type key is only detected after
        // endObject, when the Fee is built.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value are consumed, so {"extra":[1,2],"type":"x"} still
          // parses, with extra ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Fee(
        bounds = bounds,
        value = value_,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        currency = currency
    )
  }

  override fun toJson(writer: JsonWriter, value: Fee?) {
    if (value == null) {
      // This adapter does not accept a null Fee; nullable properties must go through a nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bounds")
    nullableStringAdapter.toJson(writer, value.bounds)
    writer.name("value")
    nullableBigDecimalAdapter.toJson(writer, value.value)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"Fee"})"
}
