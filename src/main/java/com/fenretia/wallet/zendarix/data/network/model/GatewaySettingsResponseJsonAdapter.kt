/*
 * Converts GatewaySettingsResponse to and from JSON. splitGatewayType is accepted as a string,
 * null or missing, while quickCheckout must be a non-null boolean. Neither parameter has a
 * default, so every read goes through the constructor directly, with no mask. Unknown keys are
 * skipped. Writing always emits both names in declaration order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GatewaySettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GatewaySettingsResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("splitGatewayType", "quickCheckout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "splitGatewayType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "quickCheckout")

  override fun toString(): String = "GeneratedJsonAdapter(" + "GatewaySettingsResponse" + ")"

  override fun fromJson(reader: JsonReader): GatewaySettingsResponse {
    var splitGatewayType: String? = null
    var quickCheckout: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null and an absent key both leave this null, so the two cases look the same
        // after parsing.
        0 -> splitGatewayType = nullableStringAdapter.fromJson(reader)
        // Only a present key with a JSON null value throws here. An absent key is caught below.
        1 -> quickCheckout = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quickCheckout", "quickCheckout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fails when quickCheckout never appeared. The order of the keys in the input does not matter.
    return GatewaySettingsResponse(
        splitGatewayType = splitGatewayType,
        quickCheckout = quickCheckout ?: throw Util.missingProperty("quickCheckout",
            "quickCheckout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GatewaySettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("splitGatewayType")
    // Passes a null value on. Whether the writer keeps or drops the "splitGatewayType" pair
    // depends on its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.splitGatewayType)
    writer.name("quickCheckout")
    booleanAdapter.toJson(writer, value_.quickCheckout)
    writer.endObject()
  }
}
