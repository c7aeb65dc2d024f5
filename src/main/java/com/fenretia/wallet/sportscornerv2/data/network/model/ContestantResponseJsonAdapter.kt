/*
 * Converts ContestantResponse to and from JSON. Unlike the required string keys, score and jersey
 * are read without null checks and passed straight to the constructor, so an absent key and an
 * explicit null both give null. toJson always writes all four names in order; how a null score or
 * jersey comes out depends on the writer.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContestantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contestantId", "clubName",
        "score", "jersey")

    /**
     * Reused for clubName as well.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contestantId")

    /**
     * Asks for the boxed Integer type rather than primitive int, matching the nullable score
     * field.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> =
        moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

    override fun fromJson(reader: JsonReader): ContestantResponse {
        reader.beginObject()
        var contestantId: String? = null
        var clubName: String? = null
        var score: Int? = null
        var jersey: JerseyResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null or missing contestantId fails; a repeated key keeps its last value.
                    contestantId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("contestantId", "contestantId", reader)
                }
                1 -> {
                    clubName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clubName", "clubName", reader)
                }
                // Whatever the adapter returns, including null, is stored with no check, and a
                // later duplicate key overwrites it.
                2 -> score = nullableIntAdapter.fromJson(reader)
                3 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContestantResponse(contestantId = contestantId ?: throw
        Util.missingProperty("contestantId", "contestantId", reader),
        clubName = clubName ?: throw Util.missingProperty("clubName", "clubName",
                reader),
        score = score,
        jersey = jersey
        )
    }

    override fun toJson(writer: JsonWriter, value: ContestantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contestantId")
        stringAdapter.toJson(writer, value.contestantId)
        writer.name("clubName")
        stringAdapter.toJson(writer, value.clubName)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("jersey")
        nullableJerseyResponseAdapter.toJson(writer, value.jersey)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ContestantResponse").append(')')
    }
}
