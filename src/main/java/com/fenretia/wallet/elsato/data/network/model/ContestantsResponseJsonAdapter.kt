/*
 * Reads and writes a JSON object with two required members, home and away, both decoded by one
 * shared Moshi adapter for ContestantResponse. fromJson keeps the two values in locals while
 * scanning keys in any order, then checks after endObject that both were present. toJson always
 * writes home before away.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse

public class ContestantsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContestantsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")

    /**
     * One adapter instance serves both keys; the "home" label is only the field name passed to the
     * lookup.
     */
    private val contestantResponseAdapter: JsonAdapter<ContestantResponse> =
        moshi.adapter(ContestantResponse::class.java, emptySet(), "home")

    public override fun fromJson(reader: JsonReader): ContestantsResponse {
        var home: ContestantResponse? = null
        var away: ContestantResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of names in options. For
            // {"away":{...},"home":{...}} the away branch runs first, so key order in the input
            // does not matter.
            when (reader.selectName(options)) {
                0 -> {
                    home = contestantResponseAdapter.fromJson(reader)
                    if (home == null) {
                        throw Util.unexpectedNull("home", "home", reader)
                    }
                }
                1 -> {
                    away = contestantResponseAdapter.fromJson(reader)
                    if (away == null) {
                        throw Util.unexpectedNull("away", "away", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"home":{...}} gets through the loop but throws here, because away was
        // never assigned.
        return ContestantsResponse(
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ContestantsResponse?) {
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

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContestantsResponse").append(')') }
}
