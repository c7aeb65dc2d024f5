/*
 * Converts the dashboard JSON object to and from PrepaidCardDashboardResponse with Moshi's
 * streaming reader and writer. Keys are matched against a prebuilt options table, and each value
 * goes to a string adapter or a card-list adapter taken from the supplied Moshi at construction.
 * Reading gathers both fields into nullable locals and builds the object only after the closing
 * brace.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PrepaidCardDashboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardDashboardResponse>() {
  /**
   * selectName returns each key's position here, so 0 is eligibilityStatus and 1 is cardsInfo,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eligibilityStatus",
      "cardsInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eligibilityStatus")

  /**
   * The parameterized List type lets Moshi read every element with its adapter for
   * PrepaidCardDataResponse.
   */
  private val listOfPrepaidCardDataResponseAdapter:
      JsonAdapter<List<PrepaidCardDataResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardDataResponse::class.java),
      emptySet(), "cardsInfo")

  override fun fromJson(reader: JsonReader): PrepaidCardDashboardResponse {
    var eligibilityStatus: String? = null
    var cardsInfo: List<PrepaidCardDataResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here; a key that is absent entirely fails after the loop.
          eligibilityStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibilityStatus", "eligibilityStatus",
              reader)
        }
        1 -> {
          cardsInfo = listOfPrepaidCardDataResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardsInfo", "cardsInfo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and the value leaves the reader at the next key, so extra
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepaidCardDashboardResponse(
        eligibilityStatus = eligibilityStatus ?: throw Util.missingProperty("eligibilityStatus",
            "eligibilityStatus", reader),
        cardsInfo = cardsInfo ?: throw Util.missingProperty("cardsInfo", "cardsInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrepaidCardDashboardResponse?) {
    // A null top-level value is refused, so nullable use needs the adapter wrapped.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, in a fixed order.
    writer.beginObject()
    writer.name("eligibilityStatus")
    stringAdapter.toJson(writer, value.eligibilityStatus)
    writer.name("cardsInfo")
    listOfPrepaidCardDataResponseAdapter.toJson(writer, value.cardsInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PrepaidCardDashboardResponse").append(')') }
}
