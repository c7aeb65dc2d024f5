/*
 * Converts ExchangeRequest to and from a JSON object with five fields. fromJson matches each name
 * against options and reads the value through one of two delegate adapters, each shared by the
 * fields of its type. It builds the request only after the object closes. toJson writes every
 * field in a fixed order. Neither direction accepts null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * # ExchangeRequestJsonAdapter
 *
 * This class is an implementation of the `JsonAdapter` class from the Moshi library.
 * It is used to convert an `ExchangeRequest` object to and from JSON.
 *
 * @param [moshi] A `Moshi` object used to serialize and deserialize the `ExchangeRequest` object.
 */
public class ExchangeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeRequest>() {
  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep this order; for example, "toCurrency" maps to branch 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fromCurrency", "fromAmount",
      "toCurrency", "toAmount", "fxRate")

  /**
   * Reads and writes both fromCurrency and toCurrency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromCurrency")

  /**
   * Shared by fromAmount, toAmount and fxRate.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "fromAmount")

  /**
   * Each local stays null until its key is read, and a repeated key overwrites the earlier value.
   */
  public override fun fromJson(reader: JsonReader): ExchangeRequest {
    var fromCurrency: String? = null
    var fromAmount: BigDecimal? = null
    var toCurrency: String? = null
    var toAmount: BigDecimal? = null
    var fxRate: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, which is a different error from
        // a key that never appears.
        0 ->
            fromCurrency = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fromCurrency", "fromCurrency", reader)
        1 ->
            fromAmount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fromAmount", "fromAmount", reader)
        2 ->
            toCurrency = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("toCurrency", "toCurrency", reader)
        3 ->
            toAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toAmount",
                "toAmount", reader)
        4 ->
            fxRate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fxRate", "fxRate",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are skipped, so the reader is left at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five keys that was absent from the object throws missingProperty here, after the
    // whole object has been consumed.
    return ExchangeRequest(
        fromCurrency = fromCurrency ?: throw Util.missingProperty("fromCurrency", "fromCurrency", reader),
        fromAmount = fromAmount ?: throw Util.missingProperty("fromAmount", "fromAmount", reader),
        toCurrency = toCurrency ?: throw Util.missingProperty("toCurrency", "toCurrency", reader),
        toAmount = toAmount ?: throw Util.missingProperty("toAmount", "toAmount", reader),
        fxRate = fxRate ?: throw Util.missingProperty("fxRate", "fxRate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ExchangeRequest?) {
    // Writing a null request throws, so a nullable value needs the nullSafe wrapper that the
    // message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromCurrency")
    stringAdapter.toJson(writer, value.fromCurrency)
    writer.name("fromAmount")
    bigDecimalAdapter.toJson(writer, value.fromAmount)
    writer.name("toCurrency")
    stringAdapter.toJson(writer, value.toCurrency)
    writer.name("toAmount")
    bigDecimalAdapter.toJson(writer, value.toAmount)
    writer.name("fxRate")
    bigDecimalAdapter.toJson(writer, value.fxRate)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "ExchangeRequest" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExchangeRequest").append(')')
  }
}
