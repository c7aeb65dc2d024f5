/*
 * Reads and writes VoteResponse for Moshi. Every field is nullable, so fromJson never throws for a
 * missing or null key. A missing key and a JSON null both give null. toJson writes all three keys
 * every time, and a null field becomes a JSON null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VoteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("myVote", "voteCount",
      "votePercent")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter can return null instead of failing
   * on a JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "myVote")

  /**
   * This one adapter serves both voteCount and votePercent.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "voteCount")

  /**
   * The capacity 34 is 21 characters of prefix, 12 for "VoteResponse" and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VoteResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VoteResponse {
    var myVote: Boolean? = null
    var voteCount: Int? = null
    var votePercent: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the adapters with required fields, no branch here throws on a null value.
      when (reader.selectName(options)) {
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
    // An empty object {} gives a VoteResponse whose three fields are all null.
    return VoteResponse(
        myVote = myVote,
        voteCount = voteCount,
        votePercent = votePercent
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteResponse?) {
    // Only the response itself must be non-null; its fields may be null.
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
