/*
 * Converts FormInfo objects to and from JSON objects with the keys "active", "formUrl" and
 * "redirectUrl". Reading walks the object once, matching each key to its field by position in the
 * options list, skipping unknown keys and leaving absent fields null. Writing always emits the
 * three keys in that same order. Both URL fields share one String adapter, created in the
 * constructor along with the Boolean one.
 */
package com.fenretia.wallet.helpcenter.domain.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
public class FormInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FormInfo>() {
  private val `options`: JsonReader.Options = JsonReader.Options.of("active", "formUrl",
      "redirectUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "formUrl")

  @Suppress("LongMethod", "CyclomaticComplexMethod")
  override fun fromJson(reader: JsonReader): FormInfo {
    reader.beginObject()
    var isActive: Boolean? = null
    var formUrl: String? = null
    var redirectUrl: String? = null
    while (reader.hasNext()) {
      // Indexes 0 to 2 follow the order of names in options, and -1 marks a key not in that list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> isActive = nullableBooleanAdapter.fromJson(reader)
        1 -> formUrl = nullableStringAdapter.fromJson(reader)
        // The same nullable String adapter serves both URL fields, so a JSON null in either leaves
        // that field null.
        2 -> redirectUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FormInfo(
      isActive = isActive,
      formUrl = formUrl,
      redirectUrl = redirectUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormInfo?) {
    // Null input throws here, and callers needing nulls must use the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("formUrl")
    nullableStringAdapter.toJson(writer, value_.formUrl)
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }

  /**
   * The capacity 30 is 21 characters for "GeneratedJsonAdapter(", 8 for "FormInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FormInfo").append(')')
  }
}
