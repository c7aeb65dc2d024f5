/*
 * Reads and writes ConfigurationResponse as a JSON object with two lists of
 * MoneyTransferCountryResponse and one boolean, all three required. fromJson collects each
 * recognised key into a nullable local and skips unknown keys. It builds the model after endObject
 * and throws for any key that never appeared. toJson writes the keys in a fixed order through the
 * same two adapters.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigurationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("senderCountries",
      "recipientCountries", "shouldIncCustomerAcceptTerms")

  /**
   * One list adapter serves both country lists, so every element goes through whatever adapter
   * Moshi supplies for MoneyTransferCountryResponse; an empty array [] is accepted as an empty
   * list.
   */
  private val listOfMoneyTransferCountryResponseAdapter: JsonAdapter<List<MoneyTransferCountryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MoneyTransferCountryResponse::class.java), emptySet(), "senderCountries")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "shouldIncCustomerAcceptTerms")

  public override fun fromJson(reader: JsonReader): ConfigurationResponse {
    reader.beginObject()
    var senderCountries: List<MoneyTransferCountryResponse>? = null
    var recipientCountries: List<MoneyTransferCountryResponse>? = null
    var shouldIncCustomerAcceptTerms: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key replaces the earlier list, and a null value throws with the JSON path; an
        // absent key is only caught when the model is built below.
        0 -> senderCountries = listOfMoneyTransferCountryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("senderCountries", "senderCountries", reader)
        1 -> recipientCountries = listOfMoneyTransferCountryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientCountries", "recipientCountries", reader)
        2 -> shouldIncCustomerAcceptTerms = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shouldIncCustomerAcceptTerms", "shouldIncCustomerAcceptTerms",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so it is skipped first; skipValue then
          // discards the whole value, including nested arrays and objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"senderCountries":[],"recipientCountries":[]} reaches here with the flag still
    // null and throws a missing-property error naming shouldIncCustomerAcceptTerms.
    return ConfigurationResponse(
        senderCountries = senderCountries ?: throw Util.missingProperty("senderCountries",
            "senderCountries", reader),
        recipientCountries = recipientCountries ?: throw Util.missingProperty("recipientCountries",
            "recipientCountries", reader),
        shouldIncCustomerAcceptTerms = shouldIncCustomerAcceptTerms ?: throw Util.missingProperty(
            "shouldIncCustomerAcceptTerms", "shouldIncCustomerAcceptTerms", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("senderCountries")
    listOfMoneyTransferCountryResponseAdapter.toJson(writer, value_.senderCountries)
    writer.name("recipientCountries")
    listOfMoneyTransferCountryResponseAdapter.toJson(writer, value_.recipientCountries)
    writer.name("shouldIncCustomerAcceptTerms")
    booleanAdapter.toJson(writer, value_.shouldIncCustomerAcceptTerms)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ConfigurationResponse").append(')')
  }
}
