/*
 * Converts a JSON object holding one required leaguesPerDay array to and from
 * LeaguesPerDayListResponse with Moshi. Each array element is handled by the List adapter Moshi
 * resolves for LeaguesPerDayResponse, and any other key is skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeaguesPerDayListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LeaguesPerDayListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("leaguesPerDay")

  /**
   * Types.newParameterizedType builds List<LeaguesPerDayResponse> at runtime, because an erased
   * generic cannot be passed as a Class; Moshi then picks the adapter for the element type.
   */
  private val listOfLeaguesPerDayResponseAdapter: JsonAdapter<List<LeaguesPerDayResponse>> =
      moshi.adapter<List<LeaguesPerDayResponse>>(Types.newParameterizedType(List::class.java,
      LeaguesPerDayResponse::class.java), emptySet(), "leaguesPerDay")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): LeaguesPerDayListResponse {
    var leaguesPerDay: List<LeaguesPerDayResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected, while an empty array is accepted as an empty list.
        0 -> leaguesPerDay = listOfLeaguesPerDayResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("leaguesPerDay", "leaguesPerDay", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null and a missing-property error is thrown.
    return LeaguesPerDayListResponse(
        leaguesPerDay = leaguesPerDay ?: throw Util.missingProperty("leaguesPerDay", "leaguesPerDay", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaguesPerDayListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leaguesPerDay")
    listOfLeaguesPerDayResponseAdapter.toJson(writer, value.leaguesPerDay)
    writer.endObject()
  }

  /**
   * 47 is the exact length of GeneratedJsonAdapter(LeaguesPerDayListResponse): 21 + 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LeaguesPerDayListResponse")
          .append(')')
    }
}
