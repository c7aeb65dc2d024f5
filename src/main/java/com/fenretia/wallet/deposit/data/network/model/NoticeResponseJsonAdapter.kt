/*
 * Converts NoticeResponse to and from a JSON object with keys label and accent. Both properties
 * are non-null and have no defaults, so fromJson needs no bit mask or reflective constructor. It
 * reads each key with a non-null string adapter and fails instead of building a partial object.
 * Unknown keys are skipped.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoticeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "accent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): NoticeResponse {
    var label: String? = null
    var accent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for this key throws here, as soon as the value is read.
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> accent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accent",
            "accent", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported only after the whole object is consumed; for example,
    // {"label":"x"} fails on the missing accent.
    return NoticeResponse(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        accent = accent ?: throw Util.missingProperty("accent", "accent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NoticeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("accent")
    stringAdapter.toJson(writer, value_.accent)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NoticeResponse").append(')') }
}
