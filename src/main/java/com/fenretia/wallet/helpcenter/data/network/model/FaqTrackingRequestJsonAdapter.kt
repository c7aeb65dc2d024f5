/*
 * Converts FaqTrackingRequest to and from JSON and passes the nested data object to the adapter
 * Moshi supplies for TrackingDataRequest. Keys are matched by index through one Options table, and
 * unknown keys are skipped. Both fields must be present and non-null, or reading fails with the
 * field name and the reader path.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FaqTrackingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaqTrackingRequest>() {
  /**
   * The order fixes the indexes: type is 0 and data is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val trackingDataRequestAdapter: JsonAdapter<TrackingDataRequest> =
      moshi.adapter(TrackingDataRequest::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): FaqTrackingRequest {
    var type: String? = null
    var data: TrackingDataRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // A null data value stops reading here, before any remaining keys are read.
          data = trackingDataRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing field is reported once the whole object
    // has been read.
    return FaqTrackingRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaqTrackingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    // The nested value is written by its own adapter, so its inner keys follow that adapter's
    // rules.
    trackingDataRequestAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 40 = 21 prefix characters + 18 for FaqTrackingRequest + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FaqTrackingRequest").append(')') }
}
