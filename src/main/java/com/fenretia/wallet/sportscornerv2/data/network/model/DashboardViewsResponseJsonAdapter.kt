/*
 * Converts DashboardViewsResponse to and from a JSON object through Moshi. The constructor gets
 * one delegate adapter per field type from the Moshi instance. fromJson accepts the keys in any
 * order, collecting each into a nullable local. After the loop it builds the data class, and fails
 * if a required key was absent. toJson writes the four keys back through the same delegates in a
 * fixed order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class DashboardViewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardViewsResponse>() {
  /**
   * selectName returns the index of a key in this list, so the when branches 0 to 3 must keep the
   * same order. For example, the key "merchantOffer" gives 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateToDisplay", "date",
      "merchantOffer", "matches")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateToDisplay")

  private val nullableMerchantOfferResponseAdapter: JsonAdapter<MerchantOfferResponse?> =
      moshi.adapter(MerchantOfferResponse::class.java, emptySet(), "merchantOffer")

  private val listOfFixtureResponseAdapter: JsonAdapter<List<FixtureResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FixtureResponse::class.java),
      emptySet(), "matches")

  override fun fromJson(reader: JsonReader): DashboardViewsResponse {
    // Each local starts null, so a null after the loop means that key never appeared. A repeated
    // key overwrites the earlier value.
    var dateToDisplay: String? = null
    var date: String? = null
    var merchantOffer: MerchantOfferResponse? = null
    var matches: List<FixtureResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateToDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dateToDisplay", "dateToDisplay", reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // There is no null check here, so an explicit JSON null and an absent key both leave
        // merchantOffer null.
        2 -> merchantOffer = nullableMerchantOfferResponseAdapter.fromJson(reader)
        3 -> matches = listOfFixtureResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "matches", "matches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader at the caller's next token.
    reader.endObject()
    return DashboardViewsResponse(
        dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay",
            "dateToDisplay", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        merchantOffer = merchantOffer,
        matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DashboardViewsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateToDisplay")
    stringAdapter.toJson(writer, value_.dateToDisplay)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("merchantOffer")
    // A null merchantOffer is still passed to its delegate under its key rather than being left
    // out.
    nullableMerchantOfferResponseAdapter.toJson(writer, value_.merchantOffer)
    writer.name("matches")
    listOfFixtureResponseAdapter.toJson(writer, value_.matches)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DashboardViewsResponse").append(')')
    }
}
