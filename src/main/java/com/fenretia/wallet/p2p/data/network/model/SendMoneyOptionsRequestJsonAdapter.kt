/*
 * Converts SendMoneyOptionsRequest to and from JSON objects with four keys for Moshi. fromJson
 * reads the keys in any order into locals and skips keys it does not know. An int bitmask records
 * which of the two nullable keys were present. When both were present it calls the constructor
 * directly. Otherwise it calls the synthetic defaults constructor, found by reflection and cached
 * in constructorRef, and passes it the mask. toJson writes all four keys in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendMoneyOptionsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendMoneyOptionsRequest>() {
  /**
   * The order of these names fixes the index that selectName returns, and the when branches in
   * fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipientEmail",
      "recipientMobileNumber", "currency", "accountCurrency")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recipientEmail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * The constructor is looked up on first use and then reused. Concurrent first calls may each
   * look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyOptionsRequest>? = null

  override fun fromJson(reader: JsonReader): SendMoneyOptionsRequest {
    reader.beginObject()

    var recipientEmail: String? = null
    var recipientMobileNumber: String? = null
    var currency: String? = null
    var accountCurrency: String? = null
    // Starts with all bits set. Bit 0 (recipientEmail) or bit 1 (recipientMobileNumber) is cleared
    // when that key appears, even with an explicit null, so an explicit null is kept rather than
    // replaced by a default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          recipientEmail = nullableStringAdapter.fromJson(reader)
          mask = mask and (1).inv()
        }

        1 -> {
          recipientMobileNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }

        // The required keys leave the mask alone. An explicit JSON null here fails at once, and a
        // repeated key simply overwrites the earlier value.
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        3 -> accountCurrency =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountCurrency",
                "accountCurrency", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has only bits 0 and 1 clear. A body holding just currency and accountCurrency
    // leaves the mask at -1, so it takes the reflective path instead.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SendMoneyOptionsRequest(
          recipientEmail = recipientEmail,
          recipientMobileNumber = recipientMobileNumber,
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          accountCurrency = accountCurrency ?: throw Util.missingProperty("accountCurrency",
              "accountCurrency", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker appended)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendMoneyOptionsRequest> =
          this.constructorRef ?: SendMoneyOptionsRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Still-set bits 0 and 1 make the synthetic constructor apply the defaults for those
      // parameters. The trailing null fills the DefaultConstructorMarker slot, and a required key
      // that never appeared throws missingProperty here.
      return localConstructor.newInstance(
          recipientEmail,
          recipientMobileNumber,
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          accountCurrency ?: throw Util.missingProperty("accountCurrency", "accountCurrency",
              reader),
          mask,
          null
      )
    }
  }

  /**
   * Writes every key, including null optional fields. Whether a null key appears in the output is
   * decided by the writer's null setting.
   */
  override fun toJson(writer: JsonWriter, value: SendMoneyOptionsRequest?) {
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipientEmail")
    nullableStringAdapter.toJson(writer, value.recipientEmail)

    writer.name("recipientMobileNumber")
    nullableStringAdapter.toJson(writer, value.recipientMobileNumber)

    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)

    writer.name("accountCurrency")
    stringAdapter.toJson(writer, value.accountCurrency)

    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SendMoneyOptionsRequest").append(')')
  }
}
