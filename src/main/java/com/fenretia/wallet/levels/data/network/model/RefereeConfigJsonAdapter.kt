/*
 * Reads and writes RefereeConfig as JSON with Moshi. fromJson collects each known field into a
 * nullable local, matched by its position in options, and builds the object only after the closing
 * brace, so field order in the JSON does not matter. Unknown names are skipped. The child adapters
 * come from the Moshi instance passed to the constructor.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class RefereeConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefereeConfig>() {
  /**
   * Positions 0 to 3 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("rewardThreshold", "rewardAmount", "rewardCurrency", "enabled")

  /**
   * One BigDecimal adapter serves both amount fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "rewardThreshold")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "rewardCurrency")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): RefereeConfig {
    var rewardThreshold: BigDecimal? = null
    var rewardAmount: BigDecimal? = null
    var rewardCurrency: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either amount is rejected, while a missing amount later becomes
        // BigDecimal.ZERO.
        0 -> rewardThreshold = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rewardThreshold", "rewardThreshold", reader)
        1 -> rewardAmount = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rewardAmount", "rewardAmount", reader)
        2 -> rewardCurrency = nullableStringAdapter.fromJson(reader)
        // Both a null and an absent enabled fail, the null here and the absence when the object is
        // built.
        3 -> enabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only enabled true yields a zero threshold, a zero amount and
    // a null currency, while one without enabled throws a missing-property error.
    return RefereeConfig(
        rewardThreshold = rewardThreshold ?: BigDecimal.ZERO,
        rewardAmount = rewardAmount ?: BigDecimal.ZERO,
        rewardCurrency = rewardCurrency, 
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RefereeConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewardThreshold")
    bigDecimalAdapter.toJson(writer, value.rewardThreshold)
    writer.name("rewardAmount")
    bigDecimalAdapter.toJson(writer, value.rewardAmount)
    writer.name("rewardCurrency")
    nullableStringAdapter.toJson(writer, value.rewardCurrency)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RefereeConfig").append(')') }
}
