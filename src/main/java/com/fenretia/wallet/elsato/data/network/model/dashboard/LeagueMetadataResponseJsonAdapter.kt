/*
 * Converts LeagueMetadataResponse to and from JSON through Moshi's streaming reader and writer.
 * The constructor fetches the String, nullable String and List<StageResponse> adapters once.
 * fromJson collects each known key into a nullable local by its index in options and skips unknown
 * keys. It then builds the object and fails on any required key that never appeared. toJson emits
 * the four keys in the same order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LeagueMetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeagueMetadataResponse>() {
  /**
   * Each name's index in this list is its branch number in fromJson: leagueId 0, leagueName 1,
   * leagueCountry 2, stages 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName",
      "leagueCountry", "stages")

  /**
   * Shared by leagueId and leagueName. It returns null for a JSON null, and those branches turn
   * that null into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leagueId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "leagueCountry")

  private val listOfStageResponseAdapter: JsonAdapter<List<StageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StageResponse::class.java),
      emptySet(), "stages")

  override fun toString(): String = "GeneratedJsonAdapter(LeagueMetadataResponse)"

  override fun fromJson(reader: JsonReader): LeagueMetadataResponse {
    reader.beginObject()
    var leagueId: String? = null
    var leagueName: String? = null
    var leagueCountry: String? = null
    var stages: List<StageResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> leagueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueId",
            "leagueId", reader)
        1 -> leagueName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leagueName",
            "leagueName", reader)
        // leagueCountry stays null whether the key is missing or holds JSON null.
        2 -> leagueCountry = nullableStringAdapter.fromJson(reader)
        3 -> stages = listOfStageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "stages", "stages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unmatched key and skipValue drops its whole
          // value, nested arrays or objects included, so the next hasNext sees the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeagueMetadataResponse(
        leagueId = leagueId ?: throw Util.missingProperty("leagueId", "leagueId", reader),
        leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName", reader),
        leagueCountry = leagueCountry,
        stages = stages ?: throw Util.missingProperty("stages", "stages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeagueMetadataResponse?) {
    // A null value throws at once instead of writing a JSON null. A caller holding a nullable
    // value must therefore wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leagueId")
    stringAdapter.toJson(writer, value_.leagueId)
    writer.name("leagueName")
    stringAdapter.toJson(writer, value_.leagueName)
    writer.name("leagueCountry")
    nullableStringAdapter.toJson(writer, value_.leagueCountry)
    writer.name("stages")
    listOfStageResponseAdapter.toJson(writer, value_.stages)
    writer.endObject()
  }
}
