/*
 * Converts between JSON objects and PrepaidCardLimitsResponse, which has eight BigDecimal limit
 * fields and one String currency. Both value adapters are looked up once from the Moshi instance
 * in the constructor and are shared by fromJson and toJson. fromJson collects each field into a
 * nullable local and builds the object only after the whole JSON object has been read, failing if
 * any field is null or absent. toJson writes all nine fields in a fixed order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardLimitsResponse

/**
 * Construction fails if the given Moshi cannot supply an adapter for BigDecimal or String, because
 * both lookups run in the field initializers.
 */
class PrepaidCardLimitsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardLimitsResponse>() {
  /**
   * selectName returns a position in this list, so the order of names must match branches 0 to 8
   * in fromJson; reordering the names without renumbering the branches would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posAmountRemaining", "posAmountTotal", "posVelocityRemaining", "posVelocityTotal", "atmAmountRemaining", "atmAmountTotal", "atmVelocityRemaining", "atmVelocityTotal", "cardCurrency")

  /**
   * One adapter serves all eight BigDecimal fields; the property name passed here only appears in
   * the error text if the lookup fails.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "posAmountRemaining")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardCurrency")

  override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardLimitsResponse)"

  override fun fromJson(reader: JsonReader): PrepaidCardLimitsResponse {
    var posAmountRemaining: BigDecimal? = null
    var posAmountTotal: BigDecimal? = null
    var posVelocityRemaining: BigDecimal? = null
    var posVelocityTotal: BigDecimal? = null
    var atmAmountRemaining: BigDecimal? = null
    var atmAmountTotal: BigDecimal? = null
    var atmVelocityRemaining: BigDecimal? = null
    var atmVelocityTotal: BigDecimal? = null
    var cardCurrency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the list. If a key appears twice it is read twice, and the later value replaces the
      // earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a missing key is only detected after
        // the loop. For example, {"posAmountRemaining": null} fails on this line, but {} fails at
        // the constructor call below.
        0 -> posAmountRemaining = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posAmountRemaining", "posAmountRemaining", reader)
        1 -> posAmountTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posAmountTotal", "posAmountTotal", reader)
        2 -> posVelocityRemaining = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posVelocityRemaining", "posVelocityRemaining", reader)
        3 -> posVelocityTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posVelocityTotal", "posVelocityTotal", reader)
        4 -> atmAmountRemaining = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmAmountRemaining", "atmAmountRemaining", reader)
        5 -> atmAmountTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmAmountTotal", "atmAmountTotal", reader)
        6 -> atmVelocityRemaining = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmVelocityRemaining", "atmVelocityRemaining", reader)
        7 -> atmVelocityTotal = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atmVelocityTotal", "atmVelocityTotal", reader)
        8 -> cardCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardCurrency", "cardCurrency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so an
          // unexpected key does not break parsing.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so that the reader is left after this object's closing brace
    // for the caller.
    reader.endObject()
    // Each ?: throw reports the first absent field in parameter order; when all nine are present,
    // the object is built from the parsed values.
    return PrepaidCardLimitsResponse(
        posAmountRemaining = posAmountRemaining ?: throw
            Util.missingProperty("posAmountRemaining", "posAmountRemaining", reader),
        posAmountTotal = posAmountTotal ?: throw Util.missingProperty("posAmountTotal",
            "posAmountTotal", reader),
        posVelocityRemaining = posVelocityRemaining ?: throw
            Util.missingProperty("posVelocityRemaining", "posVelocityRemaining", reader),
        posVelocityTotal = posVelocityTotal ?: throw
            Util.missingProperty("posVelocityTotal", "posVelocityTotal", reader),
        atmAmountRemaining = atmAmountRemaining ?: throw
            Util.missingProperty("atmAmountRemaining", "atmAmountRemaining", reader),
        atmAmountTotal = atmAmountTotal ?: throw Util.missingProperty("atmAmountTotal",
            "atmAmountTotal", reader),
        atmVelocityRemaining = atmVelocityRemaining ?: throw
            Util.missingProperty("atmVelocityRemaining", "atmVelocityRemaining", reader),
        atmVelocityTotal = atmVelocityTotal ?: throw
            Util.missingProperty("atmVelocityTotal", "atmVelocityTotal", reader),
        cardCurrency = cardCurrency ?: throw Util.missingProperty("cardCurrency", "cardCurrency",
            reader)
    )
  }

  /**
   * Null is rejected instead of being written as JSON null; nullable uses of this type go through
   * nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: PrepaidCardLimitsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each field is written unconditionally.
    writer.beginObject()
    writer.name("posAmountRemaining")
    bigDecimalAdapter.toJson(writer, value_.posAmountRemaining)
    writer.name("posAmountTotal")
    bigDecimalAdapter.toJson(writer, value_.posAmountTotal)
    writer.name("posVelocityRemaining")
    bigDecimalAdapter.toJson(writer, value_.posVelocityRemaining)
    writer.name("posVelocityTotal")
    bigDecimalAdapter.toJson(writer, value_.posVelocityTotal)
    writer.name("atmAmountRemaining")
    bigDecimalAdapter.toJson(writer, value_.atmAmountRemaining)
    writer.name("atmAmountTotal")
    bigDecimalAdapter.toJson(writer, value_.atmAmountTotal)
    writer.name("atmVelocityRemaining")
    bigDecimalAdapter.toJson(writer, value_.atmVelocityRemaining)
    writer.name("atmVelocityTotal")
    bigDecimalAdapter.toJson(writer, value_.atmVelocityTotal)
    writer.name("cardCurrency")
    stringAdapter.toJson(writer, value_.cardCurrency)
    writer.endObject()
  }
}
