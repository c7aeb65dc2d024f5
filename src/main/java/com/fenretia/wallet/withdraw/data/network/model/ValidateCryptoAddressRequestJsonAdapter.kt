/*
 * Converts a ValidateCryptoAddressRequest to and from a JSON object that has three required string
 * fields. fromJson reads the object once. It matches each key against options and keeps the value
 * in a local, then builds the request only after endObject, so the order of keys in the JSON does
 * not matter. toJson writes the three fields back in a fixed order. Both directions share the
 * single String adapter taken from the Moshi instance passed in.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateCryptoAddressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateCryptoAddressRequest>() {
  /**
   * selectName returns a key's position in this list, so the 0, 1 and 2 branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cryptoAddress", "currency", "network")

  /**
   * One String adapter serves all three fields, even though it was requested under the
   * cryptoAddress name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cryptoAddress")

  public override fun fromJson(reader: JsonReader): ValidateCryptoAddressRequest {
    var cryptoAddress: String? = null
    var currency: String? = null
    var network: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, each later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails at this point, while a key that is absent only fails
          // later, when the object is built.
          cryptoAddress = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cryptoAddress", "cryptoAddress", reader)
        }
        1 -> {
          currency = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currency", "currency", reader)
        }
        2 -> {
          network = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("network", "network", reader)
        }
      }
    }
    reader.endObject()

    return ValidateCryptoAddressRequest(
        cryptoAddress = cryptoAddress ?: throw Util.missingProperty("cryptoAddress",
            "cryptoAddress", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateCryptoAddressRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("cryptoAddress")
    stringAdapter.toJson(writer, value_.cryptoAddress)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("network")
    stringAdapter.toJson(writer, value_.network)
    writer.endObject()
  }

  /**
   * The capacity of 50 is the exact length of the built text: 21 + 28 + 1 characters.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ValidateCryptoAddressRequest").append(')')
    }
}
