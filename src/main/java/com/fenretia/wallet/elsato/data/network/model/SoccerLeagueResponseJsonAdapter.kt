/*
 * Converts SoccerLeagueResponse to and from JSON objects with six keys: dateToDisplay, date,
 * allGames, liveGames, leagues and calendar. The constructor gets one delegate adapter per value
 * type from the supplied Moshi, and fromJson and toJson send each key through its matching
 * delegate. Reading is strict: each of the six keys must be present and non-null, or a
 * JsonDataException naming that key is thrown. Keys outside the six are skipped. Writing emits all
 * six keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.sportscornerv2.data.network.model.SoccerLeagueResponse
import com.fenretia.wallet.sportscornerv2.data.network.model.CalendarItemResponse

internal class SoccerLeagueResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerLeagueResponse>() {
  /**
   * selectName returns the index of the matched name in this list, so the when branches in
   * fromJson depend on this order (0 is dateToDisplay, 5 is calendar); a new key must be appended
   * here and given its own branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateToDisplay", "date",
      "allGames", "liveGames", "leagues", "calendar")

  /**
   * One instance serves both string keys, dateToDisplay and date.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateToDisplay")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "allGames")

  /**
   * The leagues key is decoded as a list of LeagueResponse.Match elements.
   */
  private val listOfMatchAdapter: JsonAdapter<List<LeagueResponse.Match>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeagueResponse.Match::class.java),
      emptySet(), "leagues")

  private val listOfCalendarItemResponseAdapter: JsonAdapter<List<CalendarItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CalendarItemResponse::class.java),
      emptySet(), "calendar")

  override fun toString(): String = "GeneratedJsonAdapter(SoccerLeagueResponse)"

  override fun fromJson(reader: JsonReader): SoccerLeagueResponse {
    reader.beginObject()
    var dateToDisplay: String? = null
    var date: String? = null
    var allGames: Int? = null
    var liveGames: Int? = null
    var leagues: List<LeagueResponse.Match>? = null
    var calendar: List<CalendarItemResponse>? = null
    // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key is only caught after the
        // loop.
        0 -> dateToDisplay = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        2 -> allGames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allGames",
            "allGames", reader)
        3 -> liveGames = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveGames",
            "liveGames", reader)
        4 -> leagues = listOfMatchAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("leagues", "leagues", reader)
        5 -> calendar = listOfCalendarItemResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("calendar", "calendar", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, because skipping just the name would leave its value as the
          // next token, and the following selectName would then misread it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared; the checks run in argument order,
    // so {"date":"x"} fails first on dateToDisplay.
    return SoccerLeagueResponse(
          dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay", "dateToDisplay",
              reader),
          date = date ?: throw Util.missingProperty("date", "date", reader),
          allGames = allGames ?: throw Util.missingProperty("allGames", "allGames", reader),
          liveGames = liveGames ?: throw Util.missingProperty("liveGames", "liveGames", reader),
          leagues = leagues ?: throw Util.missingProperty("leagues", "leagues", reader),
          calendar = calendar ?: throw Util.missingProperty("calendar", "calendar", reader)
        )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers wanting null output must
   * use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SoccerLeagueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in.
    writer.beginObject()
    writer.name("dateToDisplay")
    stringAdapter.toJson(writer, value_.dateToDisplay)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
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
}
