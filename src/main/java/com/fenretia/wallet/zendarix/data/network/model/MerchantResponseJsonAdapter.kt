/*
 * Converts MerchantResponse to and from JSON. fromJson reads members in any order, treating
 * merchantId and gatewaySettings as required non-null values and the other three strings as
 * optional, and it checks for missing required members only after the object ends. toJson writes
 * the five members back in declaration order and passes gatewaySettings to the adapter Moshi
 * supplies for GatewaySettingsResponse.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantResponse>() {
  /**
   * Indexes 0 to 4 match the when branches in fromJson one for one, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantId",
      "merchantClassValue", "merchantSubClassValue", "gatewaySettings", "suggestedPaymentFlow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  /**
   * One nullable adapter is shared by merchantClassValue, merchantSubClassValue and
   * suggestedPaymentFlow.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantClassValue")

  private val gatewaySettingsResponseAdapter: JsonAdapter<GatewaySettingsResponse> =
      moshi.adapter(GatewaySettingsResponse::class.java, emptySet(), "gatewaySettings")

  override fun fromJson(reader: JsonReader): MerchantResponse {
    var merchantId: String? = null
    var merchantClassValue: String? = null
    var merchantSubClassValue: String? = null
    var gatewaySettings: GatewaySettingsResponse? = null
    var suggestedPaymentFlow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
            "merchantId", reader)
        1 -> merchantClassValue = nullableStringAdapter.fromJson(reader)
        2 -> merchantSubClassValue = nullableStringAdapter.fromJson(reader)
        // The nested gatewaySettings object is read completely by its own adapter before the loop
        // continues, and a JSON null there throws.
        3 -> gatewaySettings = gatewaySettingsResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gatewaySettings", "gatewaySettings", reader)
        4 -> suggestedPaymentFlow = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value of an unknown member, including any nested objects or
          // arrays, so the reader is left on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null optional strings pass straight through, but a missing merchantId or gatewaySettings
    // throws missingProperty.
    return MerchantResponse(
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
        merchantClassValue = merchantClassValue,
        merchantSubClassValue = merchantSubClassValue,
        gatewaySettings = gatewaySettings ?: throw Util.missingProperty("gatewaySettings",
            "gatewaySettings", reader),
        suggestedPaymentFlow = suggestedPaymentFlow
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("merchantClassValue")
    nullableStringAdapter.toJson(writer, value_.merchantClassValue)
    writer.name("merchantSubClassValue")
    nullableStringAdapter.toJson(writer, value_.merchantSubClassValue)
    writer.name("gatewaySettings")
    gatewaySettingsResponseAdapter.toJson(writer, value_.gatewaySettings)
    writer.name("suggestedPaymentFlow")
    nullableStringAdapter.toJson(writer, value_.suggestedPaymentFlow)
    writer.endObject()
  }

  /**
   * 38 is 21 prefix characters plus 16 for MerchantResponse plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MerchantResponse").append(')') }
}
