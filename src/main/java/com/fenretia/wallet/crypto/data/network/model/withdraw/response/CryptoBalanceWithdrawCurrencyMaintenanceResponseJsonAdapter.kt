/*
 * Reads and writes CryptoBalanceWithdrawCurrencyMaintenanceResponse as JSON with Moshi. fromJson
 * matches each key to an index in options and parses it with either the shared String adapter or
 * the Boolean adapter. It collects the values in nullable locals and, after endObject, builds the
 * object, throwing if any of the three keys was absent. toJson writes the three keys in a fixed
 * order, and the dates pass through as plain strings in both directions.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CryptoBalanceWithdrawCurrencyMaintenanceResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CryptoBalanceWithdrawCurrencyMaintenanceResponse>() {
  /**
   * The indices 0, 1 and 2 used in fromJson follow this order, so it must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "active")

  /**
   * A single String adapter reads and writes both startDate and endDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  public override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawCurrencyMaintenanceResponse {
    var startDate: String? = null
    var endDate: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
            reader)
        // A missing "active" key is an error, not false: the local stays null and missingProperty
        // throws.
        2 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order startDate, endDate, active, so that is the order in which a
    // missing key is reported.
    return CryptoBalanceWithdrawCurrencyMaintenanceResponse(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoBalanceWithdrawCurrencyMaintenanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  /**
   * The capacity 70 is 21 for "GeneratedJsonAdapter(", plus 48 for the class name, plus 1 for ")".
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawCurrencyMaintenanceResponse").append(')') }
}
