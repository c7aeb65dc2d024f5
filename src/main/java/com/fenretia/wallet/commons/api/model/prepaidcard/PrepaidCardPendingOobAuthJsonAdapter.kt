/*
 * Converts PrepaidCardPendingOobAuth to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table and decodes its value with a String
 * or PrepaidCardDesign adapter, both fetched once from Moshi at construction. It keeps the values
 * in nullable locals and builds the object only after the closing brace. toJson writes all seven
 * keys in declaration order.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardPendingOobAuthJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardPendingOobAuth>() {
  /**
   * selectName returns each name's position here, 0 for "authenticationId" through 6 for
   * "cardDesign", and the when branches in fromJson depend on that order, so the list and the
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticationId", "merchantName", "txnAmount",
      "txnCurrency", "cardLastFourDigits", "cardBrand", "cardDesign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authenticationId")

  private val prepaidCardDesignAdapter: JsonAdapter<PrepaidCardDesign> =
      moshi.adapter(PrepaidCardDesign::class.java, emptySet(), "cardDesign")

  override fun fromJson(reader: JsonReader): PrepaidCardPendingOobAuth {
    reader.beginObject()
    // Each local stays null until its key is read, which is how a missing key is found after the
    // loop.
    var authenticationId: String? = null
    var merchantName: String? = null
    var txnAmount: String? = null
    var txnCurrency: String? = null
    var cardLastFourDigits: String? = null
    var cardBrand: String? = null
    var cardDesign: PrepaidCardDesign? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once through unexpectedNull. A repeated key simply
        // overwrites the earlier value.
        0 -> authenticationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authenticationId", "authenticationId", reader)
        1 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName", "merchantName", reader)
        2 -> txnAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnAmount", "txnAmount", reader)
        3 -> txnCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txnCurrency", "txnCurrency", reader)
        4 -> cardLastFourDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardLastFourDigits", "cardLastFourDigits", reader)
        5 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand", "cardBrand", reader)
        6 -> cardDesign = prepaidCardDesignAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardDesign", "cardDesign", reader)
        -1 -> {
          // Unknown keys get -1, and both the name and its whole value, nested or not, are
          // skipped, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen throws missingProperty, so a payload without cardBrand fails even if the
    // other six are present.
    return PrepaidCardPendingOobAuth(
        authenticationId = authenticationId ?: throw Util.missingProperty("authenticationId",
            "authenticationId", reader),
        merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader),
        txnAmount = txnAmount ?: throw Util.missingProperty("txnAmount", "txnAmount", reader),
        txnCurrency = txnCurrency ?: throw Util.missingProperty("txnCurrency", "txnCurrency", reader),
        cardLastFourDigits = cardLastFourDigits ?: throw Util.missingProperty("cardLastFourDigits",
            "cardLastFourDigits", reader),
        cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
        cardDesign = cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PrepaidCardPendingOobAuth?) {
    // Null is refused here, and a caller that must write null wraps this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticationId")
    stringAdapter.toJson(writer, value.authenticationId)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value.merchantName)
    writer.name("txnAmount")
    stringAdapter.toJson(writer, value.txnAmount)
    writer.name("txnCurrency")
    stringAdapter.toJson(writer, value.txnCurrency)
    writer.name("cardLastFourDigits")
    stringAdapter.toJson(writer, value.cardLastFourDigits)
    writer.name("cardBrand")
    stringAdapter.toJson(writer, value.cardBrand)
    writer.name("cardDesign")
    prepaidCardDesignAdapter.toJson(writer, value.cardDesign)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact result length: 21 characters for the prefix and opening parenthesis,
   * 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PrepaidCardPendingOobAuth").append(')') }
}
