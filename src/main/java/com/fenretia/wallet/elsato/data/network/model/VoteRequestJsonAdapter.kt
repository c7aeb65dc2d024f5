/*
 * Converts between JSON and VoteRequest, mapping the Kotlin property matchUuid to the JSON key
 * fixtureUuid in both directions. Both fields are required strings decoded by one shared adapter.
 * A null value or a missing key throws, and unknown keys are skipped.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VoteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VoteRequest>() {
    /**
     * Options hold JSON key names, not property names, so fixtureUuid sits at index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fixtureUuid", "vote")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "matchUuid")

    public override fun fromJson(reader: JsonReader): VoteRequest {
        var matchUuid: String? = null
        var vote: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the property name first and the JSON key second, so
                // messages cite both matchUuid and fixtureUuid.
                0 -> matchUuid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matchUuid", "fixtureUuid", reader)
                1 -> vote = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("vote", "vote", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoteRequest(
            matchUuid = matchUuid ?: throw Util.missingProperty("matchUuid", "fixtureUuid", reader),
            vote = vote ?: throw Util.missingProperty("vote", "vote", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written is fixtureUuid, so the output can be read back by fromJson.
        writer.name("fixtureUuid")
        stringAdapter.toJson(writer, value_.matchUuid)
        writer.name("vote")
        stringAdapter.toJson(writer, value_.vote)
        writer.endObject()
    }

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "VoteRequest" + 1 for ')'.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VoteRequest").append(')') }
}
