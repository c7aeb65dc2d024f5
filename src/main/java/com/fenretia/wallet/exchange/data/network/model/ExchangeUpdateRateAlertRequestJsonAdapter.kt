/*
 * Converts ExchangeUpdateRateAlertRequest to and from JSON with Moshi, using one boolean adapter
 * fetched at construction. fromJson reads only the enabled key and skips any other key together
 * with its value. toJson writes back a single-key object.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeUpdateRateAlertRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeUpdateRateAlertRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  /**
   * Capacity 52 is 21 for the prefix, 30 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ExchangeUpdateRateAlertRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ExchangeUpdateRateAlertRequest {
    reader.beginObject()
    var enabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and if the key repeats the last value wins, so
        // {"enabled":true,"enabled":false} gives false.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // An object without enabled, such as {}, fails here with missingProperty.
    return ExchangeUpdateRateAlertRequest(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExchangeUpdateRateAlertRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
