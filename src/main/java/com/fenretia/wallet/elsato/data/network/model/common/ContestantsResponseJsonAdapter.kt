/*
 * Reads and writes ContestantsResponse as JSON with Moshi, delegating each side to the
 * ContestantResponse adapter from the same Moshi instance. Every rule of that adapter therefore
 * applies inside "home" and "away". Both keys are required when reading, and home is written
 * before away.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestantsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

  /**
   * One adapter instance serves both home and away.
   */
  private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
      moshi.adapter(ContestantResponse::class.java, emptySet(), "home")

  override fun fromJson(reader: JsonReader): ContestantsResponse {
    var home: ContestantResponse? = null
    var away: ContestantResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for home or away fails here; errors from inside a contestant object
        // propagate from the nested adapter.
        0 -> home = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home",
            "home", reader)
        1 -> away = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away",
            "away", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContestantsResponse(
        home = home ?: throw Util.missingProperty("home", "home", reader),
        away = away ?: throw Util.missingProperty("away", "away", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContestantsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("home")
    contestantResponseAdapter.toJson(writer, value_.home)
    writer.name("away")
    contestantResponseAdapter.toJson(writer, value_.away)
    writer.endObject()
  }

  /**
   * Capacity 41 is the label's length: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ContestantsResponse").append(')')
  }
}
