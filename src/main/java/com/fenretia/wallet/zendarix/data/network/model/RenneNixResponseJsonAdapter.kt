/*
 * Reads and writes RenneNixResponse as a JSON object through Moshi, delegating each field to an
 * adapter looked up from the Moshi instance once, at construction. fromJson gathers the three
 * fields into nullable locals while walking the object and checks the required ones only after
 * endObject. toJson writes all three keys in a fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class RenneNixResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RenneNixResponse>() {
  /**
   * The order of names here sets the branch numbers in fromJson: 0 is merchantId, 1 is name and 2
   * is currency, so reordering them means updating the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantId", "name", "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.javaObjectType, emptySet(),
      "merchantId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): RenneNixResponse {
    var merchantId: BigDecimal? = null
    var name: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; for example, {"merchantId":5,"extra":1}
      // sends extra to the skip branch.
      when (reader.selectName(options)) {
        // An explicit JSON null for merchantId throws right here, while a merchantId key that is
        // absent fails later, when the constructor is called.
        0 -> merchantId = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "merchantId", "merchantId", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currency", "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key simply overwrites the earlier value, and required keys are checked only
    // after the whole object has been consumed.
    return RenneNixResponse(
        merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId",
            reader),
        name = name,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RenneNixResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantId")
    bigDecimalAdapter.toJson(writer, value_.merchantId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RenneNixResponse").append(')')
    }
}
