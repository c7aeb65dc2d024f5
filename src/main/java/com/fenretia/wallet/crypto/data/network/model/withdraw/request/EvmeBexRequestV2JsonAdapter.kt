/*
 * Converts EvmeBexRequestV2 to and from a JSON object, using one Moshi child adapter per value
 * type. fromJson reads each key into a local variable and keeps a bit mask of which of the three
 * optional keys appeared. It then calls the primary constructor when all three appeared. Otherwise
 * it calls a cached synthetic constructor so the class's own defaults fill the gaps. toJson writes
 * all nine keys in a fixed order. The options order, the mask bits and the reflected parameter
 * list must stay aligned with the class constructor.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress(
    "DEPRECATION",
    "RedundantVisibilityModifier",
    "unused",
)
/**
 * Reads and writes EvmeBexRequestV2. The first six fields are required and non-null; the
 * last three are optional and may be null.
 */
class EvmeBexRequestV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<EvmeBexRequestV2>() {
  /**
   * selectName returns the index of the matched name. Indexes 0 to 5 are the required fields and 6
   * to 8 the optional ones, and 6 to 8 are also the bit positions cleared in the mask. The last
   * key, noDestinationTagConsent, fills the property hasNoDestinationTagConsent.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "accountId",
      "fiatAmount",
      "cryptoCurrency",
      "cryptoAddress",
      "isCryptoAddressOwnedByUser",
      "network",
      "custodianId",
      "destinationTag",
      "noDestinationTagConsent")

  /**
   * One non-null String adapter reads and writes accountId, cryptoCurrency, cryptoAddress and
   * network. The last argument only labels the lookup and is not a JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accountId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "fiatAmount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isCryptoAddressOwnedByUser")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "custodianId")

  /**
   * Looked up with the boxed Boolean type because this property may hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType, emptySet(), "hasNoDestinationTagConsent")

  @Volatile
  private var constructorRef: Constructor<EvmeBexRequestV2>? = null

  /**
   * Expects the reader to be positioned at a JSON object. A required key given as JSON null fails
   * at once. A required key that never appears fails only after endObject, and the checks run in
   * constructor-parameter order, so an empty object reports accountId. A repeated key keeps its
   * last value.
   */
  override fun fromJson(reader: JsonReader): EvmeBexRequestV2 {
    var accountId: String? = null
    var fiatAmount: BigDecimal? = null
    var cryptoCurrency: String? = null
    var cryptoAddress: String? = null
    var isCryptoAddressOwnedByUser: Boolean? = null
    var network: String? = null
    var custodianId: String? = null
    var destinationTag: String? = null
    var hasNoDestinationTagConsent: Boolean? = null
    // Bits of the optional parameters that were read are cleared
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountId",
            "accountId", reader)
        1 -> fiatAmount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("fiatAmount",
            "fiatAmount", reader)
        2 -> cryptoCurrency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "cryptoCurrency", "cryptoCurrency", reader)
        3 -> cryptoAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cryptoAddress",
            "cryptoAddress", reader)
        4 -> isCryptoAddressOwnedByUser = booleanAdapter.fromJson(reader)
            ?: throw unexpectedNull("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser",
            reader)
        5 -> network = stringAdapter.fromJson(reader) ?: throw unexpectedNull("network", "network",
            reader)
        6 -> {
          custodianId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is an explicit JSON null, so that null replaces
          // the class default instead of falling back to it.
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          destinationTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          hasNoDestinationTagConsent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well, however deeply nested, leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -449 is -1 with bits 6, 7 and 8 cleared (64 + 128 + 256 = 448), which happens only when all
    // three optional keys appeared. If only custodianId appeared, the mask is -65, bits 7 and 8
    // stay set, and the fallback below runs.
    if (mask0 == -449) {
      // All optional parameters were read, so the primary constructor can be called directly
      return EvmeBexRequestV2(
          accountId = accountId ?: throw missingProperty("accountId", "accountId", reader),
          fiatAmount = fiatAmount ?: throw missingProperty("fiatAmount", "fiatAmount", reader),
          cryptoCurrency = cryptoCurrency ?: throw missingProperty("cryptoCurrency", "cryptoCurrency",
              reader),
          cryptoAddress = cryptoAddress ?: throw missingProperty("cryptoAddress", "cryptoAddress",
              reader),
          isCryptoAddressOwnedByUser = isCryptoAddressOwnedByUser ?: throw
              missingProperty("isCryptoAddressOwnedByUser", "isCryptoAddressOwnedByUser", reader),
          network = network ?: throw missingProperty("network", "network", reader),
          custodianId = custodianId,
          destinationTag = destinationTag,
          hasNoDestinationTagConsent = hasNoDestinationTagConsent
      )
    }
    // Missing optional parameters take their defaults through the synthetic constructor
    val localConstructor: Constructor<EvmeBexRequestV2> = this.constructorRef
        ?: EvmeBexRequestV2::class.java.getDeclaredConstructor(
            String::class.java,
            BigDecimal::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Arguments are the nine properties in order, then the mask, then null for the marker
    // parameter. Set bits in the mask tell Kotlin's default-argument constructor which optional
    // parameters take their declared defaults. With a mask of -65, the read custodianId is kept
    // while destinationTag and hasNoDestinationTagConsent get their defaults. The reflected types
    // above must match this list, using a primitive boolean for the required flag and a boxed
    // Boolean for the optional one.
    return localConstructor.newInstance(
        accountId ?: throw missingProperty("accountId", "accountId", reader),
        fiatAmount ?: throw missingProperty("fiatAmount", "fiatAmount", reader),
        cryptoCurrency ?: throw missingProperty("cryptoCurrency", "cryptoCurrency", reader),
        cryptoAddress ?: throw missingProperty("cryptoAddress", "cryptoAddress", reader),
        isCryptoAddressOwnedByUser ?: throw missingProperty("isCryptoAddressOwnedByUser",
            "isCryptoAddressOwnedByUser", reader),
        network ?: throw missingProperty("network", "network", reader),
        custodianId,
        destinationTag,
        hasNoDestinationTagConsent,
        mask0,
        null
    )
  }

  /**
   * Writes the six required keys, then the three optional ones. Null optional values go through
   * the nullable adapters, and whether their names stay in the output follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: EvmeBexRequestV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    stringAdapter.toJson(writer, value.accountId)
    writer.name("fiatAmount")
    bigDecimalAdapter.toJson(writer, value.fiatAmount)
    writer.name("cryptoCurrency")
    stringAdapter.toJson(writer, value.cryptoCurrency)
    writer.name("cryptoAddress")
    stringAdapter.toJson(writer, value.cryptoAddress)
    writer.name("isCryptoAddressOwnedByUser")
    booleanAdapter.toJson(writer, value.isCryptoAddressOwnedByUser)
    writer.name("network")
    stringAdapter.toJson(writer, value.network)
    writer.name("custodianId")
    nullableStringAdapter.toJson(writer, value.custodianId)
    writer.name("destinationTag")
    nullableStringAdapter.toJson(writer, value.destinationTag)
    // Uses the same key as index 8 of options, so a written object reads back into the same
    // property.
    writer.name("noDestinationTagConsent")
    nullableBooleanAdapter.toJson(writer, value.hasNoDestinationTagConsent)
    writer.endObject()
  }

  /**
   * Capacity 45 is exactly the length of the built text: 21 characters of prefix, 23 of name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CryptoWithdrawRequestV2").append(')')
    }
}
