/*
 * Reads and writes CryptoMiningFeeResponse as a JSON object using a String adapter and a
 * BigDecimal adapter taken from the given Moshi instance. fromJson matches each key against a
 * prebuilt options table, keeps values in local variables until the object ends, then builds the
 * data class, throwing when a field was null or never seen. toJson writes all four fields in a
 * fixed order and rejects a null value.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class CryptoMiningFeeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CryptoMiningFeeResponse>() {
  /**
   * Indexes 0 to 3 here are the when branches in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerCurrency",
      "feeInCustomerCurrency", "feeCurrency", "feeAmount")

  /**
   * Shared by customerCurrency and feeCurrency; bigDecimalAdapter is shared the same way by the
   * two amounts.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "customerCurrency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      kotlin.collections.emptySet(), "feeInCustomerCurrency")

  public override fun fromJson(reader: JsonReader): CryptoMiningFeeResponse {
    var customerCurrency: String? = null
    var feeInCustomerCurrency: BigDecimal? = null
    var feeCurrency: String? = null
    var feeAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            customerCurrency = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once, e.g. "feeAmount": null throws unexpectedNull
          // before later keys are read; a repeated key just overwrites the earlier value.
          customerCurrency ?:
              throw Util.unexpectedNull("customerCurrency", "customerCurrency", reader)
        }
        1 -> {
            feeInCustomerCurrency = bigDecimalAdapter.fromJson(reader)
          feeInCustomerCurrency ?:
              throw Util.unexpectedNull("feeInCustomerCurrency", "feeInCustomerCurrency"
              , reader)
        }
        2 -> {
            feeCurrency = stringAdapter.fromJson(reader)
          feeCurrency ?:
              throw Util.unexpectedNull("feeCurrency", "feeCurrency", reader)
        }
        3 -> {
            feeAmount = bigDecimalAdapter.fromJson(reader)
          feeAmount ?:
              throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Keys never seen in the object are reported here with missingProperty, separately from
    // explicit nulls.
    val result = CryptoMiningFeeResponse(
        customerCurrency = customerCurrency ?:
            throw Util.missingProperty("customerCurrency", "customerCurrency", reader),
        feeInCustomerCurrency = feeInCustomerCurrency ?:
            throw Util.missingProperty("feeInCustomerCurrency",
            "feeInCustomerCurrency", reader),
        feeCurrency = feeCurrency ?:
            throw Util.missingProperty("feeCurrency", "feeCurrency", reader),
        feeAmount = feeAmount ?:
            throw Util.missingProperty("feeAmount", "feeAmount", reader)
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoMiningFeeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("customerCurrency")
    stringAdapter.toJson(writer, value_.customerCurrency)
    writer.name("feeInCustomerCurrency")
    bigDecimalAdapter.toJson(writer, value_.feeInCustomerCurrency)
    writer.name("feeCurrency")
    stringAdapter.toJson(writer, value_.feeCurrency)
    writer.name("feeAmount")
    bigDecimalAdapter.toJson(writer, value_.feeAmount)

    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CryptoMiningFeeResponse").append(')')
  }
}
