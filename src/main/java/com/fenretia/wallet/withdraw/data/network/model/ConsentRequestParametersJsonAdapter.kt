/*
 * Maps ConsentRequestParameters to and from a JSON object with Moshi's streaming API. Reading
 * collects the three properties into nullable locals in whatever order they arrive, then requires
 * all of them when building the object. Writing emits consentKey, messageKey and checked in that
 * order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentRequestParametersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentRequestParameters>() {
  /**
   * These positions are the when branches below: 0 is consentKey, 1 is messageKey and 2 is
   * checked.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey",
      "checked")

  /**
   * One string adapter is reused for both consentKey and messageKey.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consentKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "checked")

  override fun fromJson(reader: JsonReader): ConsentRequestParameters {
    var consentKey: String? = null
    var messageKey: String? = null
    var checked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown property: skip its name and value
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value,
          // and extra properties never fail the read.
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, the later value overwrites the earlier one, and a JSON null throws at
        // once instead of counting as absent.
        0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey",
            "consentKey", reader)
        1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey",
            "messageKey", reader)
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked",
            reader)
      }
    }
    reader.endObject()
    return ConsentRequestParameters(
        consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
        messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsentRequestParameters?) {
    // Only non-null values are written, so a null has to go through nullSafe() to become JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consentKey")
    stringAdapter.toJson(writer, value_.consentKey)
    writer.name("messageKey")
    stringAdapter.toJson(writer, value_.messageKey)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the 21-character prefix plus 24 for the class name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ConsentRequestParameters").append(')')
  }
}
