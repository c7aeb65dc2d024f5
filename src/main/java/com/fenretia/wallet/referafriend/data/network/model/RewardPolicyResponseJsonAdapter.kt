/*
 * Converts the reward policy JSON object to and from RewardPolicyResponse, handing each list to an
 * element adapter built from a parameterized List type. Both fields are optional, so {} yields an
 * object whose two lists are null. Unknown keys are skipped.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RewardPolicyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardPolicyResponse>() {
  /**
   * Index 0 is "rewards" and index 1 is "rules", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rewards", "rules")

  private val nullableListOfRewardResponseAdapter: JsonAdapter<List<RewardResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardResponse::class.java),
          emptySet(), "rewards")

  private val nullableListOfRuleResponseAdapter: JsonAdapter<List<RuleResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RuleResponse::class.java),
          emptySet(), "rules")

  /**
   * The capacity of 42 is 21 prefix characters plus 20 for the class name plus the closing
   * bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RewardPolicyResponse").append(')')
   }

  /**
   * No field is required, so nothing is checked after endObject. A repeated key overwrites the
   * earlier list.
   */
  override fun fromJson(reader: JsonReader): RewardPolicyResponse {
    var rewards: List<RewardResponse>? = null
    var rules: List<RuleResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewards = nullableListOfRewardResponseAdapter.fromJson(reader)
        1 -> rules = nullableListOfRuleResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardPolicyResponse(
        rewards = rewards,
        rules = rules
    )
  }

  /**
   * Null lists are written as JSON null under their names, and a null value as a whole is refused.
   */
  override fun toJson(writer: JsonWriter, value: RewardPolicyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewards")
    nullableListOfRewardResponseAdapter.toJson(writer, value.rewards)
    writer.name("rules")
    nullableListOfRuleResponseAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
