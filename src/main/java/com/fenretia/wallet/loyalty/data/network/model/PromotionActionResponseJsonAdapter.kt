/*
 * Converts PromotionActionResponse to and from JSON. fromJson reads both keys in any order and
 * skips unknown ones. Because neither parameter has a default, it calls the constructor directly.
 * A missing or null link throws, while a missing promotionType becomes null. toJson writes link
 * and then promotionType.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class PromotionActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionActionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "promotionType")

  /**
   * Used for link, which must not be null; a JSON null read through it yields null, which fromJson
   * turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promotionType")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PromotionActionResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromotionActionResponse {
    var link: String? = null
    var promotionType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for link fails here with unexpectedNull, which names the key, before
        // the check for a missing key runs.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        1 -> promotionType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionActionResponse(
        link = link ?: throw Util.missingProperty("link", "link", reader),
        promotionType = promotionType,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionActionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("promotionType")
    nullableStringAdapter.toJson(writer, value_.promotionType)
    writer.endObject()
  }
}
