/*
 * Converts BankAccount to and from a JSON object by hand. fromJson reads each known key into its
 * own local and builds the object only after the closing brace. toJson writes all four keys in a
 * fixed order. Both directions share one nullable string adapter and a prebuilt table of key
 * names.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccount>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("accountNumber", "bankName", "branchTransitNumber",
      "institutionNumber")

  /**
   * One adapter serves all four fields, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  override fun toString(): String = "GeneratedJsonAdapter(BankAccount)"

  override fun fromJson(reader: JsonReader): BankAccount {
    var accountNumber: String? = null
    var bankName: String? = null
    var branchTransitNumber: String? = null
    var institutionNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value, and a key that never appears stays null.
      when (reader.selectName(options)) {
        0 -> accountNumber = nullableStringAdapter.fromJson(reader)
        1 -> bankName = nullableStringAdapter.fromJson(reader)
        2 -> branchTransitNumber = nullableStringAdapter.fromJson(reader)
        3 -> institutionNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BankAccount(
        accountNumber = accountNumber,
        bankName = bankName,
        branchTransitNumber = branchTransitNumber,
        institutionNumber = institutionNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankAccount?) {
    // Only a non-null object can be written; a caller that needs null support wraps this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    nullableStringAdapter.toJson(writer, value_.accountNumber)
    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("branchTransitNumber")
    nullableStringAdapter.toJson(writer, value_.branchTransitNumber)
    writer.name("institutionNumber")
    nullableStringAdapter.toJson(writer, value_.institutionNumber)
    writer.endObject()
  }
}
