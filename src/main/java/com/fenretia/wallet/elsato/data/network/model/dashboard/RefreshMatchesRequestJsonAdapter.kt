/*
 * Converts a RefreshMatchesRequest to and from a JSON object with a single liveMatches array of
 * strings. fromJson walks the object's names and reads the list through a list-of-string adapter
 * taken from the Moshi instance, then builds the request only after the object is closed. toJson
 * writes the same key back through that same adapter.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefreshMatchesRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefreshMatchesRequest>() {
    public override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(")
            append("RefreshMatchesRequest")
            append(')')
        }

    /**
     * Index 0 in the when below refers to this single name, and selectName gives -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveMatches")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "liveMatches")

    public override fun fromJson(reader: JsonReader): RefreshMatchesRequest {
        var liveMatches: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a missing key is caught after the loop; a
                // repeated key overwrites the earlier list.
                0 -> liveMatches = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("liveMatches", "liveMatches", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshMatchesRequest(
            liveMatches = liveMatches ?: throw Util.missingProperty("liveMatches", "liveMatches", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RefreshMatchesRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveMatches")
        listOfStringAdapter.toJson(writer, value_.liveMatches)
        writer.endObject()
    }
}
