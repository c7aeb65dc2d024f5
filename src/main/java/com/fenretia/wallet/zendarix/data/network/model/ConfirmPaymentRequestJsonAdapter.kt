/*
 * Reads and writes ConfirmPaymentRequest as a JSON object with the keys "sid", "paymentOption" and
 * "instrumentId". fromJson collects each value into a nullable local and skips unknown keys, then
 * builds the object after endObject. toJson writes the three keys in a fixed order. Values go
 * through per-type adapters obtained from Moshi in the constructor, so BalanceKind is handled by
 * whatever adapter Moshi supplies for it.
 */
package com.fenretia.wallet.zendarix.data.network.model

import app.payment.confirmation.BalanceKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class ConfirmPaymentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmPaymentRequest>() {
  /**
   * The index in this list is what selectName returns, so the order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sid", "paymentOption",
      "instrumentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sid")

  private val paymentOptionTypeAdapter: JsonAdapter<BalanceKind> =
      moshi.adapter(BalanceKind::class.java, emptySet(), "paymentOptionType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "instrumentId")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfirmPaymentRequest").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmPaymentRequest {
    var sid: String? = null
    var paymentOptionType: BalanceKind? = null
    var instrumentId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a present key throws at once, while an absent key is only reported after
        // the loop.
        0 -> sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sid", "sid",
            reader)
        1 -> paymentOptionType = paymentOptionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentOptionType", "paymentOption", reader)
        2 -> instrumentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "instrumentId", "instrumentId", reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so extra keys do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields are required, and a missing one throws with both its Kotlin name and its
    // JSON name.
    return ConfirmPaymentRequest(
        sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
        paymentOptionType = paymentOptionType ?: throw Util.missingProperty(
            "paymentOptionType", "paymentOption", reader),
        instrumentId = instrumentId ?: throw Util.missingProperty("instrumentId",
            "instrumentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmPaymentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sid")
    stringAdapter.toJson(writer, value_.sid)
    writer.name("paymentOption")
    paymentOptionTypeAdapter.toJson(writer, value_.paymentOptionType)
    writer.name("instrumentId")
    longAdapter.toJson(writer, value_.instrumentId)
    writer.endObject()
  }
}
