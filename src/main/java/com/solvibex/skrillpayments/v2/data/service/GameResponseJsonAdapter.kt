/*
 * Reads and writes GameResponse as a JSON object using Moshi. Three delegate adapters are created
 * once from the Moshi instance: one for strings, one for the nested ClockResponse, and one for
 * TeamResponse used by both teams. fromJson collects each field into a local as its key appears,
 * in any key order, and builds the object after the closing brace. toJson emits all eight keys in
 * a fixed order.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.fenretia.wallet.elsato.data.network.model.TeamResponse

@Suppress("DEPRECATION", "unused")
class GameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameResponse>() {

    /**
     * The position of each name is the selectName result used below, so id is 0 and away is 7. The
     * JSON names differ from the property names for id, home and away.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sport", "competition",
            "status", "clock", "startTime", "home", "away")

    /**
     * One string adapter serves all five string fields: id, sport, competition, status and
     * startTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gameId")

    private val nullableClockResponseAdapter: JsonAdapter<ClockResponse?> =
        moshi.adapter(ClockResponse::class.java, emptySet(), "clock")

    /**
     * Both home and away use this adapter, so the two teams decode by the same rules.
     */
    private val nullableTeamResponseAdapter: JsonAdapter<TeamResponse?> =
        moshi.adapter(TeamResponse::class.java, emptySet(), "homeTeam")

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GameResponse").append(')') }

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
            // A name not in options gives -1, and its whole value is skipped, nested objects
            // included. A repeated known name overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> gameId = this.nullableStringAdapter.fromJson(reader)
                1 -> sport = this.nullableStringAdapter.fromJson(reader)
                2 -> competition = this.nullableStringAdapter.fromJson(reader)
                3 -> status = this.nullableStringAdapter.fromJson(reader)
                4 -> clock = this.nullableClockResponseAdapter.fromJson(reader)
                5 -> startTime = this.nullableStringAdapter.fromJson(reader)
                6 -> homeTeam = this.nullableTeamResponseAdapter.fromJson(reader)
                7 -> awayTeam = this.nullableTeamResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared stay null, since the constructor accepts every field as
        // nullable.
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

    override fun toJson(writer: JsonWriter, value: GameResponse?) {
        // Only a non-null root is accepted; wrapping the adapter with nullSafe lets null through
        // as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value.gameId)
        writer.name("sport")
        this.nullableStringAdapter.toJson(writer, value.sport)
        writer.name("competition")
        this.nullableStringAdapter.toJson(writer, value.competition)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("clock")
        this.nullableClockResponseAdapter.toJson(writer, value.clock)
        writer.name("startTime")
        this.nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("home")
        this.nullableTeamResponseAdapter.toJson(writer, value.homeTeam)
        writer.name("away")
        this.nullableTeamResponseAdapter.toJson(writer, value.awayTeam)
        writer.endObject()
    }
}
