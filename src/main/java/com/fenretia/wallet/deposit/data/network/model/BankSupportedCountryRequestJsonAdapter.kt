/*
 * Reads and writes BankSupportedCountryRequest as a JSON object whose only known key,
 * countryIdCodes, carries a list of strings. Unknown keys are skipped on reading. The list is
 * required and must not be null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankSupportedCountryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankSupportedCountryRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("countryIdCodes")

  /**
   * Moshi builds this List<String> adapter once, and both fromJson and toJson pass the whole array
   * through it, so an empty JSON array gives an empty list rather than an error.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "includeCountries")

  override fun fromJson(reader: JsonReader): BankSupportedCountryRequest {
    var includeCountries: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null array value throws at once, whereas a missing key only throws after endObject,
          // when the constructor argument is checked.
          includeCountries = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("includeCountries", "countryIdCodes", reader)
        }
      }
    }
    reader.endObject()
    return BankSupportedCountryRequest(
        includeCountries = includeCountries ?: throw Util.missingProperty("includeCountries",
            "countryIdCodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BankSupportedCountryRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryIdCodes")
    listOfStringAdapter.toJson(writer, value.includeCountries)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(49) {
      append("GeneratedJsonAdapter(").append("BankSupportedCountryRequest").append(')')
    }
  }
}
