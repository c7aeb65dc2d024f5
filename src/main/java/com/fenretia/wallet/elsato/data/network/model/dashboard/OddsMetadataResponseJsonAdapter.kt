/*
 * Reads and writes OddsMetadataResponse JSON in which both title and options are required.
 * fromJson keeps each field in a nullable local while it walks the object, then checks after
 * endObject that both were seen. A key that is present with a JSON null fails at once. An absent
 * key fails only after the object is closed. Each options element is parsed by whatever adapter
 * Moshi supplies for OddsOptionResponse.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OddsMetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OddsMetadataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Built from a parameterized List<OddsOptionResponse> type so that Moshi resolves the element
     * adapter; an empty array is accepted and gives an empty list.
     */
    private val listOfOddsOptionResponseAdapter: JsonAdapter<List<OddsOptionResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OddsOptionResponse::class.java), emptySet(),
            "options")

    public override fun fromJson(reader: JsonReader): OddsMetadataResponse {
        var title: String? = null
        var options_: List<OddsOptionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"title": null} throws here through unexpectedNull, before the
                    // rest of the object is read.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                }
                1 -> {
                    options_ = listOfOddsOptionResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("options_", "options", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"X"} passes the loop but throws missingProperty for options here,
        // after the whole object has been consumed.
        return OddsMetadataResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                options = options_ ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OddsMetadataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("options")
        listOfOddsOptionResponseAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OddsMetadataResponse").append(')')
    }
}
