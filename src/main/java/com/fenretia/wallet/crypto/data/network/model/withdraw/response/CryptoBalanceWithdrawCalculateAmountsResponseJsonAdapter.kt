/*
 * Converts between JSON objects and CryptoBalanceWithdrawCalculateAmountsResponse values with
 * Moshi. fromJson reads the object's keys once, matches each against the options table by index,
 * and hands the nested values to adapters that the constructor takes from the Moshi instance. It
 * keeps each result in a nullable local until endObject, then builds the response and throws if
 * any of the four keys never appeared. toJson writes the same four keys in a fixed order through
 * the same adapters, and a single Int adapter serves both precision fields.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CryptoBalanceWithdrawCalculateAmountsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<CryptoBalanceWithdrawCalculateAmountsResponse>() {
  /**
   * selectName returns the position of a name in this list, so the when branches 0 to 3 in
   * fromJson depend on this exact order; a new field must be appended here and given its own
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receivedAmount", "feeDetails",
      "cryptoCurrencyPrecision", "fiatPrecision")

  private val evmeBexReceivedAmountAdapter:
      JsonAdapter<EvmeBexReceivedAmount> = moshi.adapter(EvmeBexReceivedAmount::class.java,
      emptySet(), "receivedAmount")

  private val evmeBexFeeDetailsAdapter: JsonAdapter<EvmeBexFeeDetails> =
      moshi.adapter(EvmeBexFeeDetails::class.java, emptySet(), "feeDetails")

  /**
   * Both cryptoCurrencyPrecision and fiatPrecision go through this adapter; the
   * "cryptoCurrencyPrecision" label only names the property in errors raised while the adapter is
   * being looked up.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "cryptoCurrencyPrecision")

  public override fun fromJson(reader: JsonReader):
      CryptoBalanceWithdrawCalculateAmountsResponse {
    // A null here means the key has not been seen yet, which is how the checks after endObject
    // detect a missing property.
    var receivedAmount: EvmeBexReceivedAmount? = null
    var feeDetails: EvmeBexFeeDetails? = null
    var cryptoCurrencyPrecision: Int? = null
    var fiatPrecision: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull; a missing key is caught later
        // by missingProperty, so {"receivedAmount":null} and {} fail with different errors.
        0 -> receivedAmount = evmeBexReceivedAmountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("receivedAmount", "receivedAmount", reader)
        1 -> feeDetails = evmeBexFeeDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("feeDetails", "feeDetails", reader)
        // If a key appears twice, the later value overwrites the earlier one.
        2 -> cryptoCurrencyPrecision = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader)
        3 -> fiatPrecision = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fiatPrecision", "fiatPrecision", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName does not consume a name it cannot match;
          // skipValue then discards the value, so extra fields do not stop the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing the error names
    // receivedAmount first.
    return CryptoBalanceWithdrawCalculateAmountsResponse(
        receivedAmount = receivedAmount ?: throw Util.missingProperty("receivedAmount", "receivedAmount", reader),
        feeDetails = feeDetails ?: throw Util.missingProperty("feeDetails", "feeDetails", reader),
        cryptoCurrencyPrecision = cryptoCurrencyPrecision ?: throw Util.missingProperty("cryptoCurrencyPrecision", "cryptoCurrencyPrecision", reader),
        fiatPrecision = fiatPrecision ?: throw Util.missingProperty("fiatPrecision", "fiatPrecision", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoBalanceWithdrawCalculateAmountsResponse?) {
    // Passing null is rejected; callers that need null written must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receivedAmount")
    evmeBexReceivedAmountAdapter.toJson(writer, value_.receivedAmount)
    writer.name("feeDetails")
    evmeBexFeeDetailsAdapter.toJson(writer, value_.feeDetails)
    writer.name("cryptoCurrencyPrecision")
    intAdapter.toJson(writer, value_.cryptoCurrencyPrecision)
    writer.name("fiatPrecision")
    intAdapter.toJson(writer, value_.fiatPrecision)
    writer.endObject()
  }

  /**
   * The capacity is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 45
   * for the class name and 1 for ")", which gives 67.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("CryptoBalanceWithdrawCalculateAmountsResponse")
          .append(')') }
}
