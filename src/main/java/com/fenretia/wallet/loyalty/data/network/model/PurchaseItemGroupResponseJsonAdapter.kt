/*
 * Converts JSON objects to and from PurchaseItemGroupResponse for Moshi. fromJson accepts the keys
 * in any order, holding each in a local variable and matching it by index against options. Unknown
 * keys are skipped, and the object is built only once the closing brace has been consumed. toJson
 * always writes all four keys in a fixed order and passes null fields to the nullable adapters.
 * Both directions share one string adapter for groupId, title and image. The list adapter hands
 * each element to whatever adapter the Moshi instance supplies for PurchaseItemResponse.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PurchaseItemGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseItemGroupResponse>() {

  /**
   * Indexes 0 to 3 here are the branches in fromJson's when, so reordering these names requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "title", "image",
      "items")

  /**
   * Shared by all three string fields; the "groupId" argument is only used to label adapter lookup
   * errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "groupId")

  private val nullableListOfPurchaseItemResponseAdapter:
      JsonAdapter<List<PurchaseItemResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PurchaseItemResponse::class.java), emptySet(), "items")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PurchaseItemGroupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PurchaseItemGroupResponse {
    // Keys absent from the JSON leave these null, so an empty object yields a response with all
    // four properties null.
    var groupId: String? = null
    var title: String? = null
    var image: String? = null
    var items: List<PurchaseItemResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        0 -> groupId = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> items = nullableListOfPurchaseItemResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseItemGroupResponse(
        groupId = groupId,
        title = title,
        image = image,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseItemGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    nullableStringAdapter.toJson(writer, value.groupId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("items")
    nullableListOfPurchaseItemResponseAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
