/*
 * Maps a MyCaseTransactionHistoryModel to and from a JSON object with four keys. fromJson collects
 * each known key into a local and builds the model only after the closing brace, so all four keys
 * are required and none may be null. toJson writes them back in a fixed order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class MyCaseTransactionHistoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<MyCaseTransactionHistoryModel>() {
  /**
   * The position in this list is the index that fromJson's when branches match: creationTime is 0,
   * amount 1, currency 2 and displayDetail 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creationTime", "amount", "currency", "displayDetail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "creationTime")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  override fun fromJson(reader: JsonReader): MyCaseTransactionHistoryModel {
    var creationTime: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var displayDetail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1, and both the name and its whole value are skipped, so extra fields
      // are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null fails here at once, while a repeated key simply
        // overwrites the earlier value.
        0 -> creationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationTime", "creationTime", reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency",
            reader)
        3 -> displayDetail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDetail",
            "displayDetail", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which fails here with a missing-property
    // error once the whole object has been consumed.
    return MyCaseTransactionHistoryModel(
        creationTime = creationTime ?: throw Util.missingProperty("creationTime", "creationTime", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        displayDetail = displayDetail ?: throw Util.missingProperty("displayDetail", "displayDetail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyCaseTransactionHistoryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creationTime")
    stringAdapter.toJson(writer, value_.creationTime)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("displayDetail")
    stringAdapter.toJson(writer, value_.displayDetail)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length: 21 characters for the prefix, 29 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MyCaseTransactionHistoryModel").append(')')
  }
}
