/*
 * Reads and writes GameResponse as a JSON object through Moshi's streaming API. fromJson walks the
 * keys, uses the options table to pick which local to fill, and builds the result after the object
 * closes. toJson emits all eight keys in table order. Strings share one adapter, clock uses a
 * ClockResponse adapter, and both teams share a TeamResponse adapter, all looked up from the given
 * Moshi.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameResponse>() {
    /**
     * Position here is the number selectName returns, so "id" is 0 and "away" is 7. The when
     * branches below must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sport", "competition",
            "status", "clock", "startTime", "home", "away")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * The nested clock object is parsed by whatever ClockResponse adapter this Moshi instance
     * supplies.
     */
    private val nullableClockResponseAdapter: JsonAdapter<ClockResponse?> =
            moshi.adapter(ClockResponse::class.java, emptySet(), "clock")

    /**
     * One instance serves both homeTeam and awayTeam. The "homeTeam" argument does not restrict
     * it.
     */
    private val nullableTeamResponseAdapter: JsonAdapter<TeamResponse?> =
            moshi.adapter(TeamResponse::class.java, emptySet(), "homeTeam")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GameResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GameResponse {
        var gameId: String? = null
        var sport: String? = null
        var competition: String? = null
        var status: String? = null
        var clock: ClockResponse? = null
        var startTime: String? = null
        var homeTeam: TeamResponse? = null
        var awayTeam: TeamResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key such as "away" yields 7 and fills awayTeam. A key not in the table yields -1,
            // and both its name and value are skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                0 -> gameId = nullableStringAdapter.fromJson(reader)
                1 -> sport = nullableStringAdapter.fromJson(reader)
                2 -> competition = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> clock = nullableClockResponseAdapter.fromJson(reader)
                5 -> startTime = nullableStringAdapter.fromJson(reader)
                6 -> homeTeam = nullableTeamResponseAdapter.fromJson(reader)
                7 -> awayTeam = nullableTeamResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameResponse(
            gameId = gameId,
            sport = sport,
            competition = competition,
            status = status,
            clock = clock,
            startTime = startTime,
            homeTeam = homeTeam,
            awayTeam = awayTeam
        )
    }

    /**
     * Null fields are still handed to the writer, so whether they appear in the output depends on
     * the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: GameResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.gameId)
        writer.name("sport")
        nullableStringAdapter.toJson(writer, value.sport)
        writer.name("competition")
        nullableStringAdapter.toJson(writer, value.competition)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("clock")
        nullableClockResponseAdapter.toJson(writer, value.clock)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("home")
        nullableTeamResponseAdapter.toJson(writer, value.homeTeam)
        writer.name("away")
        nullableTeamResponseAdapter.toJson(writer, value.awayTeam)
        writer.endObject()
    }
}
