/*
 * Parses and writes Occupation as a JSON object with the string keys id and name, and one String
 * adapter serves both fields. fromJson fails on an explicit null as soon as that value is read. A
 * missing key fails only after the whole object has been consumed. The two cases raise different
 * errors. Unknown keys are skipped with their values.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OccupationJsonAdapter(moshi: Moshi) : JsonAdapter<Occupation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Both fields are non-null Strings, so one adapter is shared between them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Occupation {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // For example, {"id": null} throws unexpectedNull at this point, before the rest of the
        // object is read.
        0 -> id = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"7"} reads without error, then throws missingProperty for name here.
    return Occupation(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Occupation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Occupation").append(')') }
}
