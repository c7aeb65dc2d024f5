/*
 * Converts WithdrawCryptoCurrency to and from JSON objects with Moshi. Each field goes through a
 * String or List<String> adapter that is obtained once, in the constructor. Reading matches keys
 * against a prebuilt options table, collects values into nullable locals, and builds the object
 * only after the closing brace. Writing emits both fields in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WithdrawCryptoCurrencyJsonAdapter(moshi: Moshi) :
    JsonAdapter<WithdrawCryptoCurrency>() {
  /**
   * The index order must match the when branches in fromJson: 0 is currencyCode and 1 is networks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "networks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "networks")

  public override fun fromJson(reader: JsonReader): WithdrawCryptoCurrency {
    var currencyCode: String? = null
    var networks: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once. A repeated key overwrites the earlier value.
        0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
        1 -> networks = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networks", "networks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws here, so both fields are required; for example
    // {"currencyCode":"BTC"} fails on networks.
    return WithdrawCryptoCurrency(
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
            "currencyCode", reader),
        networks = networks ?: throw Util.missingProperty("networks", "networks", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WithdrawCryptoCurrency?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("networks")
    listOfStringAdapter.toJson(writer, value_.networks)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WithdrawCryptoCurrency").append(')') }
}
