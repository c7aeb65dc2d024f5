/*
 * Converts a vote-options JSON object to and from VoteOptionsResponse. The nested matchInfo object
 * goes to MatchInfoResponse's adapter, and the categories array goes to a list adapter, both taken
 * from the same Moshi instance. All four keys are required and non-null, so a failure inside a
 * nested adapter, such as a missing fixtureUuid, stops the whole read. The JSON key
 * matchDetailsViewUrl maps to the matchViewUrl property.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VoteOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoteOptionsResponse>() {
    private val options = JsonReader.Options.of(
        "matchInfo",
        "matchDetailsViewUrl",
        "oddsViewUrl",
        "categories",
    )

    private val matchInfoResponseAdapter = moshi.adapter<MatchInfoResponse>(
        MatchInfoResponse::class.java,
        emptySet(),
        "matchInfo",
    )

    /**
     * Used for both URL fields, matchDetailsViewUrl and oddsViewUrl.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "matchViewUrl",
    )

    /**
     * Built for a parameterized List type so Moshi reads each array element with the
     * VotingCategoriesResponse adapter; an empty array gives an empty list, not an error.
     */
    private val listOfVotingCategoriesResponseAdapter = moshi.adapter<List<VotingCategoriesResponse>>(
        Types.newParameterizedType(
            MutableList::class.java,
            VotingCategoriesResponse::class.java,
        ),
        emptySet(),
        "categories",
    )

    override fun fromJson(reader: JsonReader): VoteOptionsResponse {
        reader.beginObject()

        // Each of these stays null until its key is read, so the checks after the loop can tell a
        // missing key from an explicit null, which throws inside the loop.
        var matchInfo: MatchInfoResponse? = null
        var matchViewUrl: String? = null
        var oddsViewUrl: String? = null
        var categories: List<VotingCategoriesResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> matchInfo = matchInfoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchInfo", "matchInfo", reader)
                1 -> matchViewUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("matchViewUrl", "matchDetailsViewUrl", reader)
                2 -> oddsViewUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oddsViewUrl", "oddsViewUrl", reader)
                3 -> categories = listOfVotingCategoriesResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    // Keys not in options are discarded, name and value together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoteOptionsResponse(
            matchInfo = matchInfo ?: throw Util.missingProperty("matchInfo", "matchInfo", reader),
            matchViewUrl = matchViewUrl ?: throw Util.missingProperty("matchViewUrl", "matchDetailsViewUrl", reader),
            oddsViewUrl = oddsViewUrl ?: throw Util.missingProperty("oddsViewUrl", "oddsViewUrl", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        )
    }

    /**
     * A null value is rejected; otherwise all four keys are written, and the nested ones go
     * through the same adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: VoteOptionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchInfo")
        matchInfoResponseAdapter.toJson(writer, value_.matchInfo)
        writer.name("matchDetailsViewUrl")
        stringAdapter.toJson(writer, value_.matchViewUrl)
        writer.name("oddsViewUrl")
        stringAdapter.toJson(writer, value_.oddsViewUrl)
        writer.name("categories")
        listOfVotingCategoriesResponseAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VoteOptionsResponse)"
}
