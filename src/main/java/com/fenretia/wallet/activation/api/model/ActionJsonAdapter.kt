/*
 * Converts Action to and from JSON with Moshi. fromJson reads the keys in any order into nullable
 * locals and builds the Action only after the object ends. An explicit null in a required field
 * fails as soon as it is read, while an absent field fails only at the end. toJson writes the
 * three keys in a fixed order.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
  /**
   * selectName returns an index in this order: 0 for proceedAction, 1 for text and 2 for metadata.
   * Reordering these names changes which branch receives each field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("proceedAction", "text", "metadata")

  /**
   * A single String adapter serves both proceedAction and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "proceedAction")

  private val nullableSuppressAccountMetadataAdapter:
      JsonAdapter<SuppressAccountMetadata?> = moshi.adapter(SuppressAccountMetadata::class.java,
      emptySet(), "metadata")

  override fun fromJson(reader: JsonReader): Action {
    var proceedAction: String? = null
    var text: String? = null
    var metadata: SuppressAccountMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, before the rest of the object is read. For example,
        // {"proceedAction":null} fails at this key.
        0 -> proceedAction = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proceedAction", "proceedAction", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // metadata stays null both for an explicit null and for an absent key, so the two cases
        // look the same after parsing.
        2 -> metadata = nullableSuppressAccountMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after endObject. If a key appears twice, the
    // last value read wins.
    return Action(
        proceedAction = proceedAction ?: throw Util.missingProperty("proceedAction", "proceedAction",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value: Action?) {
    // Writing a null Action is rejected here. Wrapping the adapter with nullSafe() handles null
    // values instead.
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
   * 28 is the exact length of "GeneratedJsonAdapter(Action)", so the builder is presized.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
