/*
 * Converts DeclineRenneNixRequest to and from a JSON object that holds one required "sid" string,
 * using Moshi's String adapter for the value. Reading matches each name against a prebuilt option
 * list and skips unknown keys. It fails if "sid" is null or missing. Writing always emits "sid".
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeclineRenneNixRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeclineRenneNixRequest>() {
  /**
   * selectName returns 0 for "sid" and -1 for any other name, which the loop then skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "sid")

  override fun toString(): String = "GeneratedJsonAdapter(" + "DeclineRenneNixRequest" +
      ")"

  override fun fromJson(reader: JsonReader): DeclineRenneNixRequest {
    var sid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sid", "sid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "sid" throws only here, after the whole object has been consumed.
    return DeclineRenneNixRequest(
        sid = sid ?: throw Util.missingProperty("sid", "sid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeclineRenneNixRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sid")
    stringAdapter.toJson(writer, value_.sid)
    writer.endObject()
  }
}
