/*
 * Converts VoteRequest to and from a JSON object with two required string keys, fixtureUuid and
 * vote. Reading walks the keys through a fixed option table, keeps the last value seen for each
 * key and skips any other key. It builds the request only after the object closes. Writing emits
 * both keys in the same order.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VoteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "vote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fixtureUuid")

  /**
   * Capacity 33 is the exact length of the text built: 21 for the prefix, 11 for VoteRequest and 1
   * for the closing bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VoteRequest").append(')') }

  override fun fromJson(reader: JsonReader): VoteRequest {
    var fixtureUuid: String? = null
    var vote: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once, while an absent key is caught only after the
        // loop; a repeated key overwrites the earlier value.
        0 -> fixtureUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fixtureUuid",
            "fixtureUuid", reader)
        1 -> vote = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vote", "vote", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VoteRequest(
        fixtureUuid = fixtureUuid ?: throw missingProperty("fixtureUuid", "fixtureUuid", reader),
        vote = vote ?: throw missingProperty("vote", "vote", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VoteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixtureUuid")
    stringAdapter.toJson(writer, value_.fixtureUuid)
    writer.name("vote")
    stringAdapter.toJson(writer, value_.vote)
    writer.endObject()
  }
}
