/*
 * Reads and writes MerchantAnalyticsResponse JSON by hand. fromJson walks the object once,
 * matching each key against a fixed name list and passing its value to the experiment or rollout
 * adapter fetched from Moshi at construction; toJson writes both keys in that same order.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantAnalyticsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantAnalyticsResponse>() {
  /**
   * Each name's position is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experiment", "rollout")

  private val nullableMerchantExperimentResponseAdapter: JsonAdapter<MerchantExperimentResponse?>
      = moshi.adapter<MerchantExperimentResponse?>(MerchantExperimentResponse::class.java, emptySet(),
      "experiment")

  private val nullableMerchantRolloutResponseAdapter: JsonAdapter<MerchantRolloutResponse?> =
      moshi.adapter<MerchantRolloutResponse?>(MerchantRolloutResponse::class.java, emptySet(),
      "rollout")

  override fun fromJson(reader: JsonReader): MerchantAnalyticsResponse {
    // Both locals start null and are set only when their key appears; if a key repeats, the later
    // value wins.
    var experiment: MerchantExperimentResponse? = null
    var rollout: MerchantRolloutResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> experiment = nullableMerchantExperimentResponseAdapter.fromJson(reader)
        1 -> rollout = nullableMerchantRolloutResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, nested or not, keeps the reader positioned
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MerchantAnalyticsResponse(
        experiment = experiment,
        rollout = rollout
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantAnalyticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experiment")
    nullableMerchantExperimentResponseAdapter.toJson(writer, value_.experiment)
    writer.name("rollout")
    nullableMerchantRolloutResponseAdapter.toJson(writer, value_.rollout)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MerchantAnalyticsResponse").append(')') }
}
