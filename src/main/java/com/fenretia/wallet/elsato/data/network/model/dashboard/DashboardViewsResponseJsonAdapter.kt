/*
 * Converts DashboardViewsResponse to and from JSON through Moshi's streaming reader and writer.
 * The constructor fetches the String, nullable OfferResponse and List<MatchDataResponse> adapters
 * once. fromJson reads each known key into a nullable local, skips unknown keys, and then builds
 * the object. toJson always writes the four keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DashboardViewsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardViewsResponse>() {
  /**
   * The order of these names sets the indices 0 to 3 that fromJson's branches match on, so adding
   * or reordering a name means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateToDisplay", "date",
      "offer", "matches")

  /**
   * This one adapter is used for both dateToDisplay and date.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateToDisplay")

  private val nullableOfferResponseAdapter: JsonAdapter<OfferResponse?> =
      moshi.adapter(OfferResponse::class.java, emptySet(), "offer")

  private val listOfMatchDataResponseAdapter: JsonAdapter<List<MatchDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchDataResponse::class.java),
      emptySet(), "matches")

  override fun toString(): String = "GeneratedJsonAdapter(DashboardViewsResponse)"

  override fun fromJson(reader: JsonReader): DashboardViewsResponse {
    reader.beginObject()
    var dateToDisplay: String? = null
    var date: String? = null
    var offer: OfferResponse? = null
    var matches: List<MatchDataResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required string fails here. A missing key is different: it fails only
        // after the loop.
        0 -> dateToDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateToDisplay",
            "dateToDisplay", reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // offer ends up null whether the key is missing or holds JSON null. If a key repeats, its
        // last value wins.
        2 -> offer = nullableOfferResponseAdapter.fromJson(reader)
        3 -> matches = listOfMatchDataResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("matches", "matches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local that is still null here means its key never appeared. For example, a body
    // holding only "date" fails on dateToDisplay, because dateToDisplay is checked first.
    return DashboardViewsResponse(
        dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay",
            "dateToDisplay", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        offer = offer,
        matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DashboardViewsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateToDisplay")
    stringAdapter.toJson(writer, value_.dateToDisplay)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("offer")
    nullableOfferResponseAdapter.toJson(writer, value_.offer)
    writer.name("matches")
    listOfMatchDataResponseAdapter.toJson(writer, value_.matches)
    writer.endObject()
  }
}
