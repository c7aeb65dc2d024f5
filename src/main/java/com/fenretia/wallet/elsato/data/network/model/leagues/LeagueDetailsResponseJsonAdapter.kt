/*
 * Maps LeagueDetailsResponse to and from a JSON object whose leagueContent member is a nested
 * object and whose tournamentInfo member is an array. This adapter parses neither part itself.
 * Both are delegated to adapters looked up once from the Moshi instance at construction, so the
 * nested league fields follow whatever adapter Moshi supplies for LeagueContentResponse. Reading
 * collects both values before building the result, and writing emits leagueContent first, then
 * tournamentInfo.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueDetailsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("leagueContent", "tournamentInfo")
    private val leagueContentResponseAdapter: JsonAdapter<LeagueContentResponse> =
        moshi.adapter(
            LeagueContentResponse::class.java,
            emptySet(),
            "content",
        )
    /**
     * The list type is built with Types.newParameterizedType so that the element type is kept at
     * runtime. Moshi's collection support then reads the JSON array element by element.
     */
    private val listOfLeagueTournamentInfoResponseAdapter: JsonAdapter<List<LeagueTournamentInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeagueTournamentInfoResponse::class.java),
            emptySet(),
            "tournamentInfoList",
        )

    override fun fromJson(reader: JsonReader): LeagueDetailsResponse {
        reader.beginObject()
        var content: LeagueContentResponse? = null
        var tournamentInfoList: List<LeagueTournamentInfoResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content =
                    leagueContentResponseAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("content", "leagueContent", reader)
                // An empty array yields an empty list and is accepted; only a JSON null or a
                // missing key causes a failure.
                1 -> tournamentInfoList =
                    listOfLeagueTournamentInfoResponseAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("tournamentInfoList", "tournamentInfo", reader)
                -1 -> {
                    // An unrecognised key is skipped together with its value, even when that value
                    // is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, and each failure names the Kotlin property and the JSON key.
        return LeagueDetailsResponse(
            content ?: throw Util.missingProperty("content", "leagueContent", reader),
            tournamentInfoList
                ?: throw Util.missingProperty("tournamentInfoList", "tournamentInfo", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeagueDetailsResponse?,
    ) {
        // Writing a null top-level value is refused, so a caller that needs null output must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueContent")
        leagueContentResponseAdapter.toJson(writer, value_.content)
        writer.name("tournamentInfo")
        listOfLeagueTournamentInfoResponseAdapter.toJson(writer, value_.tournamentInfoList)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LeagueDetailsResponse").append(')')
    }
}
