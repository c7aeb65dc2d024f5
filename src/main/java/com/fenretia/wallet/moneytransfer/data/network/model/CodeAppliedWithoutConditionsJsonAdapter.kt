/*
 * Converts a CodeAppliedWithoutConditions to and from a JSON object with three required keys: two
 * decimal amounts and a currency string. Reading scans the object once and keeps each matched
 * value in a nullable local. The model is built only after the object is closed, so a missing key
 * is reported after the whole object has been consumed. Writing emits the same three keys in a
 * fixed order, and both amounts go through one BigDecimal adapter taken from the Moshi instance.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class CodeAppliedWithoutConditionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeAppliedWithoutConditions>() {
  /**
   * The fromJson branches rely on this order: 0 is the bonus amount, 1 the threshold and 2 the
   * currency, so reordering these names without the branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bonusAmountInSenderCurrency",
      "thresholdInSenderCurrency", "senderCurrency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "bonusAmountInSenderCurrency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "senderCurrency")

  public override fun fromJson(reader: JsonReader): CodeAppliedWithoutConditions {
    reader.beginObject()
    var bonusAmountInSenderCurrency: BigDecimal? = null
    var thresholdInSenderCurrency: BigDecimal? = null
    var senderCurrency: String? = null
    while (reader.hasNext()) {
      // A key seen twice overwrites the earlier value, so the last one wins; an explicit JSON null
      // throws at once with that key's path, e.g. {"senderCurrency": null} fails at
      // $.senderCurrency.
      when (reader.selectName(options)) {
        0 -> bonusAmountInSenderCurrency = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bonusAmountInSenderCurrency",
            "bonusAmountInSenderCurrency", reader)
        1 -> thresholdInSenderCurrency = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thresholdInSenderCurrency", "thresholdInSenderCurrency",
            reader)
        2 -> senderCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "senderCurrency", "senderCurrency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The skipName above is needed because selectName does not consume an unmatched name;
          // this call then drops its value, whether scalar, array or object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CodeAppliedWithoutConditions(
        bonusAmountInSenderCurrency = bonusAmountInSenderCurrency ?: throw Util.missingProperty(
            "bonusAmountInSenderCurrency", "bonusAmountInSenderCurrency", reader),
        thresholdInSenderCurrency = thresholdInSenderCurrency ?: throw Util.missingProperty(
            "thresholdInSenderCurrency", "thresholdInSenderCurrency", reader),
        senderCurrency = senderCurrency ?: throw Util.missingProperty("senderCurrency",
            "senderCurrency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CodeAppliedWithoutConditions?): Unit {
    if (value_ == null) {
      // A null model is refused rather than written as JSON null; callers that need null must go
      // through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonusAmountInSenderCurrency")
    bigDecimalAdapter.toJson(writer, value_.bonusAmountInSenderCurrency)
    writer.name("thresholdInSenderCurrency")
    bigDecimalAdapter.toJson(writer, value_.thresholdInSenderCurrency)
    writer.name("senderCurrency")
    stringAdapter.toJson(writer, value_.senderCurrency)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CodeAppliedWithoutConditions").append(')')
  }
}
