/*
 * Converts VotingCategoriesResponse to and from JSON, with category optional and votes a required
 * array of VotingSelectionResponse items. The array is parsed by a list adapter that Moshi builds
 * from a parameterized List type. Reading tolerates unknown keys and a missing or null category,
 * but rejects the object when votes is null or never appears.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VotingCategoriesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VotingCategoriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category", "votes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "category")

  /**
   * The element type must be given through Types.newParameterizedType because the List type
   * argument is erased at runtime.
   */
  private val listOfVotingSelectionResponseAdapter: JsonAdapter<List<VotingSelectionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VotingSelectionResponse::class.java),
      emptySet(), "votes")

  /**
   * Capacity 46 is 21 for the prefix, 24 for VotingCategoriesResponse and 1 for the closing
   * bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VotingCategoriesResponse").append(')') }

  override fun fromJson(reader: JsonReader): VotingCategoriesResponse {
    var category: String? = null
    var votes: List<VotingSelectionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = nullableStringAdapter.fromJson(reader)
        // An explicit null throws here, while an empty array is accepted and yields an empty list.
        1 -> votes = listOfVotingSelectionResponseAdapter.fromJson(reader) ?: throw unexpectedNull("votes", "votes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VotingCategoriesResponse(
        category = category,
        votes = votes ?: throw missingProperty("votes", "votes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VotingCategoriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("votes")
    listOfVotingSelectionResponseAdapter.toJson(writer, value_.votes)
    writer.endObject()
  }
}
