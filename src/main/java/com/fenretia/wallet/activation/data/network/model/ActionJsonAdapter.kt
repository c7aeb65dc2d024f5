/*
 * Reads and writes Action as JSON with Moshi, keeping proceedAction and text required and metadata
 * optional. fromJson collects values in nullable locals and checks the required ones only after
 * the object ends.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.activation.api.model.SuppressAccountMetadata

class ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("proceedAction", "text",
      "metadata")

  /**
   * Shared by proceedAction and text; it yields null for JSON null, which fromJson turns into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "proceedAction")

  private val nullableSuppressAccountMetadataAdapter: JsonAdapter<SuppressAccountMetadata?> =
      moshi.adapter<SuppressAccountMetadata?>(SuppressAccountMetadata::class.java, emptySet(),
      "metadata")

  override fun fromJson(reader: JsonReader): Action {
    var proceedAction: String? = null
    var text: String? = null
    var metadata: SuppressAccountMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required name fails at once with unexpectedNull, naming the
        // property.
        0 -> proceedAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proceedAction", "proceedAction", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        // Metadata may be null or absent, and both leave it null because the constructor gets
        // whatever was read.
        2 -> metadata = nullableSuppressAccountMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required name missing from the object throws missingProperty here; a name given twice
    // simply overwrites its earlier value.
    return Action(
        proceedAction = proceedAction ?: throw Util.missingProperty("proceedAction",
            "proceedAction", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value: Action?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("proceedAction")
    stringAdapter.toJson(writer, value.proceedAction)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("metadata")
    nullableSuppressAccountMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  /**
   * The capacity of 28 is the exact length of the produced text.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
