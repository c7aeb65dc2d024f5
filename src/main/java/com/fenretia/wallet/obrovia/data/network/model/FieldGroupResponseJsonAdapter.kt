/*
 * Converts between a JSON object and FieldGroupResponse, which has one required string, groupName,
 * using Moshi's reader and writer. fromJson walks the object's names, keeps the groupName value,
 * skips every other key, and throws if groupName never arrived; toJson writes that one key back.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FieldGroupResponse>() {
  /**
   * selectName returns 0 for "groupName", which picks the 0 branch below, and -1 for any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): FieldGroupResponse {
    var groupName: String? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves the reader on an unmatched name, so skipName has to run before
          // skipValue.
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here at once. If the key repeats, the later value overwrites the
          // earlier one.
          groupName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
              "groupName", reader)
        }
      }
    }
    reader.endObject()
    return FieldGroupResponse(
        groupName = groupName ?: throw Util.missingProperty("groupName", "groupName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FieldGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.endObject()
  }

  /**
   * The capacity of 40 is 21 characters for "GeneratedJsonAdapter(", 18 for the type name and 1
   * for ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FieldGroupResponse").append(')')
      }
}
