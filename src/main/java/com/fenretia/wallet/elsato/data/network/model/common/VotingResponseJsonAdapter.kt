/*
 * Converts VotingResponse to and from JSON with five keys. fromJson routes myVote through a
 * nullable boolean adapter and voteCount and votePercent through a shared nullable int adapter. It
 * routes name and id through a non-null string adapter and skips unknown names. name and id must
 * be present and non-null, which is checked for each value and again after the object closes. The
 * other three fields stay null when absent. toJson writes all five keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VotingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "myVote",
            "voteCount",
            "votePercent",
            "name",
            "id")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null decodes to null instead of failing
     * as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "myVote")

    /**
     * One adapter serves both integer fields; Moshi's int reading rejects non-integral numbers
     * such as 12.5 rather than truncating them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "voteCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "name")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("VotingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VotingResponse {
        var myVote: Boolean? = null
        var voteCount: Int? = null
        var votePercent: Int? = null
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is myVote, 1 is voteCount, 2 is votePercent, 3
            // is name, 4 is id.
            when (reader.selectName(options)) {
                0 -> myVote = nullableBooleanAdapter.fromJson(reader)
                1 -> voteCount = nullableIntAdapter.fromJson(reader)
                2 -> votePercent = nullableIntAdapter.fromJson(reader)
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    // For example, {"name":null,"id":"7"} throws here, before id is read.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name",
                            reader)
                    }
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id",
                            reader)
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
        // Optional fields pass through as read, so {"name":"A","id":"1"} yields null for myVote,
        // voteCount and votePercent.
        return VotingResponse(
                myVote = myVote,
                voteCount = voteCount,
                votePercent = votePercent,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Null input throws instead of producing JSON null; use nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: VotingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("myVote")
        nullableBooleanAdapter.toJson(writer, value.myVote)
        writer.name("voteCount")
        nullableIntAdapter.toJson(writer, value.voteCount)
        writer.name("votePercent")
        nullableIntAdapter.toJson(writer, value.votePercent)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
