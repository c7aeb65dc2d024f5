/*
 * Converts NetworkWidgetItem to and from a JSON object with a single "code" field, and hands the
 * value itself to the WidgetCode adapter that Moshi supplies. fromJson walks the object's names
 * and skips any it does not recognise. It throws if code is null or never appears. toJson rejects
 * a null item and writes the one field.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NetworkWidgetItemJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkWidgetItem>() {
  /**
   * selectName returns 0 for "code" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val widgetCodeAdapter: JsonAdapter<WidgetCode> =
      moshi.adapter(WidgetCode::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): NetworkWidgetItem {
    reader.beginObject()
    var code: WidgetCode? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        // If the key is repeated, each occurrence overwrites the previous one, so the last value
        // wins.
        0 -> code = widgetCodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("code", "code", reader)
      }
    }
    // After the loop, a code that is still null means the key was absent, for example in {}, so
    // missingProperty is thrown.
    reader.endObject()
    return NetworkWidgetItem(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, networkWidgetItem: NetworkWidgetItem?) {
    if (networkWidgetItem == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    widgetCodeAdapter.toJson(writer, networkWidgetItem.code)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 characters of prefix, 17 of the class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NetworkWidgetItem").append(')')
  }
}
