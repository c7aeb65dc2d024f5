/*
 * Reads and writes ConditionalOptionsResponse, where both properties are required. In fromJson a
 * key given as JSON null throws unexpectedNull as soon as it is read. A key never seen throws
 * missingProperty only after the whole object is consumed, and unknown keys are skipped. The
 * groups list goes through an adapter that Moshi resolves for List<GroupResponse> when this
 * adapter is built.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConditionalOptionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConditionalOptionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("determinerField", "groups")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "determinerField")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can return a list adapter that
   * decodes each item as GroupResponse.
   */
  private val listOfGroupResponseAdapter: JsonAdapter<List<GroupResponse>> =
      moshi.adapter<List<GroupResponse>>(Types.newParameterizedType(List::class.java,
      GroupResponse::class.java), emptySet(), "groups")

  override fun toString(): String {
    // Sized for the exact string: 21 characters of prefix, 26 of the type name and the closing
    // parenthesis make 48.
    val sb = StringBuilder(48)
    sb.append("GeneratedJsonAdapter(").append("ConditionalOptionsResponse").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): ConditionalOptionsResponse {
    var determinerField: String? = null
    var groups: List<GroupResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> determinerField = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("determinerField", "determinerField", reader)
        1 -> groups = listOfGroupResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("groups", "groups", reader)
      }
    }
    reader.endObject()
    return ConditionalOptionsResponse(
        determinerField = determinerField ?: throw Util.missingProperty("determinerField",
            "determinerField", reader),
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConditionalOptionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("determinerField")
    stringAdapter.toJson(writer, value.determinerField)
    writer.name("groups")
    listOfGroupResponseAdapter.toJson(writer, value.groups)
    writer.endObject()
  }
}
