/*
 * Converts CurrencyAmountResponse to and from a JSON object with the keys amount and currency,
 * using separate BigDecimal and String adapters from Moshi. Parsing collects each value in a
 * nullable local and rejects explicit nulls immediately. Once the object closes, it throws for any
 * key never seen. Serialization writes amount and then currency.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class CurrencyAmountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrencyAmountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")
    /**
     * Whether amount may appear in JSON as a number or a string depends on the BigDecimal adapter
     * registered with this Moshi instance.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): CurrencyAmountResponse {
      reader.beginObject()
      var bigDecimal: BigDecimal? = null
      var string: String? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> bigDecimal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          // A repeated currency key overwrites the earlier value; only the last occurrence is
          // kept.
          1 -> string = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Checks run in constructor order, so if both keys are missing the error reports amount.
      return CurrencyAmountResponse(
          bigDecimal ?: throw Util.missingProperty("amount", "amount", reader),
          string ?: throw Util.missingProperty("currency", "currency", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: CurrencyAmountResponse?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("amount")
      bigDecimalAdapter.toJson(writer, value.amount)
      writer.name("currency")
      stringAdapter.toJson(writer, value.currency)
      writer.endObject()
    }

  override fun toString(): String = buildString(44) {
          append("GeneratedJsonAdapter").append('(').append("CurrencyAmountResponse").append(')')
        }
}
