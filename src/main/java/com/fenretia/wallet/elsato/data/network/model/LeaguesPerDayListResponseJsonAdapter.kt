/*
 * Reads and writes a LeaguesPerDayListResponse as a JSON object with a single required
 * leaguesPerDay array. Each element is delegated to the adapter Moshi returns for
 * LeaguesPerDayResponse. The constructor builds the parameterized List type once, fromJson scans
 * the object for that one key, and toJson writes it back.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class LeaguesPerDayListResponseJsonAdapter : JsonAdapter<LeaguesPerDayListResponse> {
    private val options: JsonReader.Options = JsonReader.Options.of("leaguesPerDay")

    private val listOfLeaguesPerDayResponseAdapter: JsonAdapter<List<LeaguesPerDayResponse>>

    public constructor(moshi: Moshi) {
        // The element type is carried in a parameterized type so that Moshi picks the list adapter
        // for LeaguesPerDayResponse elements rather than a raw List.
        val type = Types.newParameterizedType(List::class.java, LeaguesPerDayResponse::class.java)
        this.listOfLeaguesPerDayResponseAdapter = moshi.adapter(type, emptySet(), "leaguesPerDay")
    }

    override fun fromJson(reader: JsonReader): LeaguesPerDayListResponse {
        var leaguesPerDay: List<LeaguesPerDayResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only possible match; every other key yields -1 and is skipped
            // together with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for the array fails immediately, while an empty array is
                // accepted and gives an empty list.
                0 -> leaguesPerDay = listOfLeaguesPerDayResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "leaguesPerDay",
                    "leaguesPerDay",
                    reader
                )
            }
        }
        reader.endObject()
        return LeaguesPerDayListResponse(
            leaguesPerDay = leaguesPerDay ?: throw Util.missingProperty(
                "leaguesPerDay",
                "leaguesPerDay",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter,
            value: LeaguesPerDayListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaguesPerDay")
        this.listOfLeaguesPerDayResponseAdapter.toJson(writer, value.leaguesPerDay)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 matches the 21-character prefix, the 25-character class name and the closing
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("LeaguesPerDayListResponse").append(')')
        }
    }
}
