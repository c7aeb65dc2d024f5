/*
 * Converts ExchangeRateAlertResponse to and from JSON with Moshi. The four child adapters are
 * fetched from the Moshi instance once, at construction. fromJson matches each key against options
 * and keeps each decoded value in a local nullable variable. Once the object closes, the
 * constructor call checks that every required field was found. toJson writes all seven keys back
 * in a fixed order.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ExchangeRateAlertResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeRateAlertResponse>() {
  /**
   * This order must match the when branches in fromJson, because selectName returns the index into
   * this list: "date" is 5 and "targetRate" is 6. Reordering one without the other puts values in
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "baseCurrency",
      "quoteCurrency", "enabled", "status", "date", "targetRate")

  /**
   * One adapter serves id, baseCurrency, quoteCurrency and status. The trailing name only labels
   * errors raised while Moshi looks up the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "date")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "targetRate")

  /**
   * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ExchangeRateAlertResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ExchangeRateAlertResponse {
    reader.beginObject()
    var alertId: String? = null
    var baseCurrency: String? = null
    var quoteCurrency: String? = null
    var enabled: Boolean? = null
    var status: String? = null
    var date: Long? = null
    var targetRate: BigDecimal? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once, while an absent field is caught only
        // after the loop. A repeated key overwrites the earlier value, so {"id":"a","id":"b"}
        // yields id "b".
        0 -> alertId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> baseCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
        2 -> quoteCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
        3 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        5 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        // There is no null check here, so an explicit null and an absent key both leave targetRate
        // null.
        6 -> targetRate = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // Any required field never seen in the object throws missingProperty here, after endObject.
    return ExchangeRateAlertResponse(
        id = alertId ?: throw Util.missingProperty("id", "id", reader),
        baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency",
            reader),
        quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency",
            reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        targetRate = targetRate,
    )
  }

  /**
   * A null targetRate is written as JSON null, which the writer may drop if it is set not to
   * serialize nulls.
   */
  override fun toJson(writer: JsonWriter, value_: ExchangeRateAlertResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("baseCurrency")
    stringAdapter.toJson(writer, value_.baseCurrency)
    writer.name("quoteCurrency")
    stringAdapter.toJson(writer, value_.quoteCurrency)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("targetRate")
    nullableBigDecimalAdapter.toJson(writer, value_.targetRate)
    writer.endObject()
  }
}
