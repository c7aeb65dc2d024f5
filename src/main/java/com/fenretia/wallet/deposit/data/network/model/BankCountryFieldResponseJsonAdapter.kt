/*
 * Converts BankCountryFieldResponse to and from a JSON object with the keys field and
 * valuePatternString. Reading collects each known key into a nullable local and skips unknown
 * keys. The object is built only after the JSON object closes, so the order of keys in the input
 * does not matter.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BankCountryFieldResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankCountryFieldResponse>() {
  /**
   * The index of each name here is the branch that fromJson takes: 0 for field and 1 for
   * valuePatternString.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field", "valuePatternString")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field")

  override fun fromJson(reader: JsonReader): BankCountryFieldResponse {
    var field: String? = null
    var valuePattern: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws right here, while a key that never appears is caught
          // later by missingProperty.
          field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
              "field", reader)
        }
        1 -> {
          valuePattern = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("valuePattern", "valuePatternString", reader)
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its local.
    return BankCountryFieldResponse(
        field = field ?: throw Util.missingProperty("field_", "field", reader),
        valuePattern = valuePattern ?: throw Util.missingProperty("valuePattern",
            "valuePatternString", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BankCountryFieldResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    stringAdapter.toJson(writer, value.field)
    writer.name("valuePatternString")
    stringAdapter.toJson(writer, value.valuePattern)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("BankCountryFieldResponse").append(')')
    }
  }
}
