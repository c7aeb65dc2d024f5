/*
 * Maps a RegulatoryActionsResponse to and from a JSON object with three optional keys. fromJson
 * matches each key by its index in the options table and passes the value to that field's own
 * adapter. Two of these are list adapters built from the RequiredDocument and RegulatoryAction
 * element types, and one is a nested adapter for DocumentsValueOptions. No field is required, so
 * any subset of keys, including none, yields an object. toJson writes all three keys in the same
 * fixed order.
 */
package com.fenretia.wallet.shared.crypto.network.model

import b40.RegulatoryAction
import c40.RequiredDocument
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RegulatoryActionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegulatoryActionsResponse>() {

    /**
     * Positions 0, 1 and 2 are the branch numbers in fromJson; reordering this list without the
     * branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requiredDocuments",
        "requiredActions",
        "documentValueOptions"
    )

    /**
     * Each field adapter is created once, when this adapter is built, and reused for every read
     * and write.
     */
    private val nullableListOfRequiredDocumentsEnumAdapter: JsonAdapter<List<RequiredDocument>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RequiredDocument::class.java),
            setOf(),
            "requiredDocuments"
        )

    private val nullableListOfRegulatoryActionEnumAdapter: JsonAdapter<List<RegulatoryAction>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RegulatoryAction::class.java),
            setOf(),
            "requiredActions"
        )

    private val nullableDocumentsValueOptionsAdapter: JsonAdapter<DocumentsValueOptions?> =
        moshi.adapter(DocumentsValueOptions::class.java, setOf(), "documentValueOptions")

    override fun fromJson(reader: JsonReader): RegulatoryActionsResponse {
        var requiredDocuments: List<RequiredDocument>? = null
        var requiredActions: List<RegulatoryAction>? = null
        // All three slots start null and stay null when their key is absent; a repeated key
        // overwrites the earlier value.
        var documentValueOptions: DocumentsValueOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requiredDocuments = nullableListOfRequiredDocumentsEnumAdapter.fromJson(reader)
                }
                1 -> {
                    requiredActions = nullableListOfRegulatoryActionEnumAdapter.fromJson(reader)
                }
                2 -> {
                    documentValueOptions = nullableDocumentsValueOptionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} this returns an object with all three fields null, since no key is checked
        // for presence.
        return RegulatoryActionsResponse(
            requiredDocuments = requiredDocuments,
            requiredActions = requiredActions,
            documentValueOptions = documentValueOptions
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegulatoryActionsResponse?) {
        when (value_) {
            // Only the top-level value must be non-null; each of its fields may be null.
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> value_
        }
        writer.beginObject()
        writer.name("requiredDocuments")
        nullableListOfRequiredDocumentsEnumAdapter.toJson(writer, value_?.requiredDocuments)
        writer.name("requiredActions")
        nullableListOfRegulatoryActionEnumAdapter.toJson(writer, value_?.requiredActions)
        writer.name("documentValueOptions")
        // The nested options object goes through its own resolved adapter, which decides the keys
        // written inside it.
        nullableDocumentsValueOptionsAdapter.toJson(writer, value_?.documentValueOptions)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RegulatoryActionsResponse").append(')')
    }
}
