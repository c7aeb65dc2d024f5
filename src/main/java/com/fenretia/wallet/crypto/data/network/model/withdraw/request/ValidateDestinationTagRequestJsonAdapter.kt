/*
 * Converts ValidateDestinationTagRequest to and from a JSON object with four required, non-null
 * string keys. fromJson matches each name against the options table, keeps the value in a local
 * variable and skips unknown names. It constructs the object only once the object has closed.
 * toJson writes the four keys in the same order the options list them.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "unused",
)
class ValidateDestinationTagRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDestinationTagRequest>() {
  /**
   * selectName returns 0 to 3 in this order, or -1 for a name outside the list. A key that appears
   * twice keeps its later value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("networkCode", "currencyCode",
      "address", "tag")

  /**
   * Shared by all four fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "networkCode")

  /**
   * A key present with a JSON null value throws at once via unexpectedNull. A key that never
   * appears throws after endObject via missingProperty, checked in the order networkCode,
   * currencyCode, address, tag.
   */
  override fun fromJson(reader: JsonReader): ValidateDestinationTagRequest {
    var networkCode: String? = null
    var currencyCode: String? = null
    var address: String? = null
    var tag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> networkCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("networkCode",
            "networkCode", reader)
        1 -> currencyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currencyCode",
            "currencyCode", reader)
        2 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
            reader)
        3 -> tag = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tag", "tag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping the value too keeps the reader aligned, so the next loop pass sees a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw runs in argument order, so with both address and tag absent only address is
    // reported.
    return ValidateDestinationTagRequest(
        networkCode = networkCode ?: throw missingProperty("networkCode", "networkCode", reader),
        currencyCode = currencyCode ?: throw missingProperty("currencyCode", "currencyCode",
            reader),
        address = address ?: throw missingProperty("address", "address", reader),
        tag = tag ?: throw missingProperty("tag", "tag", reader)
    )
  }

  /**
   * Rejects a null request, then always writes all four keys, as no property can be null.
   */
  override fun toJson(writer: JsonWriter, value: ValidateDestinationTagRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("networkCode")
    stringAdapter.toJson(writer, value.networkCode)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }

  /**
   * Capacity 51 matches the built text exactly: 21 prefix characters, 29 for the class name, 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ValidateDestinationTagRequest").append(')')
    }
}
