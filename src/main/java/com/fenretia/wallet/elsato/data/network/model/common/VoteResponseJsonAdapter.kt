/*
 * Reads and writes VoteResponse as a JSON object with keys myVote, voteCount and votePercent, each
 * of which may be absent or null. Unlike the request adapter, nothing here throws for missing
 * data: a field that never appears stays null. Unknown keys are skipped, and writing emits all
 * three names in the option order.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("myVote", "voteCount",
      "votePercent")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "myVote")

  /**
   * One Int adapter, labelled voteCount, also parses votePercent; the label does not tie it to a
   * single field.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "voteCount")

  /**
   * Capacity 34 is 21 for the prefix, 12 for VoteResponse and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VoteResponse").append(')') }

  override fun fromJson(reader: JsonReader): VoteResponse {
    var myVote: Boolean? = null
    var voteCount: Int? = null
    var votePercent: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or a repeated key simply overwrites the current value, so an object holding
        // myVote true and then myVote null ends with null.
        0 -> myVote = nullableBooleanAdapter.fromJson(reader)
        1 -> voteCount = nullableIntAdapter.fromJson(reader)
        2 -> votePercent = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VoteResponse(
        myVote = myVote,
        voteCount = voteCount,
        votePercent = votePercent
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("myVote")
    nullableBooleanAdapter.toJson(writer, value_.myVote)
    writer.name("voteCount")
    nullableIntAdapter.toJson(writer, value_.voteCount)
    writer.name("votePercent")
    nullableIntAdapter.toJson(writer, value_.votePercent)
    writer.endObject()
  }
}
