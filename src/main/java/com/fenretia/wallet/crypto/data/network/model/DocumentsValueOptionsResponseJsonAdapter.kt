/*
 * Converts DocumentsValueOptionsResponse to and from JSON, mapping the single ID_DOC_TYPE key onto
 * idDocTypes through a list-of-strings adapter. A missing or null ID_DOC_TYPE yields null
 * idDocTypes, and any other key is skipped.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class DocumentsValueOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentsValueOptionsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ID_DOC_TYPE")

    /**
     * The parameterized List<String> type makes Moshi supply a collection adapter whose elements
     * are read as strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            setOf(),
            "idDocTypes"
        )

    /**
     * If ID_DOC_TYPE appears twice, the later value wins because each match overwrites idDocTypes.
     */
    override fun fromJson(reader: JsonReader): DocumentsValueOptionsResponse {

        var idDocTypes: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // ID_DOC_TYPE
                    idDocTypes = nullableListOfStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value of an unknown key, including nested arrays or
                    // objects.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return DocumentsValueOptionsResponse(
            idDocTypes = idDocTypes
        )
    }

    override fun toJson(writer: JsonWriter, value: DocumentsValueOptionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ID_DOC_TYPE")
        nullableListOfStringAdapter.toJson(writer, value.idDocTypes)
        writer.endObject()
    }

    /**
     * Capacity 51 matches the output: 21 prefix characters, 29 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("DocumentsValueOptionsResponse")
            .append(')')
    }
}
