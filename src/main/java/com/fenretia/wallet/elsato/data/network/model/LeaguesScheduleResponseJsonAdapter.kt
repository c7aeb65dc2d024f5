/*
 * Converts a LeaguesScheduleResponse to and from JSON, mapping the soccerLeagueView key onto the
 * leagueViewResponse property and keeping matchViewUrl unchanged. The constructor asks Moshi for
 * one adapter per field type. fromJson reads keys in any order into nullable locals and requires
 * both once the object closes. toJson writes them back under their JSON names in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class LeaguesScheduleResponseJsonAdapter : JsonAdapter<LeaguesScheduleResponse> {
  private val options: JsonReader.Options = JsonReader.Options.of("soccerLeagueView",
      "matchViewUrl")

  private val leagueViewResponseAdapter: JsonAdapter<LeagueViewResponse>

  private val stringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) {
    val emptySet = emptySet<Annotation>()
    // The last argument is the Kotlin property name rather than the JSON key; Moshi uses it in its
    // messages.
    this.leagueViewResponseAdapter = moshi.adapter(LeagueViewResponse::class.java, emptySet,
        "leagueViewResponse")
    this.stringAdapter = moshi.adapter(String::class.java, emptySet, "matchViewUrl")
  }

  override fun fromJson(reader: JsonReader): LeaguesScheduleResponse {
    var leagueViewResponse: LeagueViewResponse? = null
    var matchViewUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null soccerLeagueView value fails with an error that passes leagueViewResponse as the
        // property and soccerLeagueView as the JSON key, so the message also points at the key
        // actually sent.
        0 -> leagueViewResponse = leagueViewResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "leagueViewResponse", "soccerLeagueView", reader)
        1 -> matchViewUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchViewUrl",
            "matchViewUrl", reader)
      }
    }
    reader.endObject()
    // Both values are required; whichever is absent is reported only after the whole object has
    // been read.
    return LeaguesScheduleResponse(
        leagueViewResponse = leagueViewResponse ?: throw Util.missingProperty("leagueViewResponse",
            "soccerLeagueView", reader),
        matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchViewUrl",
            reader))
  }

  override fun toJson(writer: JsonWriter, value_: LeaguesScheduleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soccerLeagueView")
    this.leagueViewResponseAdapter.toJson(writer, value_.leagueViewResponse)
    writer.name("matchViewUrl")
    this.stringAdapter.toJson(writer, value_.matchViewUrl)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 45 is the exact length of the result: 21 prefix characters, 23 for the class name
    // and one parenthesis.
    return buildString(45) {
      append("GeneratedJsonAdapter(").append("LeaguesScheduleResponse").append(')')
    }
  }
}
