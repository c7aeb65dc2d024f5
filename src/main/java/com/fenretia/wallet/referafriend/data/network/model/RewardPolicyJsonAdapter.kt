/*
 * Reads and writes a RewardPolicy as a JSON object with the keys rewards and rules. Each list is
 * handled by its own list adapter, built once from the Moshi instance passed to the constructor.
 * fromJson reads the object's names, stores each matched value in a local variable, and builds the
 * RewardPolicy only after the object closes. toJson writes both names in a fixed order, rewards
 * first and then rules.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RewardPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardPolicy>() {

    /**
     * The order sets the indices that selectName returns in fromJson: "rewards" is 0 and "rules"
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rewards", "rules")

    private val nullableListOfRewardResponseAdapter: JsonAdapter<List<RewardResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RewardResponse::class.java
            ), emptySet(), "rewards"
        )

    private val nullableListOfRuleResponseAdapter: JsonAdapter<List<RuleResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RuleResponse::class.java
            ), emptySet(), "rules"
        )

    override fun fromJson(reader: JsonReader): RewardPolicy {
        // Both start as null, so a key missing from the input leaves its field null.
        var list: List<RewardResponse>? = null
        var list1: List<RuleResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for any name not in options; if a key appears twice, its later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    list = nullableListOfRewardResponseAdapter.fromJson(
                        reader
                    )
                1 ->
                    list1 = nullableListOfRuleResponseAdapter.fromJson(
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name moves the reader to the next name
                    // before hasNext runs again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RewardPolicy(
            rewards = list,
            rules = list1
        )
    }

    override fun toJson(writer: JsonWriter, value_: RewardPolicy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rewards")
        // The nullable rewards field is passed straight to the list adapter.
        nullableListOfRewardResponseAdapter.toJson(writer, value_.rewards)
        writer.name("rules")
        nullableListOfRuleResponseAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RewardPolicy"})"
}
