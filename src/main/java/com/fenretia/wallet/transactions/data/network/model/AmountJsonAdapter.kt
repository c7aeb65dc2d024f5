/*
 * Reads and writes Amount as a JSON object with currency and value keys, passing each field to an
 * adapter fetched once from the given Moshi instance. fromJson builds the Amount only after the
 * closing brace has been consumed.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

@Suppress("ClassName", "RedundantVisibilityModifier")
public class AmountJsonAdapter(moshi: Moshi) : JsonAdapter<Amount>() {
  /**
   * Indices in this list are what selectName returns below, so their order must match the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "value")

  /**
   * The capacity fits exactly: GeneratedJsonAdapter( is 21 characters, Amount is 6 and the closing
   * parenthesis is 1.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Amount").append(')')
  }

  override fun fromJson(reader: JsonReader): Amount {
    var currency: String? = null
    var value: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and absent keys leave null, which Amount
      // accepts.
      when (reader.selectName(options)) {
        0 -> currency = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Amount(
        currency = currency,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: Amount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("value")
    nullableBigDecimalAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
