/*
 * Moshi adapter for CreateCryptoSolsaTiaRequest, whose five properties are all required. fromJson
 * matches keys by index against the name table and decodes each value with the adapter for its
 * type, throwing if a value is JSON null. After the object ends, any property still unset throws
 * missingProperty, so unlike the Balance adapter there is no default path. Unknown keys are
 * skipped, and toJson writes the five keys in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CreateCryptoSolsaTiaRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateCryptoSolsaTiaRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is cryptoCurrency through 4
   * blockBalance.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cryptoCurrency", "funds",
      "periodType", "periodDay", "blockBalance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "cryptoCurrency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "funds")

  /**
   * The Int and Boolean adapters are looked up by their primitive Java types, matching the
   * non-null Int and Boolean properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "periodDay")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "blockBalance")

  override fun toString(): String {
    val sb = StringBuilder(55)
    sb.append("GeneratedJsonAdapter(").append("CreateCryptoSolsaTiaRequest").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): CreateCryptoSolsaTiaRequest {
    var cryptoCurrency: String? = null
    var funds: BigDecimal? = null
    var periodType: String? = null
    // Nullable locals start at null so that, after the loop, null means the key never appeared.
    var periodDay: Int? = null
    var blockBalance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> cryptoCurrency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cryptoCurrency", "cryptoCurrency", reader)
        1 -> funds = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("funds",
            "funds", reader)
        2 -> periodType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodType", "periodType", reader)
        3 -> periodDay = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodDay", "periodDay", reader)
        4 -> blockBalance = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blockBalance", "blockBalance", reader)
      }
    }
    reader.endObject()
    // Each required property is checked in turn, so the first missing one in this order is the one
    // reported; for example, a body lacking both funds and periodDay reports funds.
    return CreateCryptoSolsaTiaRequest(
        cryptoCurrency = cryptoCurrency ?: throw Util.missingProperty("cryptoCurrency",
            "cryptoCurrency", reader),
        funds = funds ?: throw Util.missingProperty("funds", "funds", reader),
        periodType = periodType ?: throw Util.missingProperty("periodType", "periodType",
            reader),
        periodDay = periodDay ?: throw Util.missingProperty("periodDay", "periodDay", reader),
        blockBalance = blockBalance ?: throw Util.missingProperty("blockBalance",
            "blockBalance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateCryptoSolsaTiaRequest?) {
    // Writing a null request throws; callers that need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cryptoCurrency")
    stringAdapter.toJson(writer, value.cryptoCurrency)
    writer.name("funds")
    bigDecimalAdapter.toJson(writer, value.funds)
    writer.name("periodType")
    stringAdapter.toJson(writer, value.periodType)
    writer.name("periodDay")
    intAdapter.toJson(writer, value.periodDay)
    writer.name("blockBalance")
    booleanAdapter.toJson(writer, value.blockBalance)
    writer.endObject()
  }
}
