/*
 * Maps a JSON object with two required string keys, "title" and "description", to and from
 * RentaNexLearnMoreInfoStepResponse. fromJson gathers both into locals and skips any other key,
 * then checks for missing keys only after the object closes; toJson writes both keys in a fixed
 * order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [RentaNexLearnMoreInfoStepResponse] that finds the JSON object's
 * properties, calls their adapters to read their values, and calls the data class' constructor with
 * the resulting values, returning the result.
 */
class RentaNexLearnMoreInfoStepResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexLearnMoreInfoStepResponse>() {

  /**
   * selectName returns an index into this list, so its order must match the fromJson branches: 0
   * is title and 1 is description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoStepResponse {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the adapter fails at once via unexpectedNull. If the key repeats, the later
        // value overwrites the earlier one.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipping only the name would leave its value to be read
          // as the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that fails here via missingProperty, so
    // the constructor only receives non-null strings.
    return RentaNexLearnMoreInfoStepResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexLearnMoreInfoStepResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("RentaNexLearnMoreInfoStepResponse").append(')')
  }
}
