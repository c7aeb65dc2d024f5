/*
 * Reads and writes NetworkWidgetItem as a JSON object with a single required "code" field. The
 * HomeTile value itself is handled by whatever adapter Moshi supplies for that type. fromJson
 * scans every name, keeps the last "code" it sees, skips unknown fields, and throws if the code is
 * null or absent. toJson always writes the field back.
 */
package com.fenretia.wallet.dashboard.data.network.model

import app.dashboard.model.HomeTile
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkWidgetItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkWidgetItem>() {
    /**
     * In selectName results, index 0 means "code" and -1 means any unmatched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val widgetCodeAdapter: JsonAdapter<HomeTile> = moshi.adapter(HomeTile::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): NetworkWidgetItem {
        // Stays null until a "code" field is read, so the check after endObject can tell that the
        // field was missing.
        var code: HomeTile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value: HomeTile? = widgetCodeAdapter.fromJson(reader)
                    if (value == null) {
                        // An explicit JSON null is rejected here, before the missing-field check
                        // below is reached.
                        throw Util.unexpectedNull("code", "code", reader)
                    } else {
                        code = value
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
        return NetworkWidgetItem(
            if (code != null) {
                code
            } else {
                throw Util.missingProperty("code", "code", reader)
            }
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkWidgetItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        widgetCodeAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NetworkWidgetItem").append(')')
    }
}
