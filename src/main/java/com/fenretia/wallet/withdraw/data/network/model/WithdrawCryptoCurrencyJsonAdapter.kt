/*
 * Maps WithdrawCryptoCurrency to and from a JSON object that holds a code string and a list of
 * strings. fromJson gathers each known key into a local and skips unknown ones. It builds the
 * object after endObject and throws if either field is null or missing. toJson writes both fields
 * in a fixed order, using the String adapter and a List<String> adapter that come from Moshi.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class WithdrawCryptoCurrencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WithdrawCryptoCurrency>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currencyCode", "networks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCode")

  /**
   * The adapter is built from a parameterized type, so Moshi resolves one for a list whose
   * elements are String rather than for a raw list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "networks")

  public override fun fromJson(reader: JsonReader): WithdrawCryptoCurrency {
    var currencyCode: String? = null
    var networks: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // When a key repeats, the later value replaces the earlier one.
        0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currencyCode", "currencyCode", reader)
        // An empty array is accepted and gives an empty list; only a JSON null reaches the throw.
        1 -> networks = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("networks", "networks", reader)
      }
    }
    reader.endObject()
    return WithdrawCryptoCurrency(
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
            "currencyCode", reader),
        networks = networks ?: throw Util.missingProperty("networks", "networks", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: WithdrawCryptoCurrency?): Unit {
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

  /**
   * The capacity of 44 is the exact length of the text built here: 21 + 22 + 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("WithdrawCryptoCurrency").append(')')
    }
}
