/*
 * Reads and writes RewardsResponse as a JSON object with the keys "rewards", "totalPoints",
 * "incentiveState" and "additionalPoints". fromJson hands the rewards array to a list adapter
 * built from Moshi, which parses each element as a RewardResponse. A single BigDecimal adapter
 * serves both point fields. Seen keys are marked in a bit mask: with all four present the
 * constructor is called directly, otherwise a cached reflective constructor fills in defaults.
 * toJson writes the four keys in the same order and maps incentiveStatus back to "incentiveState".
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class RewardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsResponse>() {
  /**
   * Indexes are rewards 0, totalPoints 1, incentiveState 2, additionalPoints 3; the JSON name
   * incentiveState, not the property name, is what gets matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewards", "totalPoints",
      "incentiveState", "additionalPoints")

  /**
   * Built from a parameterized type so that each array element is parsed as a RewardResponse.
   */
  private val nullableListOfRewardResponseAdapter: JsonAdapter<List<RewardResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardResponse::class.java),
      emptySet(), "rewards")

  /**
   * Shared by totalPoints and additionalPoints.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalPoints")

  /**
   * Used for the incentiveState key, whose value is stored in incentiveStatus.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "incentiveStatus")

  @Volatile
  private var constructorRef: Constructor<RewardsResponse>? = null

  /**
   * 37 = 21 + 15 + 1, the exact text length.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RewardsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): RewardsResponse {
    var rewards: List<RewardResponse>? = null
    var totalPoints: BigDecimal? = null
    var incentiveStatus: String? = null
    var additionalPoints: BigDecimal? = null
    // Bits 0 to 3 stand for the four keys in index order; reading a key clears its bit, even when
    // the value is a JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rewards = nullableListOfRewardResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalPoints = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          incentiveStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionalPoints = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 (-16) means all four keys were seen. For example, a body with only rewards and
    // totalPoints clears bits 0 and 1 and leaves -4, so the defaults constructor runs with
    // incentiveStatus and additionalPoints set to null.
    if (mask0 == 0xfffffff0.toInt()) {
      return RewardsResponse(
        rewards = rewards,
        totalPoints = totalPoints,
        incentiveStatus = incentiveStatus,
        additionalPoints = additionalPoints
      )
    }
    // The parameter types must match the constructor exactly: the four field types, then the Int
    // mask, then the marker type; any mismatch throws NoSuchMethodException.
    val localConstructor = constructorRef ?:
        RewardsResponse::class.java.getDeclaredConstructor(List::class.java, BigDecimal::class.java,
        String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
      rewards,
      totalPoints,
      incentiveStatus,
      additionalPoints,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RewardsResponse?) {
    // A null value is rejected; writing null needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewards")
    nullableListOfRewardResponseAdapter.toJson(writer, value_.rewards)
    writer.name("totalPoints")
    nullableBigDecimalAdapter.toJson(writer, value_.totalPoints)
    // Written under the JSON name, so reading this output back restores incentiveStatus.
    writer.name("incentiveState")
    nullableStringAdapter.toJson(writer, value_.incentiveStatus)
    writer.name("additionalPoints")
    nullableBigDecimalAdapter.toJson(writer, value_.additionalPoints)
    writer.endObject()
  }
}
