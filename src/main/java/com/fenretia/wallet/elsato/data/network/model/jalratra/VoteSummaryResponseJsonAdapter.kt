/*
 * Converts between JSON objects and VoteSummaryResponse with Moshi, reading the keys imgUrl,
 * tierName, voteGuessText and voteStatistics and writing them back in that order. The constructor
 * resolves one delegate adapter per value type from the given Moshi instance, and fromJson and
 * toJson pass each key through the matching delegate. No key is required: fromJson passes null for
 * any key that never appears, and it skips unknown keys.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoteSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteSummaryResponse>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched name, from 0 for imgUrl to 3 for voteStatistics.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imgUrl", "tierName", "voteGuessText",
        "voteStatistics")
    private val imageResponseAdapter: JsonAdapter<ImageResponse>
    private val stringAdapter: JsonAdapter<String>
    private val voteStatisticsResponseAdapter: JsonAdapter<VoteStatisticsResponse>

    init {
        val emptySet = emptySet<Annotation>()
        imageResponseAdapter = moshi.adapter(ImageResponse::class.java, emptySet, "imgUrl")
        // One String adapter serves both tierName and voteGuessText, and the last argument only
        // labels the lookup.
        stringAdapter = moshi.adapter(String::class.java, emptySet, "tierName")
        voteStatisticsResponseAdapter =
            moshi.adapter(VoteStatisticsResponse::class.java, emptySet, "details")
    }

    override fun fromJson(reader: JsonReader): VoteSummaryResponse {
        reader.beginObject()
        var imgUrl: ImageResponse? = null
        var tierName: String? = null
        var voteGuessText: String? = null
        var details: VoteStatisticsResponse? = null
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imgUrl = imageResponseAdapter.fromJson(reader)
                1 -> tierName = stringAdapter.fromJson(reader)
                2 -> voteGuessText = stringAdapter.fromJson(reader)
                // The JSON key voteStatistics fills the details argument.
                3 -> details = voteStatisticsResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VoteSummaryResponse(imgUrl, tierName, voteGuessText, details)
    }

    override fun toJson(writer: JsonWriter, value_: VoteSummaryResponse?) {
        // A null value is refused here, and wrapping this adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imgUrl")
        imageResponseAdapter.toJson(writer, value_.imgUrl)
        writer.name("tierName")
        stringAdapter.toJson(writer, value_.tierName)
        writer.name("voteGuessText")
        stringAdapter.toJson(writer, value_.voteGuessText)
        writer.name("voteStatistics")
        // details goes out under the JSON key voteStatistics, mirroring fromJson.
        voteStatisticsResponseAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the label: 21 characters for the prefix, 19 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("VoteSummaryResponse")
        append(')')
    }
}
