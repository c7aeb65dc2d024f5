/*
 * Converts DocumentsValueOptions to and from a JSON object holding one ID_DOC_TYPE array. fromJson
 * scans keys against a one-entry options table and hands the array to a list adapter that Moshi
 * builds from the element type. It skips every other key. toJson writes the key on each call, even
 * when the list is null.
 */
package com.fenretia.wallet.shared.crypto.network.model

import app.crypto3.IdDocType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DocumentsValueOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentsValueOptions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ID_DOC_TYPE")
    /**
     * Built from a parameterized List of IdDocType so Moshi resolves the element adapter itself;
     * Moshi's list adapter is null-safe, so a JSON null yields a null list.
     */
    private val nullableListOfIdDocTypeEnumAdapter: JsonAdapter<List<IdDocType>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IdDocType::class.java),
            setOf(),
            "idDocTypes"
        )

    override fun fromJson(reader: JsonReader): DocumentsValueOptions {
        // Stays null when the key is absent, so an absent key and a JSON null give the same
        // result; unlike a required field, there is no missing-property check.
        var idDocTypes: List<IdDocType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idDocTypes = nullableListOfIdDocTypeEnumAdapter.fromJson(reader)
                }
                -1 -> {
                    // Index -1 means an unknown key; both its name and value are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DocumentsValueOptions(
            idDocTypes = idDocTypes
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentsValueOptions?) {
        when (value_) {
            null -> throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values."
            )
            else -> value_
        }
        writer.beginObject()
        writer.name("ID_DOC_TYPE")
        // The key is always written; whether a null list then appears as a JSON null depends on
        // the writer's null-serialization setting.
        nullableListOfIdDocTypeEnumAdapter.toJson(writer, value_.idDocTypes)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DocumentsValueOptions").append(')')
    }
}
