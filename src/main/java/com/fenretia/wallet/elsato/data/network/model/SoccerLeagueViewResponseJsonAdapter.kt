/*
 * Converts between JSON objects and SoccerLeagueViewResponse using Moshi's streaming reader and
 * writer. Six child adapters are resolved from the Moshi instance once, when the adapter is built,
 * and reused on every call. fromJson reads the keys in any order into nullable locals and builds
 * the response only after the whole object is consumed. toJson writes all six fields in a fixed
 * order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.dashboard.CalendarItemResponse

class SoccerLeagueViewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerLeagueViewResponse>() {
    /**
     * selectName returns the position of a matched name in this list, so the when branches in
     * fromJson (0 for date through 5 for calendar) depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "dateToDisplay",
            "allGames",
            "liveGames",
            "leagues",
            "calendar",
        )

    /**
     * One String adapter reads both date and dateToDisplay; the "date" label only names the field
     * Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    /**
     * Uses the primitive int type and is shared by allGames and liveGames. A JSON number with a
     * fractional part fails to read as an Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "allGames",
        )

    /**
     * Reads each leagues element as LeagueResponse.Fixture.
     */
    private val listOfFixtureAdapter: JsonAdapter<List<LeagueResponse.Fixture>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LeagueResponse.Fixture::class.java,
            ),
            emptySet(),
            "leagues",
        )

    private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CalendarItemResponse::class.java,
            ),
            emptySet(),
            "calendar",
        )

    /**
     * A JSON null for any known key throws at once through unexpectedNull. A repeated key
     * overwrites the earlier value, so the last one wins. Missing keys are only detected after
     * endObject. For example, {"date":"x","allGames":3} reads both keys and then fails on
     * dateToDisplay, the first absent argument checked.
     */
    override fun fromJson(reader: JsonReader): SoccerLeagueViewResponse? {
        var date: String? = null
        var dateToDisplay: String? = null
        var allGames: Int? = null
        var liveGames: Int? = null
        var leagues: List<LeagueResponse.Fixture>? = null
        var calendar: List<CalendarItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> dateToDisplay =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)
                2 -> allGames =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allGames", "allGames", reader)
                3 -> liveGames =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveGames", "liveGames", reader)
                4 -> leagues =
                    listOfFixtureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leagues", "leagues", reader)
                5 -> calendar =
                    listOfCalendarItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calendar", "calendar", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name alone would leave the unknown value as the next token, so
                    // the value is skipped too.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing structure resumes after
        // this object.
        reader.endObject()
        // Arguments are checked top to bottom, so the error reports the first missing property in
        // this order, not every missing one.
        return SoccerLeagueViewResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay", "dateToDisplay", reader),
            allGames = allGames ?: throw Util.missingProperty("allGames", "allGames", reader),
            liveGames = liveGames ?: throw Util.missingProperty("liveGames", "liveGames", reader),
            leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
            calendar = calendar ?: throw Util.missingProperty("calendar", "calendar", reader),
        )
    }

    /**
     * Always emits every key, even if the source JSON held them in another order or carried extra
     * keys.
     */
    override fun toJson(
        writer: JsonWriter,
        response: SoccerLeagueViewResponse?,
    ) {
        // A null response is rejected here; writing a nullable value needs a nullSafe() wrapper
        // around this adapter.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, response.date)
        writer.name("dateToDisplay")
        stringAdapter.toJson(writer, response.dateToDisplay)
        writer.name("allGames")
        intAdapter.toJson(writer, response.allGames)
        writer.name("liveGames")
        intAdapter.toJson(writer, response.liveGames)
        writer.name("leagues")
        listOfFixtureAdapter.toJson(writer, response.leagues)
        writer.name("calendar")
        listOfCalendarItemResponseAdapter.toJson(writer, response.calendar)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoccerLeagueViewResponse)"
}
