/*
 * Converts between JSON objects and CryptoBalanceWithdrawPreviewResponse with Moshi, handing each
 * field to an adapter taken from the shared Moshi instance at construction. fromJson reads keys in
 * any order into local nullable holders, rejects explicit nulls for every non-null field, and uses
 * a bit mask to record whether destinationTag was present. If it was, the primary constructor is
 * called directly. Otherwise a Kotlin defaults constructor is found by reflection, cached and
 * invoked with the mask, so that parameter gets its declared default. toJson writes all ten
 * properties in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CryptoBalanceWithdrawPreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoBalanceWithdrawPreviewResponse>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 is totalSpend and 9 is
   * noDestinationTagConsent, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalSpend", "receivedAmount", "feeDetails",
      "arrivalTime", "cryptoAddress", "network", "fiatPrecision", "cryptoCurrencyPrecision",
      "destinationTag", "noDestinationTagConsent")

  private val evmeBexTotalAmountAdapter: JsonAdapter<EvmeBexTotalAmount> =
      moshi.adapter(EvmeBexTotalAmount::class.java, emptySet(), "totalSpend")

  private val evmeBexReceivedAmountAdapter:
      JsonAdapter<EvmeBexReceivedAmount> =
      moshi.adapter(EvmeBexReceivedAmount::class.java, emptySet(), "receivedAmount")

  private val evmeBexFeeDetailsAdapter: JsonAdapter<EvmeBexFeeDetails> =
      moshi.adapter(EvmeBexFeeDetails::class.java, emptySet(), "feeDetails")

  private val arrivalTimeAdapter: JsonAdapter<ArrivalTime> =
      moshi.adapter(ArrivalTime::class.java, emptySet(), "arrivalTime")

  /**
   * cryptoAddress and network share this adapter, just as intAdapter serves both precision fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cryptoAddress")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "fiatPrecision")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "destinationTag")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "noDestinationTagConsent")

  /**
   * The reflective constructor lookup is cached here after its first use. Volatile makes the
   * stored reference visible to other threads. Concurrent first calls may each run the lookup and
   * store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CryptoBalanceWithdrawPreviewResponse>? = null

  override fun fromJson(reader: JsonReader): CryptoBalanceWithdrawPreviewResponse {
    var totalSpend: EvmeBexTotalAmount? = null
    var receivedAmount: EvmeBexReceivedAmount? = null
    var feeDetails: EvmeBexFeeDetails? = null
    var arrivalTime: ArrivalTime? = null
    var cryptoAddress: String? = null
    var network: String? = null
    var fiatPrecision: Int? = null
    var cryptoCurrencyPrecision: Int? = null
    var destinationTag: String? = null
    var noDestinationTagConsent: Boolean? = null
    reader.beginObject()
    // All bits set means every defaultable parameter is still unset. Bit 8 (0x100) stands for
    // destinationTag, the ninth constructor parameter.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key overwrites the earlier value. An explicit JSON null for any non-null
        // field throws at once instead of waiting for the missing-property check.
        0 -> {
          totalSpend =
              evmeBexTotalAmountAdapter.fromJson(reader)
                  ?: throw unexpectedNull("totalSpend", "totalSpend", reader)
        }
        1 -> {
          receivedAmount =
              evmeBexReceivedAmountAdapter.fromJson(reader)
                  ?: throw unexpectedNull("receivedAmount", "receivedAmount", reader)
        }
        2 -> {
          feeDetails =
              evmeBexFeeDetailsAdapter.fromJson(reader)
                  ?: throw unexpectedNull("feeDetails", "feeDetails", reader)
        }
        3 -> {
          arrivalTime = arrivalTimeAdapter.fromJson(reader)
              ?: throw unexpectedNull("arrivalTime", "arrivalTime", reader)
        }
        4 -> {
          cryptoAddress = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("cryptoAddress", "cryptoAddress", reader)
        }
        5 -> {
          network = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("network", "network", reader)
        }
        6 -> {
          fiatPrecision = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("fiatPrecision", "fiatPrecision", reader)
        }
        7 -> {
          cryptoCurrencyPrecision = intAdapter.fromJson(reader)
              ?: throw unexpectedNull("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader)
        }
        8 -> {
          // Its result is not null-checked, so an explicit null is kept as null and still counts
          // as present. Clearing bit 8 turns -1 into 0xFFFFFEFF, the value tested after the loop.
          destinationTag = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          noDestinationTagConsent = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("noDestinationTagConsent", "noDestinationTagConsent", reader)
        }
      }
    }
    reader.endObject()
    // Example: an object with "destinationTag": null ends with mask 0xFFFFFEFF and takes this
    // direct path with a null tag. An object with no destinationTag key leaves mask at -1 and
    // falls through to the reflective constructor. Missing required fields throw on either path.
    if(mask == 0xFFFFFEFF.toInt()) {
      return CryptoBalanceWithdrawPreviewResponse(
          totalSpend = totalSpend ?: throw missingProperty("totalSpend", "totalSpend", reader),
          receivedAmount = receivedAmount ?: throw missingProperty("receivedAmount",
              "receivedAmount", reader),
          feeDetails = feeDetails ?: throw missingProperty("feeDetails", "feeDetails", reader),
          arrivalTime = arrivalTime ?: throw missingProperty("arrivalTime", "arrivalTime", reader),
          cryptoAddress = cryptoAddress ?: throw missingProperty("cryptoAddress", "cryptoAddress", reader),
          network = network ?: throw missingProperty("network", "network", reader),
          fiatPrecision = fiatPrecision ?: throw missingProperty("fiatPrecision", "fiatPrecision", reader),
          cryptoCurrencyPrecision = cryptoCurrencyPrecision ?: throw missingProperty("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader),
          destinationTag = destinationTag,
          noDestinationTagConsent = noDestinationTagConsent ?: throw missingProperty("noDestinationTagConsent", "noDestinationTagConsent", reader)
      )
    }
    // The parameter types follow the Kotlin defaults constructor: the ten properties in
    // declaration order, then the Int mask and the default-constructor marker type.
    val localConstructorRef = this.constructorRef
        ?: CryptoBalanceWithdrawPreviewResponse::class.java.getDeclaredConstructor(
            EvmeBexTotalAmount::class.java, EvmeBexReceivedAmount::class.java,
            EvmeBexFeeDetails::class.java, ArrivalTime::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
        }
    // With mask -1, bit 8 is set, so the constructor ignores the null passed for destinationTag
    // and applies its declared default. The trailing null fills the marker slot.
    return localConstructorRef.newInstance(
        totalSpend ?: throw missingProperty("totalSpend", "totalSpend", reader),
        receivedAmount ?: throw missingProperty("receivedAmount", "receivedAmount", reader),
        feeDetails ?: throw missingProperty("feeDetails", "feeDetails", reader),
        arrivalTime ?: throw missingProperty("arrivalTime", "arrivalTime", reader),
        cryptoAddress ?: throw missingProperty("cryptoAddress", "cryptoAddress", reader),
        network ?: throw missingProperty("network", "network", reader),
        fiatPrecision ?: throw missingProperty("fiatPrecision", "fiatPrecision", reader),
        cryptoCurrencyPrecision ?: throw missingProperty("cryptoCurrencyPrecision",
            "cryptoCurrencyPrecision", reader),
        destinationTag,
        noDestinationTagConsent ?: throw missingProperty("noDestinationTagConsent",
            "noDestinationTagConsent", reader), mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CryptoBalanceWithdrawPreviewResponse?) {
    // This adapter is not null-safe, so a null value is rejected instead of being written as JSON
    // null.
    if(value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, including destinationTag when it is null, in the same order as the
    // options list.
    writer.name("totalSpend")
    evmeBexTotalAmountAdapter.toJson(writer, value.totalSpend)
    writer.name("receivedAmount")
    evmeBexReceivedAmountAdapter.toJson(writer, value.receivedAmount)
    writer.name("feeDetails")
    evmeBexFeeDetailsAdapter.toJson(writer, value.feeDetails)
    writer.name("arrivalTime")
    arrivalTimeAdapter.toJson(writer, value.arrivalTime)
    writer.name("cryptoAddress")
    stringAdapter.toJson(writer, value.cryptoAddress)
    writer.name("network")
    stringAdapter.toJson(writer, value.network)
    writer.name("fiatPrecision")
    intAdapter.toJson(writer, value.fiatPrecision)
    writer.name("cryptoCurrencyPrecision")
    intAdapter.toJson(writer, value.cryptoCurrencyPrecision)
    writer.name("destinationTag")
    nullableStringAdapter.toJson(writer, value.destinationTag)
    writer.name("noDestinationTagConsent")
    booleanAdapter.toJson(writer, value.noDestinationTagConsent)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawPreviewResponse").append(')')}
}
