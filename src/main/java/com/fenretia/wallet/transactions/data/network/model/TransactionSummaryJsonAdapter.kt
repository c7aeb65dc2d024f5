/*
 * Reads and writes TransactionSummary as a JSON object with "translationKey" and "displayDetail".
 * The EntryType and String adapters come from the Moshi instance once, at construction. fromJson
 * collects both values in one pass over the object and builds the summary only after the closing
 * brace, and toJson writes both keys in that same order.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.EntryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionSummary>() {
  /**
   * Index 0 maps to "translationKey" and 1 to "displayDetail" in the when below; the two must stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("translationKey", "displayDetail")

  private val nullableSummaryTypeAdapter: JsonAdapter<EntryType?> =
      moshi.adapter(EntryType::class.java, emptySet(), "translationKey")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayDetail")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TransactionSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): TransactionSummary {
    reader.beginObject()
    // Both start null, so {} yields a summary with two null fields, and an unknown key such as
    // "id" falls to the -1 branch and is skipped.
    var translationKey: EntryType? = null
    var displayDetail: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> translationKey = nullableSummaryTypeAdapter.fromJson(reader)
        1 -> displayDetail = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // The unmatched name is still pending, so skipName has to come before skipValue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TransactionSummary(
        translationKey = translationKey,
        displayDetail = displayDetail
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransactionSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translationKey")
    nullableSummaryTypeAdapter.toJson(writer, value_.translationKey)
    writer.name("displayDetail")
    nullableStringAdapter.toJson(writer, value_.displayDetail)
    writer.endObject()
  }
}
