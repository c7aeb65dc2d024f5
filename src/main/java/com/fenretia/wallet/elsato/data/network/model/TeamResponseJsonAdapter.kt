/*
 * Converts TeamResponse to and from JSON objects keyed name, score and jerseys. Reading is
 * lenient: an absent key or an explicit null leaves that field null, and unknown keys are skipped.
 * Writing always names all three keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

class TeamResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamResponse>() {
  /**
   * Indices 0 to 2 from selectName match the when branches in fromJson, so this order must stay in
   * step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "jerseys")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Integer adapter, which maps JSON null to null; the primitive
   * int adapter would throw on a null value.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  private val nullableListOfJerseyResponseAdapter: JsonAdapter<List<JerseyResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JerseyResponse::class.java),
      emptySet(), "jerseys")

  override fun toString(): String = "GeneratedJsonAdapter(TeamResponse)"

  override fun fromJson(reader: JsonReader): TeamResponse {
    reader.beginObject()
    var name: String? = null
    var score: Int? = null
    var jerseys: List<JerseyResponse>? = null
    // A repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> score = nullableIntAdapter.fromJson(reader)
        2 -> jerseys = nullableListOfJerseyResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no missing-property check here, so an empty object {} yields TeamResponse(null,
    // null, null).
    return TeamResponse(
        name = name,
        score = score,
        jerseys = jerseys
    )
  }

  /**
   * A null TeamResponse throws; only its fields may be null.
   */
  override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null field comes out as a null value or is dropped depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("jerseys")
    nullableListOfJerseyResponseAdapter.toJson(writer, value_.jerseys)
    writer.endObject()
  }
}
