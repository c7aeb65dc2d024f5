/*
 * Converts a JSON object with "home" and "away" keys to and from ContestantsResponse. One
 * ContestantResponse adapter from Moshi handles both sides. fromJson reads the keys in any order
 * into nullable locals and skips unknown keys. It builds the result only once both keys have been
 * seen with non-null values. toJson always writes home then away.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContestantsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContestantsResponse>() {
    /**
     * selectName returns the index in this list, so 0 means "home" and 1 means "away". Reordering
     * these names would swap the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

    /**
     * The same adapter is reused for the "away" value.
     */
    private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
        moshi.adapter(ContestantResponse::class.java, emptySet(), "home")

    override fun fromJson(reader: JsonReader): ContestantsResponse {
        var home: ContestantResponse? = null
        var away: ContestantResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once, so a null never reaches the constructor
                // through this path.
                0 -> home = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "home",
                    "home",
                    reader
                )

                1 -> away = contestantResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "away",
                    "away",
                    reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared throws here. For example, {"home":{...}} alone fails on away.
        return ContestantsResponse(
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContestantsResponse?) {
        // A null value is rejected rather than written as JSON null, so callers that need nulls
        // must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        contestantResponseAdapter.toJson(writer, value_.home)
        writer.name("away")
        contestantResponseAdapter.toJson(writer, value_.away)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContestantsResponse" + ")"
}
