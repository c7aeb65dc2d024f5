/*
 * Reads and writes RegulatoryDocumentRequest as a JSON object with keys "value" and "type".
 * fromJson accepts the keys in any order, collects them into nullable locals, skips unknown keys
 * and builds the object only after the closing brace. toJson always writes "value" first, then
 * "type". The string and RequiredDocument conversions go to adapters looked up once from the Moshi
 * instance when the adapter is constructed.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.crypto3.RequiredDocument
import com.squareup.moshi.internal.Util

public class RegulatoryDocumentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegulatoryDocumentRequest>() {
  /**
   * The index order must match the branches in fromJson: 0 is "value" and 1 is "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val requiredDocumentsEnumAdapter: JsonAdapter<RequiredDocument> =
      moshi.adapter(RequiredDocument::class.java, emptySet(), "type")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegulatoryDocumentRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): RegulatoryDocumentRequest {
    var value_: String? = null
    var type: RequiredDocument? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once, before the other key is considered. For example, {"value":
        // null, "type": ...} throws here even if the type is valid.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> type = requiredDocumentsEnumAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject. For example, {"value":"x"} with no "type" is read
    // to the end and then fails on the "type" check.
    return RegulatoryDocumentRequest(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegulatoryDocumentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("type")
    requiredDocumentsEnumAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
