/*
 * Converts ComplexFeeResponse to and from JSON with Moshi's streaming reader and writer. fromJson
 * scans the object's properties in any order, matching each name against a fixed option table. It
 * builds the object only after the closing brace, so both properties must be present and non-null.
 * toJson writes the two properties in a fixed order through the same per-type adapters.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ComplexFeeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComplexFeeResponse>() {
  /**
   * The indexes follow this order, with 0 for percentage and 1 for minAmount, and selectName
   * returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "minAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "percentage")

  /**
   * The Moshi instance must provide a BigDecimal adapter, and the lookup runs here, when this
   * adapter is constructed.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minAmount")

  override fun fromJson(reader: JsonReader): ComplexFeeResponse {
    var percentage: String? = null
    var minAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown property: skip its name and value
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> percentage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "percentage", "percentage", reader)
        1 -> minAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount",
            "minAmount", reader)
      }
    }
    reader.endObject()
    return ComplexFeeResponse(
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComplexFeeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percentage")
    stringAdapter.toJson(writer, value_.percentage)
    writer.name("minAmount")
    bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.endObject()
  }

  /**
   * A capacity of 40 fits the text exactly: 21 characters for the prefix, 18 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ComplexFeeResponse").append(')')
  }
}
