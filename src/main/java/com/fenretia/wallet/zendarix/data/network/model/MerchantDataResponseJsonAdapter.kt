/*
 * Reads and writes MerchantDataResponse as a JSON object. fromJson accepts merchantName and
 * logoUrl as absent or null, requires acceptPurposes as a non-null array of strings, and skips any
 * other member. toJson writes all three members in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MerchantDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantDataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantName", "logoUrl",
      "acceptPurposes")

  /**
   * This adapter is shared by merchantName and logoUrl, and it yields null for a JSON null instead
   * of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantName")

  /**
   * Moshi resolves this adapter from the parameterized type List<String>, so each array element is
   * read as a string.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "acceptPurposes")

  override fun fromJson(reader: JsonReader): MerchantDataResponse {
    var merchantName: String? = null
    var logoUrl: String? = null
    var acceptPurposes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> merchantName = nullableStringAdapter.fromJson(reader)
        1 -> logoUrl = nullableStringAdapter.fromJson(reader)
        // An explicit null for acceptPurposes throws here, while an empty array is accepted as an
        // empty list.
        2 -> acceptPurposes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acceptPurposes",
            "acceptPurposes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent name or logo simply stays null, but an absent acceptPurposes throws
    // missingProperty.
    return MerchantDataResponse(
        merchantName = merchantName,
        logoUrl = logoUrl,
        acceptPurposes = acceptPurposes ?: throw Util.missingProperty("acceptPurposes",
            "acceptPurposes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantName")
    nullableStringAdapter.toJson(writer, value_.merchantName)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("acceptPurposes")
    listOfStringAdapter.toJson(writer, value_.acceptPurposes)
    writer.endObject()
  }

  /**
   * 42 is 21 characters of the prefix plus 20 for MerchantDataResponse plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MerchantDataResponse").append(')') }
}
