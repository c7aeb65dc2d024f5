/*
 * Converts CryptoBalanceWithdrawLimitsResponse to and from JSON with Moshi. Both fields share one
 * BigDecimal adapter taken from the Moshi instance, so how the amounts are read and written
 * depends on the BigDecimal adapter registered with that Moshi. fromJson stores each matched key
 * in a nullable local and, after endObject, requires both; toJson writes maxAmount and then
 * minAmount.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CryptoBalanceWithdrawLimitsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CryptoBalanceWithdrawLimitsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("maxAmount", "minAmount")

  /**
   * Moshi has no built-in adapter for java.math types, so this lookup fails in the constructor
   * unless one is registered; the "maxAmount" label only appears in that error.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxAmount")

  public override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawLimitsResponse {
    var maxAmount: BigDecimal? = null
    var minAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here at once, while a key that never appears is reported only after
        // endObject.
        0 -> maxAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount",
            "maxAmount", reader)
        1 -> minAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount",
            "minAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names maxAmount because it is checked first.
    return CryptoBalanceWithdrawLimitsResponse(
        maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
        minAmount = minAmount ?: throw Util.missingProperty("minAmount", "minAmount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoBalanceWithdrawLimitsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxAmount")
    bigDecimalAdapter.toJson(writer, value_.maxAmount)
    writer.name("minAmount")
    bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.endObject()
  }

  /**
   * 21 characters for the prefix, plus 35 for the class name, plus 1 for ")" gives the capacity of
   * 57.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawLimitsResponse").append(')') }
}
