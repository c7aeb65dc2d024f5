/*
 * Reads and writes LeagueViewResponse JSON with Moshi in a single pass: fromJson matches each key
 * by its index in options, stores the decoded value in a nullable local, and builds the response
 * once the object closes. Unlike the tournament adapter, all six fields are required. Each one
 * fails either when its value decodes to null or when its key never appears. The two list adapters
 * build parameterized List types, so element decoding goes to whatever adapters Moshi supplies for
 * LeagueResponse.Match and CalendarItemResponse.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.dashboard.CalendarItemResponse

class LeagueViewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueViewResponse>() {
    /**
     * Positions 0 to 5 must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "dateToDisplay", "allGames",
            "liveGames", "leagues", "calendar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "date")

    /**
     * Shared by the two required counts, allGames and liveGames.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "allGames")

    /**
     * Types.newParameterizedType builds List<LeagueResponse.Match> at runtime, because a class
     * literal alone loses the element type to erasure.
     */
    private val listOfMatchAdapter: JsonAdapter<List<LeagueResponse.Match>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            LeagueResponse.Match::class.java), emptySet(), "leagues")

    private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CalendarItemResponse::class.java), emptySet(), "calendar")

    /**
     * Example:
     * {"date":"d","dateToDisplay":"D","allGames":3,"liveGames":1,"leagues":[],"calendar":[]} sets
     * all six locals. Empty lists are accepted, since only null is rejected.
     */
    override fun fromJson(reader: JsonReader): LeagueViewResponse {
        var date: String? = null
        var dateToDisplay: String? = null
        var allGames: Int? = null
        var liveGames: Int? = null
        var leagues: List<LeagueResponse.Match>? = null
        var calendar: List<CalendarItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)

                1 -> dateToDisplay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)

                // A value that decodes to null fails here, at its key; an absent key fails later,
                // in the constructor call.
                2 -> allGames = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allGames", "allGames", reader)

                3 -> liveGames = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveGames", "liveGames", reader)

                4 -> leagues = listOfMatchAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leagues", "leagues", reader)

                5 -> calendar = listOfCalendarItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calendar", "calendar", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and value, so extra fields do not stop
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter. The elvis checks run in argument order,
        // so if several fields are absent, the first in this list is the one reported.
        return LeagueViewResponse(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay",
                        "dateToDisplay", reader),
                allGames = allGames ?: throw Util.missingProperty("allGames", "allGames", reader),
                liveGames = liveGames ?: throw Util.missingProperty("liveGames", "liveGames", reader),
                leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
                calendar = calendar ?: throw Util.missingProperty("calendar", "calendar", reader)
        )
    }

    /**
     * Every field is non-null, so all six keys are written in the same order as options, and a
     * null response is rejected instead of written.
     */
    override fun toJson(writer: JsonWriter, value_: LeagueViewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dateToDisplay")
        stringAdapter.toJson(writer, value_.dateToDisplay)
        writer.name("allGames")
        intAdapter.toJson(writer, value_.allGames)
        writer.name("liveGames")
        intAdapter.toJson(writer, value_.liveGames)
        writer.name("leagues")
        listOfMatchAdapter.toJson(writer, value_.leagues)
        writer.name("calendar")
        listOfCalendarItemResponseAdapter.toJson(writer, value_.calendar)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of GeneratedJsonAdapter(LeagueViewResponse).
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LeagueViewResponse").append(')')
        }
}
