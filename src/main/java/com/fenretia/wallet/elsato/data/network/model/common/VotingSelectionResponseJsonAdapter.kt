/*
 * Reads and writes VotingSelectionResponse objects with Moshi, using three adapters that are
 * looked up once from the Moshi instance when this adapter is built. fromJson walks the object's
 * keys through one JsonReader.Options table and keeps the latest value seen for each key. It
 * checks the two required properties only after the closing brace. toJson writes the three keys in
 * a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VotingSelectionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VotingSelectionResponse>() {
  /**
   * Indexes 0, 1 and 2 here are the branch numbers in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("votingMarket", "options",
      "totalVotes")

  private val votingMarketResponseAdapter: JsonAdapter<VotingMarketResponse> =
      moshi.adapter(VotingMarketResponse::class.java, emptySet(), "votingMarket")

  private val listOfVotingResponseAdapter: JsonAdapter<List<VotingResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VotingResponse::class.java),
      emptySet(), "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "totalVotes")

  /**
   * The capacity 45 is the exact length of the result: 21 characters of prefix, 23 of type name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("VotingSelectionResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): VotingSelectionResponse {
    var votingMarket: VotingMarketResponse? = null
    var options_: List<VotingResponse>? = null
    var totalVotes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside the table and leaves that name unread; a repeated
      // key simply overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> {
          votingMarket = this.votingMarketResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("votingMarket", "votingMarket", reader)
        }
        1 -> options_ = this.listOfVotingResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("options_", "options", reader)
        // An explicit JSON null and an absent key both leave totalVotes null, without an error.
        2 -> totalVotes = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object is
    // consumed; for example {"options":[]} fails here on votingMarket.
    if (votingMarket == null) {
      throw Util.missingProperty("votingMarket", "votingMarket", reader)
    }
    if (options_ == null) {
      throw Util.missingProperty("options_", "options", reader)
    }
    return VotingSelectionResponse(
        votingMarket = votingMarket,
        options = options_,
        totalVotes = totalVotes
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VotingSelectionResponse?) {
    // Writing null is refused outright; wrapping this adapter with nullSafe() makes it emit JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("votingMarket")
    this.votingMarketResponseAdapter.toJson(writer, value_.votingMarket)
    writer.name("options")
    this.listOfVotingResponseAdapter.toJson(writer, value_.options)
    // A null totalVotes is passed on as null, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    writer.name("totalVotes")
    this.nullableStringAdapter.toJson(writer, value_.totalVotes)
    writer.endObject()
  }
}
