/*
 * Converts LeagueInfoStatResponse to and from a JSON object holding a title string and a content
 * array. The array is handed to a list adapter, which decodes each element through the adapter the
 * Moshi instance supplies for LeagueInfoStatContentResponse. Reading fills two nullables,
 * accepting the keys in any order, and checks both once the object closes. Writing emits title,
 * then content.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueInfoStatResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueInfoStatResponse>() {
    /**
     * The position of each name in this table is the index of its when branch: title is 0, content
     * is 1, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfLeagueInfoStatContentResponseAdapter: JsonAdapter<List<LeagueInfoStatContentResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeagueInfoStatContentResponse::class.java),
            emptySet(),
            "content",
        )

    override fun fromJson(reader: JsonReader): LeagueInfoStatResponse {
        reader.beginObject()
        var title: String? = null
        var content: List<LeagueInfoStatContentResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    title =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("title", "title", reader)
                // An empty content array is valid and gives an empty list, but a null array throws
                // at this point.
                1 ->
                    content =
                        listOfLeagueInfoStatContentResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, even when the unknown value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title or content key throws here, after the whole object has been consumed.
        return LeagueInfoStatResponse(
            title ?: throw Util.missingProperty("title", "title", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeagueInfoStatResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        listOfLeagueInfoStatContentResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * The capacity of 44 is 21 prefix characters, the 22-character class name and one parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LeagueInfoStatResponse").append(')')
    }
}
