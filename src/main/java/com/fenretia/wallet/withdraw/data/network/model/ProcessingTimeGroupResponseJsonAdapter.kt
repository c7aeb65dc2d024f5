/*
 * Reads and writes ProcessingTimeGroupResponse as a JSON object with three required keys and one
 * optional key. fromJson scans the object once and sends each key, by its index in options, to a
 * nested adapter. It holds the values in locals until endObject, so the order of keys in the JSON
 * does not matter. processingTime, daysForProcessing and limit must be present and non-null, while
 * feeConfiguration may be null or absent. toJson writes all four keys in the options order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProcessingTimeGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProcessingTimeGroupResponse>() {
  /**
   * Indices 0 to 3 here match the branches of the when in fromJson, so reordering these names
   * means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("processingTime",
      "daysForProcessing", "limit", "feeConfiguration")

  /**
   * One instance serves both processingTime and daysForProcessing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "processingTime")

  private val limitProcessingTimeResponseAdapter: JsonAdapter<LimitProcessingTimeResponse> =
      moshi.adapter(LimitProcessingTimeResponse::class.java, emptySet(), "limit")

  private val nullableFeeConfigurationResponseAdapter: JsonAdapter<FeeConfigurationResponse?> =
      moshi.adapter(FeeConfigurationResponse::class.java, emptySet(), "feeConfiguration")

  /**
   * 49 is 21 characters of prefix, plus 27 for the type name, plus 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProcessingTimeGroupResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ProcessingTimeGroupResponse {
    var processingTime: String? = null
    var daysForProcessing: String? = null
    var limit: LimitProcessingTimeResponse? = null
    var feeConfiguration: FeeConfigurationResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            processingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingTime",
                "processingTime", reader)
        }
        1 -> {
            daysForProcessing = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysForProcessing",
                "daysForProcessing", reader)
        }
        2 -> {
            limit = limitProcessingTimeResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("limit", "limit", reader)
        }
        3 -> {
            // There is no null check here: an explicit JSON null is accepted and leaves
            // feeConfiguration null, the same result as a missing key.
            feeConfiguration = nullableFeeConfigurationResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped so the reader lands on the next key, even
          // when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProcessingTimeGroupResponse(
        processingTime = processingTime ?: throw Util.missingProperty("processingTime", "processingTime",
            reader),
        daysForProcessing = daysForProcessing ?: throw Util.missingProperty("daysForProcessing",
            "daysForProcessing", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        feeConfiguration = feeConfiguration
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProcessingTimeGroupResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processingTime")
    stringAdapter.toJson(writer, value_.processingTime)
    writer.name("daysForProcessing")
    stringAdapter.toJson(writer, value_.daysForProcessing)
    writer.name("limit")
    limitProcessingTimeResponseAdapter.toJson(writer, value_.limit)
    writer.name("feeConfiguration")
    // feeConfiguration can be null at this point, so the nullable adapter receives that case
    // directly.
    nullableFeeConfigurationResponseAdapter.toJson(writer, value_.feeConfiguration)
    writer.endObject()
  }
}
