/*
 * Converts between JSON objects and SoccerLeaguesFixtureResponse. The nested soccerLeagueView
 * object is handed to the SoccerLeagueViewResponse adapter obtained from Moshi, and its own
 * required-key rules apply inside. fromJson accepts the two keys in any order and builds the
 * result only after the object closes.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoccerLeaguesFixtureResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerLeaguesFixtureResponse>() {
    /**
     * The when branches in fromJson rely on this order: 0 is soccerLeagueView and 1 is
     * matchViewUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "soccerLeagueView",
            "matchViewUrl",
        )

    /**
     * Labelled with the Kotlin property name, while the JSON key is soccerLeagueView.
     */
    private val soccerLeagueViewResponseAdapter: JsonAdapter<SoccerLeagueViewResponse> =
        moshi.adapter(
            SoccerLeagueViewResponse::class.java,
            emptySet(),
            "soccerLeagueViewResponse",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "matchViewUrl",
        )

    /**
     * An explicit null or a missing key for either field ends with an exception. A duplicate key
     * keeps the last value. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): SoccerLeaguesFixtureResponse? {
        var soccerLeagueViewResponse: SoccerLeagueViewResponse? = null
        var matchViewUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both names, the Kotlin property first and then the JSON
                // key.
                0 -> soccerLeagueViewResponse =
                    soccerLeagueViewResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "soccerLeagueViewResponse",
                            "soccerLeagueView",
                            reader,
                        )
                1 -> matchViewUrl =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("matchViewUrl", "matchViewUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the value of an unrecognised key so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // soccerLeagueViewResponse is checked before matchViewUrl, so if both are absent only the
        // first is reported.
        return SoccerLeaguesFixtureResponse(
            soccerLeagueViewResponse = soccerLeagueViewResponse
                ?: throw Util.missingProperty(
                    "soccerLeagueViewResponse",
                    "soccerLeagueView",
                    reader,
                ),
            matchViewUrl = matchViewUrl
                ?: throw Util.missingProperty(
                    "matchViewUrl",
                    "matchViewUrl",
                    reader,
                ),
        )
    }

    /**
     * Writes soccerLeagueView then matchViewUrl, with the nested object serialised by its own
     * adapter.
     */
    override fun toJson(
        writer: JsonWriter,
        response: SoccerLeaguesFixtureResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("soccerLeagueView")
        soccerLeagueViewResponseAdapter.toJson(writer, response.soccerLeagueViewResponse)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, response.matchViewUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoccerLeaguesFixtureResponse)"
}
