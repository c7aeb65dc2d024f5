/*
 * Converts FixtureResponse to and from JSON with Moshi. It hands the match info to a
 * FixtureInfoResponse adapter and the votes to a VotesResponse adapter, both taken from the given
 * Moshi. Unlike the match info, votes may be null or missing and then stays null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.VotesResponse

class FixtureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FixtureResponse>() {
  /**
   * Index 0 is matchInfo and 1 is votes; selectName gives -1 for other names, and those are
   * skipped together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("matchInfo", "votes")

  private val fixtureInfoResponseAdapter: JsonAdapter<FixtureInfoResponse> =
      moshi.adapter(FixtureInfoResponse::class.java, emptySet(), "matchInfo")

  private val nullableVotesResponseAdapter: JsonAdapter<VotesResponse?> =
      moshi.adapter(VotesResponse::class.java, emptySet(), "votes")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FixtureResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FixtureResponse {
    var matchInfo: FixtureInfoResponse? = null
    var votes: VotesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          matchInfo = fixtureInfoResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("matchInfo", "matchInfo", reader)
        }
        1 -> {
          // There is no null check here: a JSON null leaves votes null, and so does a missing key.
          votes = nullableVotesResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // matchInfo must have been read; if it is absent, this throws after the whole object has been
    // consumed.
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
    // The nullable adapter handles a null votes value, so no check is needed before this call.
    writer.name("votes")
    nullableVotesResponseAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }
}
