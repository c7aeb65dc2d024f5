/*
 * Reads and writes BankAccountDetailsResponse as a JSON object with a single required key, fields,
 * which holds an array. The array goes through a list adapter that Moshi builds for WithdrawField
 * elements. Unknown keys are skipped, and a null or absent fields value throws.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankAccountDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankAccountDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fields")

  /**
   * The parameterized List type makes Moshi return an adapter that handles each array element with
   * whatever adapter it resolves for WithdrawField.
   */
  private val listOfWithdrawFieldAdapter: JsonAdapter<List<WithdrawField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawField::class.java),
      emptySet(), "fields")

  /**
   * 48 is the exact length of the result: 21 prefix characters, 26 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BankAccountDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): BankAccountDetailsResponse {
    var fields: List<WithdrawField>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fields = listOfWithdrawFieldAdapter.fromJson(reader)
          if (fields == null) {
            throw Util.unexpectedNull("fields", "fields", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON array is accepted and yields an empty list; only an absent or null fields
    // value fails.
    return BankAccountDetailsResponse(
        fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankAccountDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fields")
    listOfWithdrawFieldAdapter.toJson(writer, value_.fields)
    writer.endObject()
  }
}
