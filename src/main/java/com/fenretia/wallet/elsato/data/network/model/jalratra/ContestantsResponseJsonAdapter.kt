/*
 * Converts ContestantsResponse to and from a JSON object with the keys home and away, and hands
 * each value to one ContestantResponse adapter taken from the Moshi instance. Reading accepts the
 * keys in any order, skips unknown keys and keeps the last value of a repeated key. It builds the
 * result only after the object is closed, so a missing or null contestant fails with a
 * JsonDataException. Writing emits home and then away.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code written by Moshi's Kotlin codegen. Please don't modify manually.
@Suppress("DEPRECATION", "UNCHECKED_CAST", "nullness:type.argument.type.incompatible",
    "nullness:method.invocation.invalid", "DuplicatedCode")
internal class ContestantsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContestantsResponse>() {
  /**
   * Index 0 is home and index 1 is away, and these must stay aligned with the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

  /**
   * Both fields share this one adapter because they have the same type; the "home" argument only
   * names the field in lookup errors.
   */
  private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
        moshi.adapter(ContestantResponse::class.java, emptySet(), "home")

  override fun fromJson(reader: JsonReader): ContestantsResponse {
    reader.beginObject()

    var home: ContestantResponse? = null
    var away: ContestantResponse? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so both the name and its whole value are
      // skipped to keep the reader in step.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null is rejected here, while an absent key is caught after the loop.
        0 -> home = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home",
            "home", reader)
        1 -> away = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away",
            "away", reader)
      }
    }
    reader.endObject()
    return ContestantsResponse(
        home = home ?: throw Util.missingProperty("home", "home", reader),
        away = away ?: throw Util.missingProperty("away", "away", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContestantsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("home")
    contestantResponseAdapter.toJson(writer, value.home)
    writer.name("away")
    contestantResponseAdapter.toJson(writer, value.away)
    writer.endObject()
  }

  /**
   * A capacity of 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContestantsResponse").append(')')
    }
}
