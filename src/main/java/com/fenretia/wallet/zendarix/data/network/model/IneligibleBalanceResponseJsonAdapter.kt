/*
 * Converts an IneligibleBalanceResponse to and from a JSON object with one string name and three
 * BigDecimal amounts. fromJson matches each member name against a fixed options table and builds
 * the response only after the whole object is read, so all four members must appear with non-null
 * values. toJson writes the four members back in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class IneligibleBalanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IneligibleBalanceResponse>() {
  /**
   * Option indexes 0 to 3 are the branch numbers in fromJson, so reordering these names without
   * reordering the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balanceName", "availableAmount",
      "blockAmount", "totalAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "balanceName")

  /**
   * One BigDecimal adapter serves availableAmount, blockAmount and totalAmount, although the field
   * name given here is only the first of them.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "availableAmount")

  override fun fromJson(reader: JsonReader): IneligibleBalanceResponse {
    var balanceName: String? = null
    var availableAmount: BigDecimal? = null
    var blockAmount: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the four members fails at once with unexpectedNull, and
        // if a name repeats, the last value read wins.
        0 -> balanceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceName",
            "balanceName", reader)
        1 -> availableAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableAmount",
            "availableAmount", reader)
        2 -> blockAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockAmount",
            "blockAmount", reader)
        3 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member that never appeared is still null here and fails with missingProperty, after the
    // reader has already consumed the whole object.
    return IneligibleBalanceResponse(
        balanceName = balanceName ?: throw Util.missingProperty("balanceName", "balanceName", reader),
        availableAmount = availableAmount ?: throw Util.missingProperty("availableAmount",
            "availableAmount", reader),
        blockAmount = blockAmount ?: throw Util.missingProperty("blockAmount", "blockAmount", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IneligibleBalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balanceName")
    stringAdapter.toJson(writer, value_.balanceName)
    writer.name("availableAmount")
    bigDecimalAdapter.toJson(writer, value_.availableAmount)
    writer.name("blockAmount")
    bigDecimalAdapter.toJson(writer, value_.blockAmount)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length: 21 characters for GeneratedJsonAdapter( plus 25 for
   * the type name plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IneligibleBalanceResponse").append(')') }
}
