/*
 * Turns JSON into GallaNixResponse and back by handing each field to a child adapter built once
 * from the given Moshi. fromJson matches each key against a fixed options table and stores the
 * values in nullable locals. It checks for the required ones only after the object is closed.
 * toJson writes all five keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueInfoStatResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps GallaNixResponse to and from JSON. Every key except matchViewUrl must be present and
 * non-null.
 */
class GallaNixResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GallaNixResponse>() {
    /**
     * The position of each key here sets the index that the when branches in fromJson expect, so
     * reordering keys without renumbering the branches would send values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "matches",
            "matchViewUrl",
            "teamStandings",
            "lastMatches",
            "infoStats"
        )

    /**
     * The third argument names the field only for Moshi's error message if no adapter can be
     * found.
     */
    private val overviewMatchResponseAdapter: JsonAdapter<OverviewMatchResponse> =
        moshi.adapter(
            OverviewMatchResponse::class.java,
            emptySet(),
            "matches"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "matchViewUrl")

    /**
     * Types.newParameterizedType builds the List<TeamStandingsResponse> type at runtime so Moshi
     * can pick an element adapter; the other two lists use the same pattern.
     */
    private val listOfTeamStandingsResponseAdapter: JsonAdapter<List<TeamStandingsResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TeamStandingsResponse::class.java
            ),
            emptySet(),
            "teamStandings"
        )

    private val listOfTeamFormResponseAdapter: JsonAdapter<List<TeamFormResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TeamFormResponse::class.java
            ),
            emptySet(),
            "lastMatches"
        )

    private val listOfLeagueInfoStatResponseAdapter: JsonAdapter<List<LeagueInfoStatResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LeagueInfoStatResponse::class.java
            ),
            emptySet(),
            "infoStats"
        )

    override fun fromJson(reader: JsonReader): GallaNixResponse {
        return reader.run {
            var matches: OverviewMatchResponse? = null
            var matchViewUrl: String? = null
            var teamStandings: List<TeamStandingsResponse>? = null
            var lastMatches: List<TeamFormResponse>? = null
            var infoStats: List<LeagueInfoStatResponse>? = null
            beginObject()
            while (hasNext()) {
                // selectName consumes a known key and returns its index; for an unknown key it
                // returns -1 without consuming it. A key seen twice overwrites the earlier value.
                when (selectName(options)) {
                    // An explicit JSON null for a required field fails here at once, whereas a key
                    // that never appears fails later as a missing property.
                    0 -> matches = overviewMatchResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("matches", "matches", this)
                    1 -> matchViewUrl = nullableStringAdapter.fromJson(this)
                    2 -> teamStandings = listOfTeamStandingsResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("teamStandings", "teamStandings", this)
                    3 -> lastMatches = listOfTeamFormResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("lastMatches", "lastMatches", this)
                    4 -> infoStats = listOfLeagueInfoStatResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("infoStats", "infoStats", this)
                    -1 -> {
                        // The name must be skipped first because selectName left it unread; the
                        // value is then dropped whole, even if nested.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"matches":{...},"teamStandings":[],"lastMatches":[]} arrives here with
            // infoStats still null and throws missingProperty; empty lists are accepted.
            GallaNixResponse(
                matches = matches ?: throw Util.missingProperty("matches", "matches", this),
                matchViewUrl = matchViewUrl,
                teamStandings = teamStandings ?: throw Util.missingProperty("teamStandings", "teamStandings", this),
                lastMatches = lastMatches ?: throw Util.missingProperty("lastMatches", "lastMatches", this),
                infoStats = infoStats ?: throw Util.missingProperty("infoStats", "infoStats", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GallaNixResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matches")
        overviewMatchResponseAdapter.toJson(writer, value_.matches)
        // matchViewUrl is always named; a null value is passed to the writer as a JSON null, which
        // the writer drops unless serializeNulls is on.
        writer.name("matchViewUrl")
        nullableStringAdapter.toJson(writer, value_.matchViewUrl)
        writer.name("teamStandings")
        listOfTeamStandingsResponseAdapter.toJson(writer, value_.teamStandings)
        writer.name("lastMatches")
        listOfTeamFormResponseAdapter.toJson(writer, value_.lastMatches)
        writer.name("infoStats")
        listOfLeagueInfoStatResponseAdapter.toJson(writer, value_.infoStats)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GallaNixResponse" + ")"
}
