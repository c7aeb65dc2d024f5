/*
 * Reads and writes VoteStatisticsResponse for Moshi. It uses one nullable String adapter for both
 * vote counts and a boxed Int adapter for guessScore. fromJson accepts missing, null or unknown
 * keys without error. Absent fields stay null, and unknown keys are skipped. toJson writes all
 * three keys in order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VoteStatisticsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoteStatisticsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("correctVotes", "totalVotes",
      "guessScore")

  /**
   * This adapter reads correctVotes and totalVotes as JSON strings. A numeric value such as 5
   * would be read by a String adapter, not an Int adapter, so the field type decides what the
   * server must send.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "correctVotes")

  /**
   * Boxed Int, so a JSON null becomes null rather than an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "guessScore")

  /**
   * The capacity 44 is 21 characters of prefix, 22 for "VoteStatisticsResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VoteStatisticsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VoteStatisticsResponse {
    var correctVotes: String? = null
    var totalVotes: String? = null
    var guessScore: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indices 0 to 2 follow the order of the names in options.
        0 -> correctVotes = nullableStringAdapter.fromJson(reader)
        1 -> totalVotes = nullableStringAdapter.fromJson(reader)
        2 -> guessScore = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No required-field checks are needed here because every constructor parameter is nullable.
    return VoteStatisticsResponse(
        correctVotes = correctVotes,
        totalVotes = totalVotes,
        guessScore = guessScore
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteStatisticsResponse?) {
    // Null input is rejected here; use nullSafe() to write a null statistics object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correctVotes")
    nullableStringAdapter.toJson(writer, value_.correctVotes)
    writer.name("totalVotes")
    nullableStringAdapter.toJson(writer, value_.totalVotes)
    writer.name("guessScore")
    nullableIntAdapter.toJson(writer, value_.guessScore)
    writer.endObject()
  }
}
