/*
 * Converts TransactionProgress to and from a JSON object keyed "status",
 * "transactionDisplayStatus" and "estimatedTime". Each field goes through an adapter looked up
 * from the given Moshi once, at construction. fromJson fills locals in a single pass and builds
 * the object only after the closing brace. toJson writes the three keys in that fixed order.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.ProgressStatus
import app.model6.TransferStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Calendar

class TransactionProgressJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionProgress>() {
  /**
   * selectName returns the index in this list (0 "status", 1 "transactionDisplayStatus", 2
   * "estimatedTime"), so reordering these strings means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "transactionDisplayStatus", "estimatedTime")

  private val nullableTransactionProgressStatusAdapter: JsonAdapter<ProgressStatus?> =
      moshi.adapter(ProgressStatus::class.java, emptySet(), "stepperStatus")

  private val nullableTransactionDisplayStatusAdapter: JsonAdapter<TransferStatus?> =
      moshi.adapter(TransferStatus::class.java, emptySet(), "transactionDisplayStatus")

  private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
      moshi.adapter(Calendar::class.java, emptySet(), "estimatedTime")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TransactionProgress").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionProgress {
    reader.beginObject()
    // Locals start null, so a key absent from the JSON leaves that field null instead of failing;
    // a repeated key keeps the last value read.
    var stepperStatus: ProgressStatus? = null
    var transactionDisplayStatus: TransferStatus? = null
    var estimatedTime: Calendar? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stepperStatus = nullableTransactionProgressStatusAdapter.fromJson(reader)
        1 -> transactionDisplayStatus = nullableTransactionDisplayStatusAdapter.fromJson(reader)
        2 -> estimatedTime = nullableCalendarAdapter.fromJson(reader)
        -1 -> {
          // On -1 the unmatched name has not been consumed, so the name and then its value must
          // both be skipped to keep the reader aligned for the next hasNext().
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionProgress(
        stepperStatus = stepperStatus,
        transactionDisplayStatus = transactionDisplayStatus,
        estimatedTime = estimatedTime
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // Null fields still pass through their adapters; whether the key is written with null or
    // dropped depends on the writer's serializeNulls setting.
    nullableTransactionProgressStatusAdapter.toJson(writer, value_.stepperStatus)
    writer.name("transactionDisplayStatus")
    nullableTransactionDisplayStatusAdapter.toJson(writer, value_.transactionDisplayStatus)
    writer.name("estimatedTime")
    nullableCalendarAdapter.toJson(writer, value_.estimatedTime)
    writer.endObject()
  }
}
