/*
 * Maps ConsentRequestParameter to and from a JSON object with the required keys consentKey,
 * messageKey and checked. Both keys share one string adapter. Reading fills nullable locals, skips
 * unknown names and builds the model only if all three keys were present. Writing emits the keys
 * in that same order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsentRequestParameterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsentRequestParameter>() {
  /**
   * A name's position in this list is the number selectName returns, and the when branches below
   * match on that number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consentKey", "messageKey",
      "checked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consentKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "checked")

  public override fun fromJson(reader: JsonReader): ConsentRequestParameter {
    reader.beginObject()
    var consentKey: String? = null
    var messageKey: String? = null
    var checked: Boolean? = null
    while (reader.hasNext()) {
      // Example: {"consentKey":"a","messageKey":"b","checked":true,"x":0} sets indices 0, 1 and 2,
      // skips x through the -1 branch, and yields ConsentRequestParameter("a", "b", true).
      when (reader.selectName(options)) {
        0 -> consentKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentKey",
            "consentKey", reader)
        1 -> messageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageKey",
            "messageKey", reader)
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
            "checked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks messageKey is still read to its end before this throws a
    // missing-property error for that key.
    return ConsentRequestParameter(
        consentKey = consentKey ?: throw Util.missingProperty("consentKey", "consentKey", reader),
        messageKey = messageKey ?: throw Util.missingProperty("messageKey", "messageKey", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConsentRequestParameter?): Unit {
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

  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ConsentRequestParameter").append(')')
  }
}
