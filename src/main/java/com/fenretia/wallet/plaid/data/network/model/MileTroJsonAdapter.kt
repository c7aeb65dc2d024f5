/*
 * Converts MileTro to and from a JSON object through Moshi, handing each field to a nullable
 * adapter taken from the supplied Moshi instance. Reading walks the object's keys and matches each
 * against the options table by position. Unknown keys are skipped along with their values. Because
 * every field is nullable, a missing key and an explicit null both leave the field null and raise
 * no error. Writing emits all three names in a fixed order and passes null values on to the
 * delegate adapters.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MileTroJsonAdapter(moshi: Moshi) :
    JsonAdapter<MileTro>() {
    /**
     * The order here sets the indices selectName returns: 0 is eventName, 1 is sessionId and 2 is
     * metadata, so reordering it means changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventName",
        "sessionId",
        "metadata"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventName"
    )

    /**
     * javaObjectType asks for the boxed Long, so the adapter can yield null instead of a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "sessionId"
    )

    private val nullableMileTroMetadataAdapter: JsonAdapter<MileTroMetadata?> =
        moshi.adapter(
            MileTroMetadata::class.java,
            emptySet(),
            "metadata"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MileTro").append(')')
    }

    override fun fromJson(reader: JsonReader): MileTro {
        var eventName: String? = null
        var sessionId: Long? = null
        var metadata: MileTroMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including any nested
                    // object, must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> eventName = nullableStringAdapter.fromJson(reader)
                1 -> sessionId = nullableLongAdapter.fromJson(reader)
                2 -> metadata = nullableMileTroMetadataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MileTro(
            eventName = eventName,
            sessionId = sessionId,
            metadata = metadata,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MileTro?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value_.eventName)
        writer.name("sessionId")
        nullableLongAdapter.toJson(writer, value_.sessionId)
        writer.name("metadata")
        nullableMileTroMetadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
