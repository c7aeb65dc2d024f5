/*
 * Converts a FaqCategoryResponse tree to and from JSON objects with the keys id, name and
 * children. The children delegate is a list adapter for this same type, and Moshi builds its
 * element adapter from FaqCategoryResponse again. Nested categories are therefore read and written
 * recursively, to whatever depth the JSON holds. Reading needs all three keys with non-null values
 * and ignores any other key; writing emits the three keys in that order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FaqCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqCategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "children")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The adapter is built from the parameterized List<FaqCategoryResponse> type because a plain
   * List class would lose the element type and decode the elements as maps.
   */
  private val listOfFaqCategoryResponseAdapter: JsonAdapter<List<FaqCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FaqCategoryResponse::class.java),
      emptySet(), "children")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FaqCategoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): FaqCategoryResponse {
    var id: Long? = null
    var name: String? = null
    var children: List<FaqCategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A leaf category must still send "children": []. An empty array passes, but a missing key
        // or a null value throws.
        2 -> children = listOfFaqCategoryResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("children", "children", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested value, so an unknown key that holds an object or an
          // array is passed over entirely.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FaqCategoryResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        children = children ?: throw Util.missingProperty("children", "children", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FaqCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("children")
    listOfFaqCategoryResponseAdapter.toJson(writer, value.children)
    writer.endObject()
  }
}
