/*
 * Converts a JSON object with three widget-list fields to and from WidgetsResponse using Moshi's
 * streaming reader and writer. Keys are matched by index against the options table, each list is
 * handed to a Moshi list adapter for NetworkWidgetItem, and unknown keys are skipped.
 * staticWidgets may be absent or null, but activeWidgets and removedWidgets must be present and
 * non-null, or reading throws.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class WidgetsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetsResponse>() {
    /**
     * The order of names fixes the indices that selectName returns (0 staticWidgets, 1
     * activeWidgets, 2 removedWidgets), so reordering it silently misroutes the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("staticWidgets", "activeWidgets", "removedWidgets")

    /**
     * Both adapters ask Moshi for the same List<NetworkWidgetItem> type with no qualifiers; the
     * last argument only names the field in Moshi's error messages.
     */
    private val nullableListOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkWidgetItem::class.java), emptySet(), "staticWidgets")

    private val listOfNetworkWidgetItemAdapter: JsonAdapter<List<NetworkWidgetItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkWidgetItem::class.java), emptySet(),
            "activeWidgets")


    override fun toString(): String = "GeneratedJsonAdapter(WidgetsResponse)"

    override fun fromJson(reader: JsonReader): WidgetsResponse {
        reader.beginObject()

        var staticWidgets: List<NetworkWidgetItem>? = null
        var activeWidgets: List<NetworkWidgetItem>? = null
        var removedWidgets: List<NetworkWidgetItem>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, so extra fields in the payload are ignored instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    staticWidgets = nullableListOfNetworkWidgetItemAdapter.fromJson(reader)
                }
                1 -> {
                    activeWidgets = listOfNetworkWidgetItemAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull, which is a
                    // separate error from the missing-key case checked after the loop.
                    if (activeWidgets == null) {
                        throw Util.unexpectedNull("activeWidgets", "activeWidgets", reader)
                    }
                }
                2 -> {
                    removedWidgets = listOfNetworkWidgetItemAdapter.fromJson(reader)
                    if (removedWidgets == null) {
                        throw Util.unexpectedNull("removedWidgets", "removedWidgets", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty is thrown. For
        // example, {"activeWidgets":[]} fails on removedWidgets, while staticWidgets is simply
        // left null. If a key repeats, the last value read wins.
        return WidgetsResponse(
                staticWidgets = staticWidgets,
                activeWidgets =
                activeWidgets ?: throw Util.missingProperty("activeWidgets", "activeWidgets", reader),
                removedWidgets =
                removedWidgets ?: throw Util.missingProperty("removedWidgets", "removedWidgets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WidgetsResponse?) {
        // Null is not written as JSON null here; a caller that needs that must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are always written, so staticWidgets appears in the output even when it
        // holds no list.
        writer.name("staticWidgets")
        nullableListOfNetworkWidgetItemAdapter.toJson(writer, value_.staticWidgets)
        writer.name("activeWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.activeWidgets)
        writer.name("removedWidgets")
        listOfNetworkWidgetItemAdapter.toJson(writer, value_.removedWidgets)
        writer.endObject()
    }
}
