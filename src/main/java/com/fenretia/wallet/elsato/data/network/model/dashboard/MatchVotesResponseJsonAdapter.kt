/*
 * Converts MatchVotesResponse to and from JSON. The nested matchInfo object goes to a
 * MatchInfoResponse adapter, and votes goes to a nullable VotesResponse adapter; both come from
 * the same Moshi instance. A parsing error inside matchInfo, such as a missing fixtureUuid, is
 * thrown out of this adapter's fromJson. Unknown keys at this level are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchVotesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchVotesResponse>() {
  /**
   * Index 0 is matchInfo and 1 is votes, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "matchInfo",
      "votes"
  )

  private val matchInfoResponseAdapter: JsonAdapter<MatchInfoResponse> =
      moshi.adapter(MatchInfoResponse::class.java, emptySet(), "matchInfo")

  private val nullableVotesResponseAdapter: JsonAdapter<VotesResponse?> =
      moshi.adapter(VotesResponse::class.java, emptySet(), "votes")

  public override fun fromJson(reader: JsonReader): MatchVotesResponse {
    var matchInfo: MatchInfoResponse? = null
    var votes: VotesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for matchInfo throws immediately. Omitting the key is caught only when
        // the result is constructed.
        0 -> matchInfo = matchInfoResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("matchInfo", "matchInfo", reader)
        // votes stays null both when the key is omitted and when it is sent as null.
        1 -> votes = nullableVotesResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchVotesResponse(
        matchInfo = matchInfo ?: throw Util.missingProperty("matchInfo", "matchInfo", reader),
        votes = votes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchVotesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchInfo")
    matchInfoResponseAdapter.toJson(writer, value_.matchInfo)
    writer.name("votes")
    nullableVotesResponseAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }

  /**
   * 40 = 21 + 18 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MatchVotesResponse").append(')')
   }
}
