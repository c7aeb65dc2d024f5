/*
 * Converts EvmeBexRate to and from a JSON object with five required fields. Three adapters from
 * the given Moshi instance do the field work, with the string adapter shared by both currencies
 * and the BigDecimal adapter shared by both amounts. fromJson rejects an explicit null as soon as
 * it is read, and rejects a key that never appeared once the object is closed. toJson expects a
 * non-null value.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EvmeBexRateJsonAdapter(moshi: Moshi) : JsonAdapter<EvmeBexRate>() {
  /**
   * Positions 0 to 4 are the indices selectName returns in fromJson, so reordering these names
   * means reordering the branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rateType", "baseCurrency",
      "baseAmount", "quoteCurrency", "quoteAmount")

  private val typeAdapter: JsonAdapter<EvmeBexRate.RateType> =
      moshi.adapter(EvmeBexRate.RateType::class.java, emptySet(), "rateType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseCurrency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "baseAmount")

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(EvmeBexRate)": 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EvmeBexRate").append(')')
  }

  override fun fromJson(reader: JsonReader): EvmeBexRate {
    // The locals stay nullable so that a key never seen can be told apart from a decoded value
    // until the final check.
    var rateType: EvmeBexRate.RateType? = null
    var baseCurrency: String? = null
    var baseAmount: BigDecimal? = null
    var quoteCurrency: String? = null
    var quoteAmount: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field fails here through unexpectedNull, which names that field,
        // instead of leaving the local null.
        0 -> rateType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateType", "rateType",
            reader)
        1 -> baseCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseCurrency",
            "baseCurrency", reader)
        2 -> baseAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseAmount",
            "baseAmount", reader)
        3 -> quoteCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteCurrency",
            "quoteCurrency", reader)
        4 -> quoteAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteAmount",
            "quoteAmount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so fields
          // this model lacks are ignored rather than causing a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with rateType, both currencies and baseAmount but no quoteAmount passes
    // the loop, then throws missingProperty for quoteAmount here.
    return EvmeBexRate(
        rateType = rateType ?: throw Util.missingProperty("rateType", "rateType", reader),
        baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
        baseAmount = baseAmount ?: throw Util.missingProperty("baseAmount", "baseAmount", reader),
        quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency",
            reader),
        quoteAmount = quoteAmount ?: throw Util.missingProperty("quoteAmount", "quoteAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvmeBexRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, which matches the options list.
    writer.beginObject()
    writer.name("rateType")
    typeAdapter.toJson(writer, value_.rateType)
    writer.name("baseCurrency")
    stringAdapter.toJson(writer, value_.baseCurrency)
    writer.name("baseAmount")
    bigDecimalAdapter.toJson(writer, value_.baseAmount)
    writer.name("quoteCurrency")
    stringAdapter.toJson(writer, value_.quoteCurrency)
    writer.name("quoteAmount")
    bigDecimalAdapter.toJson(writer, value_.quoteAmount)
    writer.endObject()
  }
}
