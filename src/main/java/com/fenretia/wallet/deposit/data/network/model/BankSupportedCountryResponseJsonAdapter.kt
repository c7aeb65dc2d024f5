/*
 * Maps BankSupportedCountryResponse to and from a JSON object with the keys id, type and fields.
 * fromJson gathers the three values into locals in any order, skips unknown keys, and constructs
 * the result only after endObject. The nested fields array goes to a list adapter, which in turn
 * uses the adapter Moshi supplies for BankCountryFieldResponse.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankSupportedCountryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankSupportedCountryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "fields")

  /**
   * Shared by id and type, since both are plain required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfBankCountryFieldResponseAdapter: JsonAdapter<List<BankCountryFieldResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          BankCountryFieldResponse::class.java), emptySet(), "fields")

  override fun fromJson(reader: JsonReader): BankSupportedCountryResponse {
    var id: String? = null
    var type: String? = null
    var fields: List<BankCountryFieldResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for id, 1 for type, 2 for fields), or -1 for
      // any name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          fields = listOfBankCountryFieldResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fields", "fields", reader)
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both its property name and its JSON name. The checks run in the
    // order id, type, fields, so the first absent key is the one reported.
    return BankSupportedCountryResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  /**
   * Writes the keys in the fixed order id, type, fields, whatever order they arrived in.
   */
  override fun toJson(writer: JsonWriter, value: BankSupportedCountryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("fields")
    listOfBankCountryFieldResponseAdapter.toJson(writer, value.fields)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(50) {
      append("GeneratedJsonAdapter(").append("BankSupportedCountryResponse").append(')')
    }
  }
}
