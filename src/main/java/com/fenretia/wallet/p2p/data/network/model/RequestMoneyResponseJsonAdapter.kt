/*
 * Converts RequestMoneyResponse to and from a JSON object with three required fields, "id", "key"
 * and "link". fromJson walks the object's members once, matches each name against a fixed option
 * table, and hands its value to a Moshi adapter resolved when the adapter is built. An explicit
 * null or an absent field makes it throw. toJson writes the same three names in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestMoneyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneyResponse>() {
  /**
   * Option indices follow this order (0 "id", 1 "key", 2 "link"), and the when branches in
   * fromJson rely on it, so reordering these names without reordering the branches would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "link")

  /**
   * This single String adapter reads and writes both "id" and "key".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

  override fun fromJson(reader: JsonReader): RequestMoneyResponse {
    reader.beginObject()
    var id: String? = null
    var key: String? = null
    var link: Link? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options; both the name and its value are
      // skipped, so extra fields do not break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null on a present field fails here with unexpectedNull, which is a different
          // error from an absent field's missingProperty after the loop.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
        }

        2 -> {
          link = linkAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "link", reader)
          }
        }
      }
    }
    reader.endObject()
    // Any field still null was never seen. For example, {"id":"a","key":"b"} gets here with link
    // null and throws missingProperty for "link". A repeated name keeps its last value.
    return RequestMoneyResponse(
       id = id ?: throw Util.missingProperty("id", "id", reader),
       key = key ?: throw Util.missingProperty("key", "key", reader),
       link = link ?: throw Util.missingProperty("link", "link", reader)
     )
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneyResponse?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RequestMoneyResponse").append(')')
    }
}
