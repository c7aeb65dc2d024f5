/*
 * Reads and writes MerchantExperimentResponse JSON. fromJson scans the object once, resolving each
 * key to an index in a six-name list and storing the decoded value in a local that starts null;
 * after endObject the locals become the data class. toJson writes all six keys in list order,
 * using one shared string adapter for the four text fields and nested adapters for the two event
 * objects.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantExperimentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantExperimentResponse>() {
  /**
   * Indexes 0 to 5 follow this order and drive the when in fromJson; these are JSON keys, so the
   * last two differ from the Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "experimentId",
      "experimentName", "variant", "merchantClickEvent", "merchantRedirectClickEvent")

  /**
   * One adapter is reused for location, experimentId, experimentName and variant, since all four
   * are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "location")

  private val nullableMerchantClickEventResponseAdapter: JsonAdapter<MerchantClickEventResponse?> =
      moshi.adapter<MerchantClickEventResponse?>(MerchantClickEventResponse::class.java, emptySet(),
      "clickEvent")

  private val nullableMerchantRedirectClickEventResponseAdapter:
      JsonAdapter<MerchantRedirectClickEventResponse?> =
      moshi.adapter<MerchantRedirectClickEventResponse?>(MerchantRedirectClickEventResponse::class.java,
      emptySet(), "redirectClickEvent")

  override fun fromJson(reader: JsonReader): MerchantExperimentResponse {
    var location: String? = null
    var experimentId: String? = null
    var experimentName: String? = null
    var variant: String? = null
    var clickEvent: MerchantClickEventResponse? = null
    var redirectClickEvent: MerchantRedirectClickEventResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> location = nullableStringAdapter.fromJson(reader)
        1 -> experimentId = nullableStringAdapter.fromJson(reader)
        2 -> experimentName = nullableStringAdapter.fromJson(reader)
        3 -> variant = nullableStringAdapter.fromJson(reader)
        // For input {"variant":"B","merchantClickEvent":{"action":"open"}}, index 3 sets variant
        // to B and index 4 hands the nested object to the click event adapter, leaving the other
        // four fields null.
        4 -> clickEvent = nullableMerchantClickEventResponseAdapter.fromJson(reader)
        5 -> redirectClickEvent =
            nullableMerchantRedirectClickEventResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, however deeply nested, keeps the reader
          // positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantExperimentResponse(
        location = location,
        experimentId = experimentId,
        experimentName = experimentName,
        variant = variant,
        clickEvent = clickEvent,
        redirectClickEvent = redirectClickEvent
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantExperimentResponse?) {
    // A null value throws; wrap the adapter with nullSafe() wherever null must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("experimentId")
    nullableStringAdapter.toJson(writer, value_.experimentId)
    writer.name("experimentName")
    nullableStringAdapter.toJson(writer, value_.experimentName)
    writer.name("variant")
    nullableStringAdapter.toJson(writer, value_.variant)
    writer.name("merchantClickEvent")
    nullableMerchantClickEventResponseAdapter.toJson(writer, value_.clickEvent)
    writer.name("merchantRedirectClickEvent")
    nullableMerchantRedirectClickEventResponseAdapter.toJson(writer, value_.redirectClickEvent)
    writer.endObject()
  }

  /**
   * 48 = 21 for the prefix + 26 for MerchantExperimentResponse + 1 for the bracket.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MerchantExperimentResponse").append(')') }
}
