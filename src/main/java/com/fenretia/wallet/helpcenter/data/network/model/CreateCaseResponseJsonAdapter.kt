/*
 * Reads and writes CreateCaseResponse as a one-key JSON object through a String adapter. fromJson
 * skips every other key, rejects a null parentId at once, and rejects a missing one after the
 * object closes.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateCaseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCaseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "parentId")

  public override fun fromJson(reader: JsonReader): CreateCaseResponse {
    reader.beginObject()
    var parentId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // parentId is the only entry in options, so every other key gives -1 and is skipped.
        0 -> parentId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentId",
            "parentId", reader).also { Unit }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If parentId never appeared, it is still null here and missingProperty throws.
    var result = CreateCaseResponse(
        parentId = parentId ?: throw Util.missingProperty("parentId", "parentId", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: CreateCaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parentId")
    this.stringAdapter.toJson(writer, value.parentId)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 characters for GeneratedJsonAdapter(, 18 for CreateCaseResponse,
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateCaseResponse").append(')') }
}
