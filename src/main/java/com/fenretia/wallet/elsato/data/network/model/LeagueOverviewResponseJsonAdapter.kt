/*
 * Reads and writes LeagueOverviewResponse as a JSON object with Moshi, handing each field to a
 * nested adapter that is fetched from the Moshi instance once, at construction. fromJson takes
 * keys in any order into local nullable holders and skips keys it does not know. Only after the
 * object is closed does it build the response, failing if a required field never appeared. toJson
 * always writes all four keys in a fixed order. The position of each name in the options table
 * decides which when branch handles that key, so the table and the branches must change together.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueOverviewResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueInfoStatResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueSectionResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse

class LeagueOverviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeagueOverviewResponse>() {

    /**
     * selectName returns the index of a matched name here, 0 to 3 in this order, or -1 for any
     * other key; inserting or reordering names shifts every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "matches", "leagueInfoStats", "sections", "matchViewUrl"
    )

    /**
     * This adapter reads one OverviewMatchResponse object, not a list, even though the key is
     * plural; the last argument is the property name Moshi puts in its error messages.
     */
    private val overviewMatchResponseAdapter: JsonAdapter<OverviewMatchResponse> =
        moshi.adapter(
            OverviewMatchResponse::class.java, emptySet(),
            "matches"
        )

    private val listOfLeagueInfoStatResponseAdapter:
            JsonAdapter<List<LeagueInfoStatResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LeagueInfoStatResponse::class.java
        ), emptySet(), "leagueInfoStats"
    )

    private val listOfLeagueSectionResponseAdapter:
            JsonAdapter<List<LeagueSectionResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            LeagueSectionResponse::class.java
        ), emptySet(), "sections"
    )

    /**
     * The declared type is nullable, so a JSON null for matchViewUrl comes back as null instead of
     * raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "matchViewUrl")

    override fun fromJson(reader: JsonReader): LeagueOverviewResponse {
        reader.beginObject()
        var matches: OverviewMatchResponse? = null
        var leagueInfoStats: List<LeagueInfoStatResponse>? = null
        var sections: List<LeagueSectionResponse>? = null
        var matchViewUrl: String? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its entire value are dropped, so a nested object
                    // under an extra key is skipped without being parsed.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails at once, naming the field
                    // and the reader's path; this error is separate from the missing-property
                    // error raised after the loop.
                    matches = overviewMatchResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "matches", "matches", reader
                        )
                }

                1 -> {
                    leagueInfoStats = listOfLeagueInfoStatResponseAdapter.fromJson(
                        reader
                    )
                        ?: throw Util.unexpectedNull(
                            "leagueInfoStats",
                            "leagueInfoStats", reader
                        )
                }

                2 -> {
                    sections = listOfLeagueSectionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sections", "sections",
                            reader
                        )
                }

                // A null value and an absent key both leave matchViewUrl null, and neither is an
                // error.
                3 -> matchViewUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required fields are checked only here, so {"matches":{},"sections":[]} reads the
        // whole object and then fails because "leagueInfoStats" is missing.
        return LeagueOverviewResponse(
            matches = matches ?: throw Util.missingProperty("matches", "matches", reader),
            leagueInfoStats = leagueInfoStats
                ?: throw Util.missingProperty("leagueInfoStats", "leagueInfoStats", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
            matchViewUrl = matchViewUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeagueOverviewResponse?) {
        if (value_ == null) {
            // This adapter writes only non-null values; callers that need null must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matches")
        overviewMatchResponseAdapter.toJson(writer, value_.matches)
        writer.name("leagueInfoStats")
        listOfLeagueInfoStatResponseAdapter.toJson(writer, value_.leagueInfoStats)
        writer.name("sections")
        listOfLeagueSectionResponseAdapter.toJson(writer, value_.sections)
        writer.name("matchViewUrl")
        // The name is always written; with a null URL the writer either emits null or drops the
        // name, depending on its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.matchViewUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LeagueOverviewResponse)"
    }
}
