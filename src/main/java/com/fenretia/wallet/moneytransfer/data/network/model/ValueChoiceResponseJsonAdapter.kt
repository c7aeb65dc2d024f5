/*
 * Converts ValueChoiceResponse to and from JSON with Moshi. It reads the four known keys into
 * locals, skips any other key, and passes the locals to the constructor. Every property is
 * nullable, so reading never fails because of a missing key or a null value. toJson writes the
 * four names in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ValueChoiceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValueChoiceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value", "key", "filter")

  /**
   * One nullable String adapter is shared by title, value and key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableFilterResponseAdapter: JsonAdapter<FilterResponse?> =
      moshi.adapter(FilterResponse::class.java, emptySet(), "filter")

  override fun fromJson(reader: JsonReader): ValueChoiceResponse {
    var title: String? = null
    var value: String? = null
    var key: String? = null
    var filter: FilterResponse? = null

    // No field is required, so a key that is absent or null simply leaves its local null, and an
    // empty object produces all nulls.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          key = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          filter = nullableFilterResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValueChoiceResponse(
        title = title,
        value = value,
        key = key,
        filter = filter
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValueChoiceResponse?) {
    // Refuses a null value, because this adapter always writes an object. Wrapping it with
    // nullSafe handles a null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("filter")
    nullableFilterResponseAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }

  /**
   * The capacity of 41 equals the length of "GeneratedJsonAdapter(ValueChoiceResponse)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ValueChoiceResponse").append(')') }
}
