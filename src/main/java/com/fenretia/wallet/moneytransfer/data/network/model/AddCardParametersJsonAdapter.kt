/*
 * Moshi adapter that reads and writes AddCardParameters as a flat JSON object with five keys.
 * Reading matches each key by its index in options. It skips unknown keys with their values. It
 * throws unexpectedNull for an explicit JSON null and missingProperty for a key that never
 * appears, the latter checked after the object closes. Writing emits all five keys in a fixed
 * order and refuses a null value. Both directions share the string and boolean adapters built from
 * the given Moshi instance.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddCardParametersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCardParameters>() {
  /**
   * The positions here (0 to 4) are the branch numbers used in fromJson, so reordering this list
   * without changing those branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "expiryMonth", "expiryYear",
      "type", "storeCardConsent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "number")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isStoreCardConsent")

  public override fun fromJson(reader: JsonReader): AddCardParameters {
    reader.beginObject()
    var number: String? = null
    var expiryMonth: String? = null
    var expiryYear: String? = null
    var type: String? = null
    var isStoreCardConsent: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> number = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        1 -> expiryMonth = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth",
            "expiryMonth", reader)
        2 -> expiryYear = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryYear",
            "expiryYear", reader)
        3 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> isStoreCardConsent = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isStoreCardConsent", "storeCardConsent", reader)
      }
    }
    reader.endObject()
    // If a key appears twice, the later value has already overwritten the earlier one by this
    // point.
    return AddCardParameters(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
        expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isStoreCardConsent = isStoreCardConsent ?: throw Util.missingProperty("isStoreCardConsent",
            "storeCardConsent", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddCardParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    this.stringAdapter.toJson(writer, value_.number)
    writer.name("expiryMonth")
    this.stringAdapter.toJson(writer, value_.expiryMonth)
    writer.name("expiryYear")
    this.stringAdapter.toJson(writer, value_.expiryYear)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("storeCardConsent")
    this.booleanAdapter.toJson(writer, value_.isStoreCardConsent)
    writer.endObject()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(" (21), "AddCardParameters" (17) and ")" (1).
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(")
      append("AddCardParameters")
      append(')')
  }
}
