/*
 * Reads and writes VoteRequest for Moshi. Both fields are required, and one shared String adapter
 * handles each of them. fromJson fills two locals in a key loop and skips keys it does not know.
 * It checks for missing fields only after endObject. toJson writes fixtureUuid and then vote.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VoteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VoteRequest>() {
  /**
   * Index 0 is fixtureUuid and index 1 is vote, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "vote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fixtureUuid")

  /**
   * The capacity 33 comes from 21 characters of prefix, 11 for "VoteRequest" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VoteRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VoteRequest {
    var fixtureUuid: String? = null
    var vote: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fixtureUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fixtureUuid",
            "fixtureUuid", reader)
        // A null vote fails immediately, even if fixtureUuid was valid.
        1 -> vote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vote", "vote",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"vote":"x"}, fixtureUuid is still null here, so missingProperty is thrown.
    return VoteRequest(
        fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid",
            reader),
        vote = vote ?: throw Util.missingProperty("vote", "vote", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteRequest?) {
    // Writing a null VoteRequest throws; wrapping the adapter with nullSafe() is the way to allow
    // it.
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
