/*
 * Converts ExchangeRequest to and from JSON with Moshi, using a BigDecimal adapter and a String
 * adapter fetched once from the Moshi instance. fromJson collects amount, baseCurrency and
 * quoteCurrency into local nullable variables. It then builds the object only if all three
 * arrived. toJson writes the three keys back in a fixed order.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ExchangeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeRequest>() {
  /**
   * selectName returns the index into this list, so "amount" is 0 and "quoteCurrency" is 2. The
   * when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "baseCurrency",
      "quoteCurrency")

  /**
   * BigDecimal handling comes from whatever adapter this Moshi instance supplies for it. The
   * "amount" label only names the field in lookup errors.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseCurrency")

  /**
   * Capacity 37 is 21 for the prefix, 15 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExchangeRequest").append(')') }

  override fun fromJson(reader: JsonReader): ExchangeRequest {
    reader.beginObject()
    var amount: BigDecimal? = null
    var baseCurrency: String? = null
    var quoteCurrency: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull immediately, and a repeated key keeps the last value
        // seen.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> baseCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
        2 -> quoteCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // A key absent from the whole object is reported here as missingProperty, not inside the loop.
    return ExchangeRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency",
            reader),
        quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExchangeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("baseCurrency")
    stringAdapter.toJson(writer, value_.baseCurrency)
    writer.name("quoteCurrency")
    stringAdapter.toJson(writer, value_.quoteCurrency)
    writer.endObject()
  }
}
