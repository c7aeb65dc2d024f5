/*
 * Converts VoteStatisticsResponse to and from a JSON object with the keys "correctVotes",
 * "totalVotes" and "guessScore". fromJson reads the two counts through a nullable-string adapter
 * and guessScore through a nullable-int adapter, leaving any key not present as null. toJson
 * writes all three keys in that same order.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter Moshi's code generation makes for [VoteStatisticsResponse]: every key optional. */
class VoteStatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteStatisticsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("correctVotes", "totalVotes", "guessScore")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "correctVotes")
    /**
     * javaObjectType selects the boxed Integer, so JSON null gives a null guessScore instead of
     * failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "guessScore")

    override fun fromJson(reader: JsonReader): VoteStatisticsResponse {
        var correctVotes: String? = null
        var totalVotes: String? = null
        var guessScore: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextString also accepts a JSON number, so a count sent as 12 is kept as the
                // string "12".
                0 -> correctVotes = nullableStringAdapter.fromJson(reader)
                1 -> totalVotes = nullableStringAdapter.fromJson(reader)
                // A fractional value such as 2.5 is rejected here rather than truncated.
                2 -> guessScore = nullableIntAdapter.fromJson(reader)
                else -> {
                    // Unknown keys, for example a "rank" field, are dropped with their values, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoteStatisticsResponse(correctVotes = correctVotes, totalVotes = totalVotes, guessScore = guessScore)
    }

    override fun toJson(writer: JsonWriter, value_: VoteStatisticsResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("correctVotes")
        nullableStringAdapter.toJson(writer, value_.correctVotes)
        writer.name("totalVotes")
        nullableStringAdapter.toJson(writer, value_.totalVotes)
        writer.name("guessScore")
        nullableIntAdapter.toJson(writer, value_.guessScore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoteStatisticsResponse)"
}
