/*
 * Maps AffectorFieldResponse to a JSON object holding a string array and a string, using Moshi's
 * streaming reader and writer. fromJson collects both keys into locals, drops any other key, and
 * after endObject throws if either key never appeared. toJson writes variableNames first, then
 * sourceUrl. The list adapter and string adapter are resolved once from the Moshi instance when
 * the adapter is built.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AffectorFieldResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffectorFieldResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "variableNames",
            "sourceUrl")

    /**
     * The parameterized type List<String> makes Moshi return an adapter that reads a JSON array of
     * strings; an empty array yields an empty list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "variableNames")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sourceUrl")


    override fun fromJson(reader: JsonReader): AffectorFieldResponse {
        reader.beginObject()
        var variableNames: List<String>? = null
        var sourceUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately, even though the key was present.
                0 -> variableNames = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variableNames", "variableNames", reader)
                1 -> sourceUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceUrl", "sourceUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its property, so the check order here decides which
        // missing key is reported first: variableNames before sourceUrl.
        return AffectorFieldResponse(
                variableNames = variableNames ?: throw Util.missingProperty("variableNames", "variableNames", reader),
                sourceUrl = sourceUrl ?: throw Util.missingProperty("sourceUrl", "sourceUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AffectorFieldResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variableNames")
        // The list is written through the same list adapter used for reading.
        listOfStringAdapter.toJson(writer, value_.variableNames)
        writer.name("sourceUrl")
        stringAdapter.toJson(writer, value_.sourceUrl)
        writer.endObject()
    }

    /**
     * 43 is 21 prefix characters, 21 for AffectorFieldResponse, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AffectorFieldResponse").append(')')
    }
}
