/*
 * Reads and writes ContextParamsRequest as a JSON object with the single key balanceThreshold,
 * handing the decimal value to the BigDecimal adapter obtained from Moshi. Reading accepts the key
 * anywhere among others and skips unknown keys. It fails on a null or absent balanceThreshold.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class ContextParamsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ContextParamsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("balanceThreshold")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "balanceThreshold")

    override fun fromJson(reader: JsonReader): ContextParamsRequest {
      reader.beginObject()
      var bigDecimal: BigDecimal? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A repeated key overwrites the earlier value, while an explicit JSON null throws at
          // once instead of leaving the field unset.
          0 -> bigDecimal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceThreshold", "balanceThreshold", reader)
          -1 -> {
            // skipName followed by skipValue discards an unrecognized key together with its entire
            // value, nested objects and arrays included.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A missing key can only be detected once the whole object has been consumed, so that check
      // happens here rather than inside the loop.
      return ContextParamsRequest(
          bigDecimal ?: throw Util.missingProperty("balanceThreshold", "balanceThreshold", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: ContextParamsRequest?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("balanceThreshold")
      bigDecimalAdapter.toJson(writer, value.balanceThreshold)
      writer.endObject()
    }

  override fun toString(): String = buildString(42) {
          append("GeneratedJsonAdapter").append('(').append("ContextParamsRequest").append(')')
        }
}
