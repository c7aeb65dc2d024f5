/*
 * Converts PaymentInstrumentResponse to and from a JSON object with Moshi. The constructor gets
 * one delegate adapter for each value type from the given Moshi instance. fromJson matches keys
 * through the options table and keeps each value in a nullable local. It builds the response only
 * after the object closes, so key order in the input does not matter. toJson writes all eleven
 * keys in a fixed order. A required key fails with a JsonDataException if its value is null or if
 * it never appears.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentInstrumentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentInstrumentResponse>() {
  /**
   * The order of keys here sets the index that selectName returns: 0 is "id" and 10 is
   * "paymentAmountInInstrumentCurrency". The when branches in fromJson depend on these positions,
   * so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "availableBalance", "balanceCurrency", "paymentCurrency", "insufficientBalance",
      "insufficientDueToSegregation", "totalBalanceAmount", "totalIneligibleBalance",
      "ineligibleBalances", "fxRate", "paymentAmountInInstrumentCurrency")

  /**
   * The last argument names the property in Moshi's error messages. It has no effect on which
   * adapter is returned.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  /**
   * This one String adapter serves availableBalance, balanceCurrency, paymentCurrency and
   * totalBalanceAmount, even though its label names only the first.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "availableBalance")

  /**
   * Both insufficient flags share this primitive boolean adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "insufficientBalance")

  private val totalIneligibleBalanceResponseAdapter:
      JsonAdapter<TotalIneligibleBalanceResponse> = moshi.adapter(TotalIneligibleBalanceResponse::class.java,
      emptySet(), "totalIneligibleBalance")

  /**
   * Types.newParameterizedType builds List<IneligibleBalanceResponse>, so Moshi returns a list
   * adapter that decodes each element with the IneligibleBalanceResponse adapter.
   */
  private val ineligibleBalancesAdapter:
      JsonAdapter<List<IneligibleBalanceResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      IneligibleBalanceResponse::class.java), emptySet(), "ineligibleBalances")

  /**
   * Moshi has no built-in BigDecimal adapter, so this lookup only succeeds if one is registered on
   * the Moshi instance passed in.
   */
  private val fxRateAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "fxRate")

  private val paymentAmountInInstrumentCurrencyAdapter:
      JsonAdapter<CurrencyAmountResponse> = moshi.adapter(CurrencyAmountResponse::class.java, emptySet(),
      "paymentAmountInInstrumentCurrency")

  override fun fromJson(reader: JsonReader): PaymentInstrumentResponse {
    // Every local starts as null, so a null after the loop means the key never appeared. For the
    // three optional fields, a missing key and an explicit JSON null both end up as null.
    var id: Long? = null
    var availableBalance: String? = null
    var balanceCurrency: String? = null
    var paymentCurrency: String? = null
    var insufficientBalance: Boolean? = null
    var insufficientDueToSegregation: Boolean? = null
    var totalBalanceAmount: String? = null
    var totalIneligibleBalance: TotalIneligibleBalanceResponse? = null
    var ineligibleBalances: List<IneligibleBalanceResponse>? = null
    var fxRate: BigDecimal? = null
    var paymentAmountInInstrumentCurrency: CurrencyAmountResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1, and indices 0 to 10 map to the branches below.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed. Extra fields from the server are therefore ignored instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null on a required key throws at once. A repeated key is not rejected: the last
        // value read wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> availableBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "availableBalance", "availableBalance", reader)
        2 -> balanceCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "balanceCurrency", "balanceCurrency", reader)
        3 -> paymentCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentCurrency", "paymentCurrency", reader)
        4 -> insufficientBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "insufficientBalance", "insufficientBalance", reader)
        5 -> insufficientDueToSegregation = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("insufficientDueToSegregation",
        "insufficientDueToSegregation", reader)
        6 -> totalBalanceAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "totalBalanceAmount", "totalBalanceAmount", reader)
        7 -> totalIneligibleBalance = totalIneligibleBalanceResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalIneligibleBalance", "totalIneligibleBalance", reader)
        // The three optional branches have no null check, so an explicit null is stored as is.
        8 -> ineligibleBalances = ineligibleBalancesAdapter.fromJson(reader)
        9 -> fxRate = fxRateAdapter.fromJson(reader)
        10 -> paymentAmountInInstrumentCurrency =
            paymentAmountInInstrumentCurrencyAdapter.fromJson(reader)
      }
    }
    // The closing brace must be consumed before returning, so that an enclosing parser, such as a
    // list adapter, resumes after this object.
    reader.endObject()
    // The checks run in argument order, so the first required key that is missing is the one
    // reported. For example, {"id":5} alone fails on availableBalance.
    return PaymentInstrumentResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        availableBalance = availableBalance ?: throw Util.missingProperty("availableBalance",
        "availableBalance", reader),
        balanceCurrency = balanceCurrency ?: throw Util.missingProperty("balanceCurrency",
        "balanceCurrency", reader),
        paymentCurrency = paymentCurrency ?: throw Util.missingProperty("paymentCurrency",
        "paymentCurrency", reader),
        insufficientBalance = insufficientBalance ?: throw Util.missingProperty("insufficientBalance",
        "insufficientBalance", reader),
        insufficientDueToSegregation = insufficientDueToSegregation ?: throw Util.missingProperty(
            "insufficientDueToSegregation", "insufficientDueToSegregation", reader),
        totalBalanceAmount = totalBalanceAmount ?: throw Util.missingProperty("totalBalanceAmount",
        "totalBalanceAmount", reader),
        totalIneligibleBalance = totalIneligibleBalance ?: throw Util.missingProperty(
            "totalIneligibleBalance", "totalIneligibleBalance", reader),
        ineligibleBalances = ineligibleBalances,
        fxRate = fxRate,
        paymentAmountInInstrumentCurrency = paymentAmountInInstrumentCurrency
    )
  }

  /**
   * A null top-level value is rejected here, and nullSafe() is the way to accept it.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentInstrumentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("availableBalance")
    stringAdapter.toJson(writer, value_.availableBalance)
    writer.name("balanceCurrency")
    stringAdapter.toJson(writer, value_.balanceCurrency)
    writer.name("paymentCurrency")
    stringAdapter.toJson(writer, value_.paymentCurrency)
    writer.name("insufficientBalance")
    booleanAdapter.toJson(writer, value_.insufficientBalance)
    writer.name("insufficientDueToSegregation")
    booleanAdapter.toJson(writer, value_.insufficientDueToSegregation)
    writer.name("totalBalanceAmount")
    stringAdapter.toJson(writer, value_.totalBalanceAmount)
    writer.name("totalIneligibleBalance")
    totalIneligibleBalanceResponseAdapter.toJson(writer, value_.totalIneligibleBalance)
    // The optional properties are passed to their delegates even when null, and each delegate
    // decides how a null is written.
    writer.name("ineligibleBalances")
    ineligibleBalancesAdapter.toJson(writer, value_.ineligibleBalances)
    writer.name("fxRate")
    fxRateAdapter.toJson(writer, value_.fxRate)
    writer.name("paymentAmountInInstrumentCurrency")
    paymentAmountInInstrumentCurrencyAdapter.toJson(writer, value_.paymentAmountInInstrumentCurrency)
    writer.endObject()
  }

  /**
   * The capacity of 47 equals the label's length: 21 characters of prefix, 25 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaymentInstrumentResponse").append(')')
    }
}
