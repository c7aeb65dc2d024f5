/*
 * Maps VotesResponse to and from a JSON object of six optional keys: two strings, three nested
 * vote tallies and one voting market. Nested objects are delegated to adapters that are looked up
 * once from the Moshi instance at construction, so VoteResponse parsing goes through whatever
 * adapter Moshi supplies for that class. Every key may be missing or null without error, and
 * unrecognised keys are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VotesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VotesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "homeVotes",
      "awayVotes", "drawVotes", "message", "votingMarket")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "fixtureUuid")

  /**
   * A single adapter serves homeVotes, awayVotes and drawVotes; its label homeVotes is only a name
   * for the lookup.
   */
  private val nullableVoteResponseAdapter: JsonAdapter<VoteResponse?> = moshi.adapter(VoteResponse::class.java,
      emptySet(), "homeVotes")

  /**
   * Labelled with the property name market, while the JSON key that is read and written is
   * votingMarket.
   */
  private val nullableVotingMarketResponseAdapter: JsonAdapter<VotingMarketResponse?> =
      moshi.adapter(VotingMarketResponse::class.java, emptySet(), "market")

  /**
   * Capacity 35 is 21 for the prefix, 13 for VotesResponse and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VotesResponse").append(')') }

  override fun fromJson(reader: JsonReader): VotesResponse {
    var fixtureUuid: String? = null
    var homeVotes: VoteResponse? = null
    var awayVotes: VoteResponse? = null
    var drawVotes: VoteResponse? = null
    var message: String? = null
    var votingMarket: VotingMarketResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fixtureUuid = nullableStringAdapter.fromJson(reader)
        1 -> homeVotes = nullableVoteResponseAdapter.fromJson(reader)
        2 -> awayVotes = nullableVoteResponseAdapter.fromJson(reader)
        3 -> drawVotes = nullableVoteResponseAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        // Index 5 matches votingMarket in the option table, and the result goes to the market
        // property below; reordering the table means changing these indices too.
        5 -> votingMarket = nullableVotingMarketResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VotesResponse(
        fixtureUuid = fixtureUuid,
        homeVotes = homeVotes,
        awayVotes = awayVotes,
        drawVotes = drawVotes,
        message = message,
        market = votingMarket
    )
  }

  override fun toJson(writer: JsonWriter, value_: VotesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixtureUuid")
    nullableStringAdapter.toJson(writer, value_.fixtureUuid)
    writer.name("homeVotes")
    nullableVoteResponseAdapter.toJson(writer, value_.homeVotes)
    writer.name("awayVotes")
    nullableVoteResponseAdapter.toJson(writer, value_.awayVotes)
    writer.name("drawVotes")
    nullableVoteResponseAdapter.toJson(writer, value_.drawVotes)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("votingMarket")
    nullableVotingMarketResponseAdapter.toJson(writer, value_.market)
    writer.endObject()
  }
}
