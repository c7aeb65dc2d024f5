/*
 * Converts LeagueResponse.Daily to and from a JSON object that has three required keys: two
 * strings and an integer count. fromJson collects values in any order, skips keys it does not
 * know, and after the object closes builds the result, failing if any key never appeared. toJson
 * writes the same three keys in a fixed order. One String adapter serves both leagueId and
 * leagueName.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueResponse_DailyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeagueResponse.Daily>() {

    /**
     * The indices 0, 1 and 2 used by the when branches follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName", "matchCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "leagueId")

    /**
     * The adapter is requested for primitive int; javaPrimitiveType is never null for Int, so the
     * !! holds.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "matchCount")

    override fun fromJson(reader: JsonReader): LeagueResponse.Daily {
        reader.beginObject()
        var leagueId: String? = null
        var leagueName: String? = null
        var matchCount: Int? = null
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, and an unmatched key (-1) is skipped
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    leagueId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "leagueId", "leagueId", reader
                        )
                }

                1 -> {
                    leagueName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "leagueName", "leagueName", reader
                        )
                }

                2 -> {
                    matchCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "matchCount", "matchCount", reader
                        )
                }
            }
        }
        reader.endObject()
        // For {"leagueId":"a","leagueName":"b"} the loop ends normally, and construction then
        // fails because matchCount is missing.
        return LeagueResponse.Daily(
            leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
            leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
            matchCount = matchCount ?: throw Util.missingProperty("matchCount", "matchCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeagueResponse.Daily?) {
        // Null input is rejected; nullSafe() is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value_.leagueId)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.leagueName)
        writer.name("matchCount")
        intAdapter.toJson(writer, value_.matchCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeagueResponse.Daily)"
    }
}
