/*
 * Converts WidgetsResponse to and from a JSON object with an optional staticWidgets array and two
 * required arrays, activeWidgets and removedWidgets. fromJson walks the names in any order and
 * skips unknown ones. It builds the response only after endObject, and fails if either required
 * array is null or missing. toJson writes staticWidgets, activeWidgets and removedWidgets in that
 * fixed order, using the nullable adapter for the first and the shared required adapter for the
 * other two.
 */
package com.fenretia.wallet.dashboard.data.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WidgetsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WidgetsResponse>() {
    /**
     * Index 0 is staticWidgets, 1 is activeWidgets, 2 is removedWidgets; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("staticWidgets", "activeWidgets",
            "removedWidgets")
    /**
     * Built for the same list type as the adapter below. It is kept separate because its result is
     * stored as is, with no null check.
     */
    private val nullableListOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWidgetItem::class.java),
            emptySet(), "staticWidgets")
    /**
     * Serves both required arrays; a null result from it is turned into an unexpectedNull error by
     * the caller.
     */
    private val listOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWidgetItem::class.java),
            emptySet(), "activeWidgets")

    override fun fromJson(reader: JsonReader): WidgetsResponse {
        // Remains null both when the field is absent and when it is JSON null; the two cases end
        // up the same.
        var staticWidgets: List<NetworkWidgetItem>? = null
        var activeWidgets: List<NetworkWidgetItem>? = null
        var removedWidgets: List<NetworkWidgetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check here, so a JSON null, like an absent field, leaves
                    // staticWidgets null.
                    staticWidgets = nullableListOfNetworkWidgetItemAdapter.fromJson(reader)
                }
                1 -> {
                    val value: List<NetworkWidgetItem>? = listOfNetworkWidgetItemAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("activeWidgets", "activeWidgets", reader)
                    } else {
                        activeWidgets = value
                    }
                }
                2 -> {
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
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required lists are validated; staticWidgets passes through exactly as it
        // was read.
        return WidgetsResponse(
            staticWidgets,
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

    override fun toJson(writer: JsonWriter, value_: WidgetsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when staticWidgets is null, leaving the null handling to the
        // adapter and writer.
        writer.name("staticWidgets")
        nullableListOfNetworkWidgetItemAdapter.toJson(writer, value_.staticWidgets)
        writer.name("activeWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.activeWidgets)
        writer.name("removedWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.removedWidgets)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("WidgetsResponse").append(')')
    }
}
