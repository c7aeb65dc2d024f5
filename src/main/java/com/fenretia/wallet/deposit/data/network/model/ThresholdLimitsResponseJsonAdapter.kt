/*
 * Reads and writes ThresholdLimitsResponse as a JSON object with the keys minAmount, maxAmount and
 * currencyId. fromJson collects each known key into a local and skips any other key. It then
 * builds the object through the primary constructor or, when maxAmount was absent, through a
 * reflectively found constructor cached in constructorRef. minAmount and currencyId must be
 * present and non-null, while maxAmount may be null or missing.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress(
    "UnnecessaryAbstractClass",
    "DoubleMutabilityForCollection",
    "RedundantVisibilityModifier",
    "EqualsOrHashCode",
    "LongParameterList",
    "LongMethod",
)
public class ThresholdLimitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ThresholdLimitsResponse>() {
  /**
   * The key order fixes the indexes selectName returns: 0 for minAmount, 1 for maxAmount, 2 for
   * currencyId, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "maxAmount", "currencyId")

  /**
   * Both BigDecimal adapters come from the same Moshi lookup and differ only in the nullability
   * this class expects of them.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "minAmount")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyId")

  /**
   * Holds the reflective constructor lookup so it runs once; if two threads race, the lookup is
   * only repeated.
   */
  @Volatile
  private var constructorRef: Constructor<ThresholdLimitsResponse>? = null

  override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("ThresholdLimitsResponse").append(')').toString()

  public override fun fromJson(reader: JsonReader): ThresholdLimitsResponse {
    var minAmount0: BigDecimal? = null
    var maxAmount1: BigDecimal? = null
    var currencyId2: String? = null
    // All bits start set, and only bit 0x2 (maxAmount) is ever cleared, so a body containing
    // maxAmount turns -1 into -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for minAmount fails here at once, while a missing key fails only
        // after the whole object is read.
        0 -> minAmount0 = bigDecimalAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("minAmount", "minAmount", reader)
        1 -> {
          maxAmount1 = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> currencyId2 = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currencyId", "currencyId", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // Example: {"minAmount":1,"currencyId":"EUR"} leaves mask0 at -1 and takes the reflective
    // path, so maxAmount gets its default; adding "maxAmount":null gives -3 and passes null
    // directly.
    if (mask0 == -3) {
      // Every property with a default was present, so the primary constructor is used directly
      return ThresholdLimitsResponse(
          minAmount = minAmount0 ?: throw Util.missingProperty("minAmount", "minAmount", reader),
          maxAmount = maxAmount1,
          currencyId = currencyId2 ?: throw Util.missingProperty("currencyId", "currencyId", reader)
      )
    }
    // Absent properties take their defaults through the synthetic constructor
    val localConstructor: Constructor<ThresholdLimitsResponse> = this.constructorRef
        ?: ThresholdLimitsResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
            BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask marks which arguments take their defaults; the final null fills the Util.DEFAULT_CONSTRUCTOR_MARKER
    // parameter.
    return localConstructor.newInstance(
        minAmount0 ?: throw Util.missingProperty("minAmount", "minAmount", reader),
        maxAmount1,
        currencyId2 ?: throw Util.missingProperty("currencyId", "currencyId", reader),
        mask0,
        null
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: ThresholdLimitsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minAmount")
    bigDecimalAdapter.toJson(writer, value_.minAmount)
    writer.name("maxAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.maxAmount)
    writer.name("currencyId")
    stringAdapter.toJson(writer, value_.currencyId)
    writer.endObject()
  }
}
