/*
 * Converts a VoteResponse to and from a JSON object with the keys myVote, voteCount and
 * votePercent. Each value is handed to a boxed Boolean or Int adapter taken from the Moshi passed
 * in. Reading accepts the keys in any order and skips unknown keys, while writing emits all three
 * keys in a fixed order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.fenretia.wallet.elsato.data.network.model.dashboard.VoteResponse

@Suppress("unused")
class VoteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VoteResponse>() {
    /**
     * The index of each name is what selectName returns, so this order must match the when
     * branches in fromJson: 0 is myVote, 1 is voteCount and 2 is votePercent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("myVote", "voteCount", "votePercent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "myVote")

    /**
     * One adapter serves both voteCount and votePercent, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "voteCount")

    override fun fromJson(reader: JsonReader): VoteResponse {
        var myVote: Boolean? = null
        var voteCount: Int? = null
        var votePercent: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an absent key stays null. For
            // example, {"voteCount":3,"x":1,"voteCount":5} yields VoteResponse(null, 5, null).
            when (reader.selectName(options)) {
                0 -> myVote = nullableBooleanAdapter.fromJson(reader)
                1 -> voteCount = nullableIntAdapter.fromJson(reader)
                2 -> votePercent = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the name matched no option. Both the name and its value
                    // must be consumed so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoteResponse(myVote, voteCount, votePercent)
    }

    override fun toJson(writer: JsonWriter, response: VoteResponse?) {
        // A null VoteResponse is rejected here, so callers that need nulls must wrap this adapter
        // with nullSafe().
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("myVote"); nullableBooleanAdapter.toJson(writer, response.myVote)
        writer.name("voteCount"); nullableIntAdapter.toJson(writer, response.voteCount)
        writer.name("votePercent"); nullableIntAdapter.toJson(writer, response.votePercent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoteResponse)"
}
