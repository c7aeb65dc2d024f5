/*
 * Converts VotingRequest to and from JSON with the required string keys fixtureUuid, market and
 * vote. fromJson reads names into nullable locals and fails at once on an explicit JSON null. It
 * skips unknown names, and after the object closes it fails if any key never appeared. toJson
 * writes the three keys in declaration order.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VotingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotingRequest>() {
    /**
     * Positions map to the branch numbers in fromJson: 0 is fixtureUuid, 1 is market, 2 is vote.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "fixtureUuid",
            "market",
            "vote")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "fixtureUuid")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("VotingRequest").append(')')
    }

    /**
     * Locals start null so that an absent key can be detected after the loop. They become non-null
     * only through the checked branches.
     */
    override fun fromJson(reader: JsonReader): VotingRequest {
        var fixtureUuid: String? = null
        var market: String? = null
        var vote: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fixtureUuid = stringAdapter.fromJson(reader)
                    // {"fixtureUuid":null} fails here with an unexpected-null error, while
                    // omitting the key fails later as a missing property.
                    if (fixtureUuid == null) {
                        throw Util.unexpectedNull("fixtureUuid",
                            "fixtureUuid", reader)
                    }
                }
                1 -> {
                    market = stringAdapter.fromJson(reader)
                    if (market == null) {
                        throw Util.unexpectedNull("market",
                            "market", reader)
                    }
                }
                2 -> {
                    vote = stringAdapter.fromJson(reader)
                    if (vote == null) {
                        throw Util.unexpectedNull("vote",
                            "vote", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property checks run in argument order, so an object lacking both market and vote
        // reports market.
        return VotingRequest(
                fixtureUuid = fixtureUuid ?: throw Util.missingProperty("fixtureUuid", "fixtureUuid",
            reader),
                market = market ?: throw Util.missingProperty("market", "market", reader),
                vote = vote ?: throw Util.missingProperty("vote", "vote", reader)
        )
    }

    /**
     * Null input throws; callers that need JSON null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: VotingRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fixtureUuid")
        stringAdapter.toJson(writer, value.fixtureUuid)
        writer.name("market")
        stringAdapter.toJson(writer, value.market)
        writer.name("vote")
        stringAdapter.toJson(writer, value.vote)
        writer.endObject()
    }
}
