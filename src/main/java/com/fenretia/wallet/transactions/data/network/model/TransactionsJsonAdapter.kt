/*
 * Reads and writes Transactions as a JSON object with "numberOfRecords" and "transactions". Here
 * both fields are mandatory: an explicit JSON null fails as soon as it is read, and a missing key
 * fails once the object is closed. The list adapter is requested for the parameterized type
 * List<Transaction>, so each element goes through whatever adapter this Moshi holds for
 * Transaction.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransactionsJsonAdapter(moshi: Moshi) : JsonAdapter<Transactions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("numberOfRecords", "transactions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "numberOfRecords")

  private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java), emptySet(), "transactions")

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Transactions").append(')')
  }

  override fun fromJson(reader: JsonReader): Transactions {
    reader.beginObject()
    // These stay null until a non-null value is read, which is what the missingProperty checks
    // after endObject rely on.
    var numberOfRecords_: Int? = null
    var transactions_: List<Transaction>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, e.g. {"numberOfRecords": null}, throws the JsonDataException built by
        // unexpectedNull right away, naming the property and the reader's path.
        0 -> numberOfRecords_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "numberOfRecords", "numberOfRecords", reader)
        1 -> transactions_ = listOfTransactionAdapter.fromJson(reader) ?: throw Util
            .unexpectedNull("transactions", "transactions", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"numberOfRecords": 2} closes cleanly, but transactions_ is still null, so
    // missingProperty throws for "transactions". The count is never compared to the list size, so
    // {"numberOfRecords": 5, "transactions": []} parses.
    return Transactions(
        numberOfRecords = numberOfRecords_ ?: throw Util.missingProperty("numberOfRecords",
            "numberOfRecords", reader),
        transactions = transactions_ ?: throw Util.missingProperty("transactions", "transactions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Transactions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberOfRecords")
    intAdapter.toJson(writer, value_.numberOfRecords)
    writer.name("transactions")
    listOfTransactionAdapter.toJson(writer, value_.transactions)
    writer.endObject()
  }
}
