/*
 * Reads and writes ContestantResponse with Moshi, using one field adapter per property type.
 * fromJson fills five nullable locals as their keys are matched by index in options and skips
 * unknown keys. After the object closes, it rejects a missing contestantId or clubName. An
 * explicit null for either of those fails earlier, while the value is read. toJson always writes
 * all five keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContestantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContestantResponse>() {
    /**
     * The position of each name sets its when branch in fromJson: 0 contestantId, 1 clubName, 2
     * score, 3 jersey, 4 isoFlagCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contestantId", "clubName", "score", "jersey", "isoFlagCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "contestantId")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be held as a null
     * score rather than failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "score")
    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> = moshi.adapter(JerseyResponse::class.java,
            emptySet(), "jersey")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "isoFlagCode")

    override fun fromJson(reader: JsonReader): ContestantResponse {
        var contestantId: String? = null
        var clubName: String? = null
        var score: Int? = null
        var jersey: JerseyResponse? = null
        var isoFlagCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Required fields fail as soon as a null value is read, before the object's other
                // keys are consumed.
                0 -> contestantId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contestantId", "contestantId", reader)
                1 -> clubName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubName", "clubName", reader)
                // Optional fields accept null and keep null if the key never appears.
                2 -> score = this.nullableIntAdapter.fromJson(reader)
                3 -> jersey = this.nullableJerseyResponseAdapter.fromJson(reader)
                4 -> isoFlagCode = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only here, after endObject, because a key may appear anywhere in
        // the object.
        return ContestantResponse(
                contestantId = contestantId ?: throw Util.missingProperty("contestantId", "contestantId", reader),
                clubName = clubName ?: throw Util.missingProperty("clubName", "clubName", reader),
                score = score,
                jersey = jersey,
                isoFlagCode = isoFlagCode
                )
    }

    override fun toJson(writer: JsonWriter, value_: ContestantResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contestantId")
        this.stringAdapter.toJson(writer, value_.contestantId)
        writer.name("clubName")
        this.stringAdapter.toJson(writer, value_.clubName)
        writer.name("score")
        // Null optional values are passed to the nullable adapters, which write them as JSON null
        // instead of leaving the key out.
        this.nullableIntAdapter.toJson(writer, value_.score)
        writer.name("jersey")
        this.nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
        writer.name("isoFlagCode")
        this.nullableStringAdapter.toJson(writer, value_.isoFlagCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is the length of the text built below (21 + 18 + 1 characters).
        val sb = 40
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("ContestantResponse").append(')').toString()
    }
}
