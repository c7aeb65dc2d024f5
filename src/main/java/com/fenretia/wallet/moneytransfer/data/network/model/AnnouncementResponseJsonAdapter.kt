/*
 * Converts AnnouncementResponse to and from JSON, using one shared string adapter for all three
 * keys. fromJson requires each of id, type and text to be present and non-null and throws
 * otherwise. toJson writes them back in the same order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnouncementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnnouncementResponse>() {
    /**
     * Index order here matches the when branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun fromJson(reader: JsonReader): AnnouncementResponse {
        var id: String? = null
        var type: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; an explicit null throws at once, before
            // the rest of the object is read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
            }
        }
        reader.endObject()
        // Absence is only detected here, after endObject, so a missing key is reported once the
        // whole object has been consumed.
        return AnnouncementResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnnouncementResponse?) {
        // A null object throws instead of writing JSON null; nullSafe() wraps the adapter for that
        // case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnnouncementResponse)"
}
