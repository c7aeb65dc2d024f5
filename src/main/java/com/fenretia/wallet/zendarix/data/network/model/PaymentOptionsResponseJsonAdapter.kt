/*
 * Reads and writes PaymentOptionsResponse as a JSON object. The instrument list is handed to a
 * Moshi list adapter, which decodes each element with the PaymentInstrumentResponse adapter.
 * fromJson collects the three keys in any order, skips unknown keys, and requires all three keys
 * to be present and non-null. toJson writes them in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentOptionsResponse>() {
  /**
   * The indices 0, 1 and 2 follow this key order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "instrumentType",
      "paymentInstruments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Each instrument is decoded inside this list adapter. An error in any one of them, such as a
   * missing required key, stops parsing of the whole options object.
   */
  private val listOfPaymentInstrumentResponseAdapter:
      JsonAdapter<List<PaymentInstrumentResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentInstrumentResponse::class.java), emptySet(), "paymentInstruments")

  override fun fromJson(reader: JsonReader): PaymentOptionsResponse {
    var id: String? = null
    var instrumentType: String? = null
    var paymentInstruments: List<PaymentInstrumentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> instrumentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrumentType",
            "instrumentType", reader)
        // An explicit null throws at once. An empty array is accepted and gives an empty list.
        2 -> paymentInstruments = listOfPaymentInstrumentResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentInstruments", "paymentInstruments", reader)
      }
    }
    reader.endObject()
    // Input with only id and instrumentType gets through the loop and then fails here on
    // paymentInstruments.
    return PaymentOptionsResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        instrumentType = instrumentType ?: throw Util.missingProperty("instrumentType", "instrumentType",
        reader),
        paymentInstruments = paymentInstruments ?: throw Util.missingProperty("paymentInstruments",
        "paymentInstruments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentOptionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("instrumentType")
    stringAdapter.toJson(writer, value_.instrumentType)
    writer.name("paymentInstruments")
    listOfPaymentInstrumentResponseAdapter.toJson(writer, value_.paymentInstruments)
    writer.endObject()
  }

  /**
   * The capacity of 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentOptionsResponse").append(')')
    }
}
