/*
 * Converts WidgetsRequest to and from a JSON object with two required arrays, activeWidgets and
 * removedWidgets. One list adapter, obtained once from the Moshi instance, handles both arrays. It
 * in turn relies on whatever adapter Moshi provides for NetworkWidgetItem. fromJson accepts the
 * fields in any order, ignores unknown ones, and fails on a null or missing array. toJson always
 * writes activeWidgets before removedWidgets.
 */
package com.fenretia.wallet.dashboard.data.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WidgetsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetsRequest>() {
    /**
     * Indices follow this order: 0 is activeWidgets, 1 is removedWidgets, and -1 is any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activeWidgets", "removedWidgets")
    /**
     * Shared by both fields because they have the same List<NetworkWidgetItem> type. The field
     * name passed here only appears in Moshi's error messages.
     */
    private val listOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWidgetItem::class.java),
            emptySet(), "activeWidgets")

    override fun fromJson(reader: JsonReader): WidgetsRequest {
        // Both locals start null so the code after endObject can detect which required array never
        // appeared.
        var activeWidgets: List<NetworkWidgetItem>? = null
        var removedWidgets: List<NetworkWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a field repeats, the later value replaces the earlier one.
                    val value: List<NetworkWidgetItem>? = listOfNetworkWidgetItemAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("activeWidgets", "activeWidgets", reader)
                    } else {
                        activeWidgets = value
                    }
                }
                1 -> {
                    val value: List<NetworkWidgetItem>? = listOfNetworkWidgetItemAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("removedWidgets", "removedWidgets", reader)
                    } else {
                        removedWidgets = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects and arrays, so an unknown structured
                    // field is dropped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in constructor order, so when both arrays are missing the
        // error names activeWidgets.
        return WidgetsRequest(
            if (activeWidgets != null) {
                activeWidgets
            } else {
                throw Util.missingProperty("activeWidgets", "activeWidgets", reader)
            },
            if (removedWidgets != null) {
                removedWidgets
            } else {
                throw Util.missingProperty("removedWidgets", "removedWidgets", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.activeWidgets)
        writer.name("removedWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.removedWidgets)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WidgetsRequest").append(')')
    }
}
