/*
 * Converts ValidateCryptoAddressRequest to and from a JSON object with three string keys, all
 * required and non-null. fromJson stores each value in a local variable as its key appears and
 * skips unknown keys. It builds the object only after the closing brace. toJson writes the keys
 * back in the same order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "unused",
)
class ValidateCryptoAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateCryptoAddressRequest>() {
  /**
   * selectName returns 0 to 2 for these names or -1 for any other name. A repeated key overwrites
   * the earlier value.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cryptoAddress", "currency", "network")

  /**
   * This one adapter serves all three fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cryptoAddress")

  /**
   * An explicit JSON null fails at once through unexpectedNull. An absent key fails only after
   * endObject through missingProperty, checked in the order cryptoAddress, currency, network, so
   * an empty object reports cryptoAddress.
   */
  override fun fromJson(reader: JsonReader): ValidateCryptoAddressRequest {
    var cryptoAddress: String? = null
    var currency: String? = null
    var network: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cryptoAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cryptoAddress",
            "cryptoAddress", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency",
            reader)
        2 -> network = stringAdapter.fromJson(reader) ?: throw unexpectedNull("network", "network",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unmatched name and its whole value, however nested, leaves the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateCryptoAddressRequest(
        cryptoAddress = cryptoAddress ?: throw missingProperty("cryptoAddress", "cryptoAddress",
            reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader),
        network = network ?: throw missingProperty("network", "network", reader)
    )
  }

  /**
   * Rejects a null request and otherwise emits all three keys, because none of the properties can
   * be null.
   */
  override fun toJson(writer: JsonWriter, value: ValidateCryptoAddressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cryptoAddress")
    stringAdapter.toJson(writer, value.cryptoAddress)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("network")
    stringAdapter.toJson(writer, value.network)
    writer.endObject()
  }

  /**
   * Capacity 50 equals the built text: 21 prefix characters, 28 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ValidateCryptoAddressRequest").append(')')
    }
}
