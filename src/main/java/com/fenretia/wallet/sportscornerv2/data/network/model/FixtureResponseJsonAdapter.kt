/*
 * Converts FixtureResponse to and from a JSON object through Moshi. The matchInfo object is
 * delegated to the FixtureInfoResponse adapter, so its failures surface from inside this call. The
 * votes field may be absent or null. Unknown keys are skipped.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class FixtureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FixtureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("matchInfo", "votes")

  private val fixtureInfoResponseAdapter: JsonAdapter<FixtureInfoResponse> =
      moshi.adapter(FixtureInfoResponse::class.java, emptySet(), "matchInfo")

  private val nullableVotesResponseAdapter: JsonAdapter<VotesResponse?> =
      moshi.adapter(VotesResponse::class.java, emptySet(), "votes")

  override fun fromJson(reader: JsonReader): FixtureResponse {
    var matchInfo: FixtureInfoResponse? = null
    var votes: VotesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> matchInfo = fixtureInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "matchInfo", "matchInfo", reader)
        // An absent "votes" key and "votes": null both yield null, so after parsing the two cases
        // cannot be told apart.
        1 -> votes = nullableVotesResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only matchInfo is required. For example, {"votes":{}} with no matchInfo throws
    // missingProperty for matchInfo here.
    return FixtureResponse(
        matchInfo = matchInfo ?: throw Util.missingProperty("matchInfo", "matchInfo", reader),
        votes = votes
    )
  }

  override fun toJson(writer: JsonWriter, value_: FixtureResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchInfo")
    fixtureInfoResponseAdapter.toJson(writer, value_.matchInfo)
    writer.name("votes")
    // A null votes is handed to its delegate, so the key is still written.
    nullableVotesResponseAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FixtureResponse").append(')')
    }
}
