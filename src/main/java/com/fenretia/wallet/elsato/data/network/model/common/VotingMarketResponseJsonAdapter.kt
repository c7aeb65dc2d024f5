/*
 * Converts VotingMarketResponse to and from JSON objects with the keys market, title and subtitle.
 * Reading stores each recognized value in a local, skips every other name, then builds the result.
 * Writing emits the three names in a fixed order. One nullable string adapter from the supplied
 * Moshi instance serves all three fields.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VotingMarketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotingMarketResponse>() {
    /**
     * Index order here fixes the branch numbers in fromJson: 0 is market, 1 is title, 2 is
     * subtitle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "market",
            "title",
            "subtitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "market")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("VotingMarketResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VotingMarketResponse {
        var market: String? = null
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key leaves its field null. A repeated key overwrites the earlier
                // value, so {"market":"a","market":"b"} gives "b".
                0 -> market = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread; skipValue consumes it,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VotingMarketResponse(
                market = market,
                title = title,
                subtitle = subtitle
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VotingMarketResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("market")
        nullableStringAdapter.toJson(writer, value.market)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
