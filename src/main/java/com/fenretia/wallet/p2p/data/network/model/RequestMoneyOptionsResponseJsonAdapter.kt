/*
 * Reads and writes RequestMoneyOptionsResponse as a JSON object with two required fields. fromJson
 * collects minAmount and currency in any order and ignores other names. It then builds the object
 * with the primary constructor, because neither field has a default and no mask is needed.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class RequestMoneyOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneyOptionsResponse>() {
  /**
   * Index 0 is minAmount and index 1 is currency, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): RequestMoneyOptionsResponse {
    var minAmount: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull. A repeated name overwrites the earlier
        // value.
        0 -> minAmount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
        1 -> currency = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is reported with missingProperty only after the whole object has
    // been consumed.
    return RequestMoneyOptionsResponse(
        minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneyOptionsResponse?) {
    if (value_ == null) {
      // Null input is rejected; a caller must wrap the adapter in nullSafe to write nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minAmount")
    bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * The capacity is 49, the length of "GeneratedJsonAdapter(RequestMoneyOptionsResponse)".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RequestMoneyOptionsResponse").append(')')
  }
}
