/*
 * Reads and writes ConsentResponse JSON through Moshi's streaming reader and writer, with one
 * adapter for its three strings and one for its two booleans. fromJson walks the object once,
 * stores each known property by its option index and skips unknown ones. It then constructs the
 * object, so every property is required and their order does not matter. toJson writes all five
 * properties in declaration order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentResponse>() {
  /**
   * Indexes 0 to 4 follow this list and match the when branches in fromJson, so reordering one
   * without the other assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey",
      "message", "isMandatory", "checked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consentKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMandatory")

  override fun fromJson(reader: JsonReader): ConsentResponse {
    var consentKey: String? = null
    var messageKey: String? = null
    var message: String? = null
    var isMandatory: Boolean? = null
    var checked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown property: skip its name and value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey",
            "consentKey", reader)
        1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey",
            "messageKey", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        3 -> isMandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMandatory",
            "isMandatory", reader)
        4 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked",
            reader)
      }
    }
    // The closing brace is consumed before the required-property checks, so the reader is already
    // past this object even when a check throws.
    reader.endObject()
    // The checks run in constructor order, so for {"consentKey":"a","checked":true} the error
    // names messageKey, the first missing property.
    return ConsentResponse(
        consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
        messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "isMandatory", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consentKey")
    stringAdapter.toJson(writer, value_.consentKey)
    writer.name("messageKey")
    stringAdapter.toJson(writer, value_.messageKey)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("isMandatory")
    booleanAdapter.toJson(writer, value_.isMandatory)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 for the prefix, 15 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ConsentResponse").append(')')
  }
}
