/*
 * Reads and writes ContestantResponse as JSON with Moshi, using one typed adapter per property
 * kind. The jersey adapter comes from the same Moshi instance, so nested objects follow its rules.
 * contestantId and clubName are enforced non-null when reading; the other three accept null or
 * absence.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantResponse>() {
  /**
   * Positions 0 to 4 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contestantId", "clubName",
      "score", "jersey", "isoFlagCode")

  /**
   * Shared by contestantId and clubName, whose null checks are done in fromJson rather than by the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contestantId")

  /**
   * Uses the boxed Integer type so a JSON null can come back as null instead of a primitive value.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> =
      moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "isoFlagCode")

  override fun fromJson(reader: JsonReader): ContestantResponse {
    var contestantId: String? = null
    var clubName: String? = null
    var score: Int? = null
    var jersey: JerseyResponse? = null
    var isoFlagCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here via unexpectedNull, distinct from the
        // missingProperty error for an absent key below.
        0 -> contestantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contestantId",
            "contestantId", reader)
        1 -> clubName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubName",
            "clubName", reader)
        2 -> score = nullableIntAdapter.fromJson(reader)
        3 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
        4 -> isoFlagCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue discards the whole unknown entry, nested values included, so
          // extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"contestantId":"7","clubName":"X"} yields null score, jersey and isoFlagCode,
    // while omitting clubName throws.
    return ContestantResponse(
        contestantId = contestantId ?: throw Util.missingProperty("contestantId",
            "contestantId", reader),
        clubName = clubName ?: throw Util.missingProperty("clubName", "clubName", reader),
        score = score,
        jersey = jersey,
        isoFlagCode = isoFlagCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContestantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contestantId")
    stringAdapter.toJson(writer, value_.contestantId)
    writer.name("clubName")
    stringAdapter.toJson(writer, value_.clubName)
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("jersey")
    nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
    writer.name("isoFlagCode")
    nullableStringAdapter.toJson(writer, value_.isoFlagCode)
    writer.endObject()
  }

  /**
   * Capacity 40 is the label's length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ContestantResponse").append(')')
  }
}
