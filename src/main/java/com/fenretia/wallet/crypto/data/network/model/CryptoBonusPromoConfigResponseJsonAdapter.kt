/*
 * Converts CryptoBonusPromoConfigResponse to and from JSON, mapping the keys capAmount,
 * capCurrency, grantAmount and grantCurrency onto differently named properties. fromJson streams
 * the object into four nullable locals and builds the response only once all four are set, so
 * every key is required and none may be null. toJson writes the same four keys in a fixed order,
 * delegating values to adapters fetched once in the constructor.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CryptoBonusPromoConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CryptoBonusPromoConfigResponse>() {
  /**
   * Key order here fixes the indexes 0 to 3 that selectName returns and that the when branches in
   * fromJson match on, so reordering one without the other misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("capAmount", "capCurrency",
      "grantAmount", "grantCurrency")

  /**
   * Looked up at construction, so building this adapter fails if the Moshi instance cannot supply
   * a BigDecimal adapter; the name argument labels lookup errors.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "profitCapAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profitCapCurrencyId")

  public override fun fromJson(reader: JsonReader): CryptoBonusPromoConfigResponse {
    var profitCapAmount: BigDecimal? = null
    var profitCapCurrencyId: String? = null
    var grantAmount: BigDecimal? = null
    var grantCurrencyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once,
      // naming both the property and its JSON key.
      when (reader.selectName(options)) {
        0 -> profitCapAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profitCapAmount", "capAmount", reader)
        1 -> profitCapCurrencyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profitCapCurrencyId", "capCurrency", reader)
        2 -> grantAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantAmount",
            "grantAmount", reader)
        3 -> grantCurrencyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "grantCurrencyId", "grantCurrency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which throws here as a missing property
    // only after the whole object has been consumed.
    return CryptoBonusPromoConfigResponse(
        profitCapAmount = profitCapAmount ?: throw Util.missingProperty("profitCapAmount", "capAmount",
            reader),
        profitCapCurrencyId = profitCapCurrencyId ?: throw Util.missingProperty("profitCapCurrencyId",
            "capCurrency", reader),
        grantAmount = grantAmount ?: throw Util.missingProperty("grantAmount", "grantAmount", reader),
        grantCurrencyId = grantCurrencyId ?: throw Util.missingProperty("grantCurrencyId",
            "grantCurrency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoBonusPromoConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capAmount")
    bigDecimalAdapter.toJson(writer, value_.profitCapAmount)
    writer.name("capCurrency")
    stringAdapter.toJson(writer, value_.profitCapCurrencyId)
    writer.name("grantAmount")
    bigDecimalAdapter.toJson(writer, value_.grantAmount)
    writer.name("grantCurrency")
    stringAdapter.toJson(writer, value_.grantCurrencyId)
    writer.endObject()
  }

  /**
   * Capacity 52 is 21 prefix characters, 30 for the class name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CryptoBonusPromoConfigResponse").append(')') }
}
