/*
 * Converts WidgetsRequest to and from a JSON object with "activeWidgets" and "removedWidgets"
 * arrays. Both arrays go through one shared list adapter, which passes each element on to the
 * adapter for NetworkWidgetItem. fromJson collects both fields in any order and skips unknown
 * names. It throws if either field is null or absent. toJson writes activeWidgets first, then
 * removedWidgets.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class WidgetsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetsRequest>() {
  /**
   * The option indexes, 0 for activeWidgets and 1 for removedWidgets, must match the branches of
   * the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activeWidgets", "removedWidgets")

  /**
   * A single adapter serves both fields because they have the same list type.
   */
  private val listOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWidgetItem::class.java),
          emptySet(), "activeWidgets")

  override fun fromJson(reader: JsonReader): WidgetsRequest {
    reader.beginObject()
    var activeWidgets: List<NetworkWidgetItem>? = null
    var removedWidgets: List<NetworkWidgetItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        // A duplicate key overwrites the earlier list, so the last occurrence wins.
        0 -> activeWidgets = listOfNetworkWidgetItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("activeWidgets", "activeWidgets", reader)
        1 -> removedWidgets = listOfNetworkWidgetItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("removedWidgets", "removedWidgets", reader)
      }
    }
    reader.endObject()
    // For example, {"activeWidgets":[]} leaves removedWidgets null here, so missingProperty is
    // thrown for it.
    return WidgetsRequest(
        activeWidgets = activeWidgets ?: throw Util.missingProperty("activeWidgets",
            "activeWidgets", reader),
        removedWidgets = removedWidgets ?: throw Util.missingProperty("removedWidgets",
            "removedWidgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, widgetsRequest: WidgetsRequest?) {
    if (widgetsRequest == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activeWidgets")
    listOfNetworkWidgetItemAdapter.toJson(writer, widgetsRequest.activeWidgets)
    writer.name("removedWidgets")
    listOfNetworkWidgetItemAdapter.toJson(writer, widgetsRequest.removedWidgets)
    writer.endObject()
  }

  /**
   * 36 is the exact result length: 21 characters of prefix, 14 of the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WidgetsRequest").append(')')
  }
}
