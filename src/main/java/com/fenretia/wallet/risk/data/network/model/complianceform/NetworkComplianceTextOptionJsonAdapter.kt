/*
 * Moshi adapter that reads and writes a text option as a JSON object with required id and text
 * strings. fromJson scans the keys, skips unknown ones and builds the option only when both values
 * were found non-null; toJson writes both back.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkComplianceTextOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkComplianceTextOption>() {
    /**
     * Index 0 is id and index 1 is text, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "text",
        )

    /**
     * One non-null string adapter serves both id and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): NetworkComplianceTextOption {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while a missing key fails after the loop with
                // missingProperty.
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkComplianceTextOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkComplianceTextOption?,
    ) {
        // Writing null directly is rejected; callers that need null use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 prefix characters, 27 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("NetworkComplianceTextOption").append(')')
        }
}
