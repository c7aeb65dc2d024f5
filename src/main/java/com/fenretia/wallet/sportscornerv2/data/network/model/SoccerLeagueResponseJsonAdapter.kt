/*
 * Converts SoccerLeagueResponse to and from JSON through Moshi. Field adapters are looked up once
 * when the adapter is built, and the string and int adapters are each shared by two fields.
 * fromJson collects values into nullable locals while walking the object, then constructs the
 * response. Each field is therefore checked twice: an explicit null fails inside the loop, and a
 * missing key fails at construction. toJson emits the six names in declaration order using the
 * same adapters.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SoccerLeagueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerLeagueResponse>() {
    /**
     * Indices 0 to 5 match the when branches in fromJson, so reordering these names requires
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateToDisplay", "date", "allGames",
            "liveGames", "leagues", "calendar")

    /**
     * The name argument only labels lookup errors, so this one adapter also serves date.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dateToDisplay")

    /**
     * Int::class.java is the primitive int, so a fraction such as 2.5, or a number beyond the int
     * range, fails when read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "allGames")

    /**
     * Each Fixture is parsed by whatever adapter Moshi resolves for LeagueResponse.Fixture.
     */
    private val listOfFixtureAdapter: JsonAdapter<List<LeagueResponse.Fixture>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            LeagueResponse.Fixture::class.java), emptySet(), "leagues")


    private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CalendarItemResponse::class.java), emptySet(), "calendar")


    override fun fromJson(reader: JsonReader): SoccerLeagueResponse {
        // Locals start null so that a key never seen can be told apart from one that was read.
        var dateToDisplay: String? = null
        var date: String? = null
        var allGames: Int? = null
        var liveGames: Int? = null
        var leagues: List<LeagueResponse.Fixture>? = null
        var calendar: List<CalendarItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null for any of these
                // fields throws at once.
                0 -> dateToDisplay = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("date", "date", reader)
                2 -> allGames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allGames",
                        "allGames", reader)
                3 -> liveGames = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("liveGames", "liveGames", reader)
                4 -> leagues = listOfFixtureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("leagues", "leagues", reader)
                5 -> calendar = listOfCalendarItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calendar", "calendar", reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with every key except calendar passes the loop and then throws
        // missingProperty for calendar.
        return SoccerLeagueResponse(
            dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay",
                    "dateToDisplay", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            allGames = allGames ?: throw Util.missingProperty("allGames", "allGames", reader),
            liveGames = liveGames ?: throw Util.missingProperty("liveGames", "liveGames", reader),
            leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
            calendar = calendar ?: throw Util.missingProperty("calendar", "calendar", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerLeagueResponse?) {
        // A null argument is rejected; callers that need null output wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateToDisplay")
        stringAdapter.toJson(writer, value.dateToDisplay)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("allGames")
        intAdapter.toJson(writer, value.allGames)
        writer.name("liveGames")
        intAdapter.toJson(writer, value.liveGames)
        writer.name("leagues")
        listOfFixtureAdapter.toJson(writer, value.leagues)
        writer.name("calendar")
        listOfCalendarItemResponseAdapter.toJson(writer, value.calendar)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "SoccerLeagueResponse" + ")")
}
