/*
 * Moshi adapter that maps the IsEmpty criterion to a JSON object holding one required fieldId
 * string. fromJson ignores any other keys and fails if fieldId is null or absent; toJson writes
 * only fieldId.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkMatchCriteria_IsEmptyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMatchCriteria.IsEmpty>() {
    /**
     * With a single name, selectName returns 0 for fieldId and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fieldId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fieldId",
        )

    override fun fromJson(reader: JsonReader): NetworkMatchCriteria.IsEmpty {
        reader.beginObject()
        var fieldId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null fieldId fails here, while an absent one fails after the loop.
                0 ->
                    fieldId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fieldId", "fieldId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkMatchCriteria.IsEmpty(
            fieldId = fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkMatchCriteria.IsEmpty?,
    ) {
        // A top-level null is refused; nullable use goes through nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("fieldId")
        stringAdapter.toJson(writer, value.fieldId)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length: 21 prefix characters, 28 for the nested class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("NetworkMatchCriteria.IsEmpty").append(')')
        }
}
