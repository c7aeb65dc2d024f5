/*
 * Converts PredictionMatchNewResponse to and from JSON by delegating each field to an adapter
 * obtained from the Moshi instance at construction, so nested types such as ContestantsResponse go
 * through their own adapters. fromJson gathers values into local nullables while walking the keys
 * in any order. It then checks the five required values inside the constructor call, and only
 * winner may stay null. The error calls pass both the Kotlin property name and the JSON key, which
 * differ for vote/voteHistory and voting/votingMarket. toJson emits the six keys in declaration
 * order.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingMarketResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code written by Moshi's Kotlin codegen. Please don't modify manually.
@Suppress("DEPRECATION", "UNCHECKED_CAST", "nullness:type.argument.type.incompatible",
    "nullness:method.invocation.invalid", "DuplicatedCode")
internal class PredictionMatchNewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionMatchNewResponse>() {
  /**
   * Indexes 0 to 5 follow this key order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
        JsonReader.Options.of("fixtureUuid", "status", "contestants", "voteHistory", "votingMarket",
      "winner")

  /**
   * This adapter is non-null and is used for fixtureUuid; winner gets a separate nullable adapter
   * below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fixtureUuid")

  private val matchStatusResponseAdapter: JsonAdapter<MatchStatusResponse> =
        moshi.adapter(MatchStatusResponse::class.java, emptySet(), "status")

  private val contestantsResponseAdapter: JsonAdapter<ContestantsResponse> =
        moshi.adapter(ContestantsResponse::class.java, emptySet(), "contestants")

  /**
   * The label is the property name vote, not the JSON key voteHistory.
   */
  private val predictionVoteHistoryResponseAdapter: JsonAdapter<PredictionVoteHistoryResponse> =
        moshi.adapter(PredictionVoteHistoryResponse::class.java, emptySet(), "vote")

  private val votingMarketResponseAdapter: JsonAdapter<VotingMarketResponse> =
        moshi.adapter(VotingMarketResponse::class.java, emptySet(), "voting")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "winner")

  override fun fromJson(reader: JsonReader): PredictionMatchNewResponse {
    reader.beginObject()

    // The locals start as null, so after the loop a null required value means its key never
    // appeared.
    var fixtureUuid: String? = null
    var status: MatchStatusResponse? = null
    var contestants: ContestantsResponse? = null
    var voteHistory: PredictionVoteHistoryResponse? = null
    var votingMarket: VotingMarketResponse? = null
    var winner: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required key throws at once, and the error includes the reader's
        // current path.
        0 -> fixtureUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureUuid",
            "fixtureUuid", reader)
        1 -> status = matchStatusResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        2 -> contestants = contestantsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contestants", "contestants", reader)
        // unexpectedNull takes the property name first and the JSON key second, hence vote and
        // then voteHistory.
        3 -> voteHistory = predictionVoteHistoryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vote", "voteHistory", reader)
        4 -> votingMarket = votingMarketResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("voting", "votingMarket", reader)
        // winner accepts null and absence alike, with no error.
        5 -> winner = nullableStringAdapter.fromJson(reader)
      }
    }
    // The required checks run only after the whole object is consumed, so they see every key it
    // contains.
    reader.endObject()
    // For {"fixtureUuid":"f1"} alone, the status check throws missingProperty, and the later
    // fields are never checked because arguments are evaluated in order.
    return PredictionMatchNewResponse(
        fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        contestants = contestants ?: throw Util.missingProperty("contestants", "contestants", reader),
        vote = voteHistory ?: throw Util.missingProperty("vote", "voteHistory", reader),
        voting = votingMarket ?: throw Util.missingProperty("voting", "votingMarket", reader),
        winner = winner
    )
  }

  override fun toJson(writer: JsonWriter, value: PredictionMatchNewResponse?) {
    // Null cannot be written here; callers wanting null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixtureUuid")
    stringAdapter.toJson(writer, value.fixtureUuid)
    writer.name("status")
    matchStatusResponseAdapter.toJson(writer, value.status)
    writer.name("contestants")
    contestantsResponseAdapter.toJson(writer, value.contestants)
    writer.name("voteHistory")
    predictionVoteHistoryResponseAdapter.toJson(writer, value.vote)
    writer.name("votingMarket")
    votingMarketResponseAdapter.toJson(writer, value.voting)
    // If the writer does not serialize nulls, a null winner drops this key from the output.
    writer.name("winner")
    nullableStringAdapter.toJson(writer, value.winner)
    writer.endObject()
  }

  /**
   * 48 = 21 for the prefix + 26 for the class name + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PredictionMatchNewResponse").append(')')
    }
}
