/*
 * Converts one contestant JSON object to and from ContestantResponse using Moshi's streaming
 * reader and writer. Field names are matched by index against a fixed options table, and each
 * value is decoded by a child adapter fetched from Moshi once, at construction. Decoded values sit
 * in local variables until the object ends. contestantId and clubName are required and non-null;
 * score, jersey and isoFlagCode may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse
import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

public class ContestantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContestantResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * without reordering the when branches in fromJson would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contestantId", "clubName", "score", "jersey",
        "isoFlagCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contestantId")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null score decodes to null
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "score")

    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> =
        moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "isoFlagCode")

    public override fun fromJson(reader: JsonReader): ContestantResponse {
        var contestantId: String? = null
        var clubName: String? = null
        var score: Int? = null
        var jersey: JerseyResponse? = null
        var isoFlagCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A name not in options returns -1 and is
            // left unconsumed, which is why the unknown branch skips the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    contestantId = stringAdapter.fromJson(reader)
                    if (contestantId == null) {
                        throw Util.unexpectedNull("contestantId", "contestantId", reader)
                    }
                }
                1 -> {
                    clubName = stringAdapter.fromJson(reader)
                    if (clubName == null) {
                        throw Util.unexpectedNull("clubName", "clubName", reader)
                    }
                }
                2 -> score = nullableIntAdapter.fromJson(reader)
                3 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
                4 -> isoFlagCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are caught only here, after the whole object is read:
        // {"clubName":"b"} fails on contestantId at this point, while an explicit "contestantId":
        // null already failed inside the loop.
        return ContestantResponse(
            contestantId = contestantId ?: throw Util.missingProperty("contestantId", "contestantId", reader),
            clubName = clubName ?: throw Util.missingProperty("clubName", "clubName", reader),
            score = score,
            jersey = jersey,
            isoFlagCode = isoFlagCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ContestantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are always written, optional ones included; whether a null value keeps
        // its name in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contestantId")
        stringAdapter.toJson(writer, value_.contestantId)
        writer.name("clubName")
        stringAdapter.toJson(writer, value_.clubName)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)
        writer.name("jersey")
        nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
        writer.name("isoFlagCode")
        nullableStringAdapter.toJson(writer, value_.isoFlagCode)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ContestantResponse").append(')') }
}
