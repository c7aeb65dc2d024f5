/*
 * Reads and writes RewardResponse as a JSON object with the keys "name", "points" and
 * "prerequisite". fromJson sends each key to a per-type adapter obtained from Moshi, and the
 * nested prerequisite goes to whatever adapter Moshi returns for PrerequisiteResponse. It marks
 * the keys it has seen in a bit mask. Only when all three keys appear does it call the constructor
 * directly; otherwise a cached reflective constructor applies defaults for the rest. toJson emits
 * the keys in the same fixed order.
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class RewardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardResponse>() {
  /**
   * Index order is name 0, points 1, prerequisite 2; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "points", "prerequisite")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "points")

  /**
   * The nested object is parsed and written through this adapter, so the prerequisite follows that
   * adapter's own rules.
   */
  private val nullablePrerequisiteResponseAdapter: JsonAdapter<PrerequisiteResponse?> =
      moshi.adapter(PrerequisiteResponse::class.java, emptySet(), "prerequisite")

  @Volatile
  private var constructorRef: Constructor<RewardResponse>? = null

  /**
   * 36 is the exact text length: 21 + 14 + 1.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RewardResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): RewardResponse {
    var name: String? = null
    var points: BigDecimal? = null
    var prerequisite: PrerequisiteResponse? = null
    // Bits 0, 1 and 2 track name, points and prerequisite; each is cleared once its key is read,
    // null values included.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          points = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          prerequisite = nullablePrerequisiteResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits gives 0xfffffff8 (-8). For example, {"name":"A","points":10} clears
    // only bits 0 and 1, leaving -4, so the constructor below is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return RewardResponse(
        name = name,
        points = points,
        prerequisite = prerequisite
      )
    }
    // The mask tells the defaults constructor which fields to default, and the trailing null fills
    // the marker parameter.
    val localConstructor = constructorRef ?:
        RewardResponse::class.java.getDeclaredConstructor(String::class.java, BigDecimal::class.java,
        PrerequisiteResponse::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      name,
      points,
      prerequisite,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RewardResponse?) {
    // A null value is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, and whether null fields appear in the output depends on the writer's
    // serializeNulls setting.
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("points")
    nullableBigDecimalAdapter.toJson(writer, value_.points)
    writer.name("prerequisite")
    nullablePrerequisiteResponseAdapter.toJson(writer, value_.prerequisite)
    writer.endObject()
  }
}
