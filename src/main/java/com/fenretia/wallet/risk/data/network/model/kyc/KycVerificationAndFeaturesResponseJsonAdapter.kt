/*
 * Reads and writes KycVerificationAndFeaturesResponse as a JSON object with five keys, using one
 * child adapter per value type from the Moshi instance, with used and limit sharing the BigDecimal
 * adapter. fromJson collects each recognised key into a local variable, skips unknown keys, and
 * after the object closes requires only state. toJson emits the keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import app.risk.status.VerificationStatus

class KycVerificationAndFeaturesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KycVerificationAndFeaturesResponse>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "used", "limit",
      "currency", "features")

  private val extendedVerificationStateEnumAdapter: JsonAdapter<VerificationStatus> =
      moshi.adapter(VerificationStatus::class.java, emptySet(), "state")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "used")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableListOfVerificationFeaturesAdapter:
      JsonAdapter<List<VerificationFeatures>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VerificationFeatures::class.java), emptySet(), "features")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("KycVerificationAndFeaturesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): KycVerificationAndFeaturesResponse {
    reader.beginObject()
    var state: VerificationStatus? = null
    var used: BigDecimal? = null
    var limit: BigDecimal? = null
    var currency: String? = null
    var features: List<VerificationFeatures>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              // A JSON null for state is rejected at once rather than stored, since the class
              // declares state non-nullable.
              state = extendedVerificationStateEnumAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("state", "state", reader)
        }

          // The nullable adapters accept JSON null, so a present null and an absent key both leave
          // the variable null.
          1 -> used = nullableBigDecimalAdapter.fromJson(reader)

          2 -> limit = nullableBigDecimalAdapter.fromJson(reader)

          3 -> currency = nullableStringAdapter.fromJson(reader)

          4 -> features = nullableListOfVerificationFeaturesAdapter.fromJson(reader)

          -1 -> {
              // Unrecognised keys are consumed name and value together, so the loop stays aligned
              // on the next key.
              reader.skipName()
              reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KycVerificationAndFeaturesResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        used = used,
        limit = limit,
        currency = currency,
        features = features
    )
  }

  override fun toJson(writer: JsonWriter, value_: KycVerificationAndFeaturesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list.
    writer.name("state")
    extendedVerificationStateEnumAdapter.toJson(writer, value_.state)
    writer.name("used")
    nullableBigDecimalAdapter.toJson(writer, value_.used)
    writer.name("limit")
    nullableBigDecimalAdapter.toJson(writer, value_.limit)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("features")
    nullableListOfVerificationFeaturesAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
