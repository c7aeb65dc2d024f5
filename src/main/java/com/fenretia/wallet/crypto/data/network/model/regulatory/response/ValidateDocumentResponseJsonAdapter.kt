/*
 * Converts ValidateDocumentResponse to and from a two-key JSON object. Keys may arrive in any
 * order, because each is matched through selectName into its own nullable local and checked only
 * after endObject. "type" goes through Moshi's adapter for RequiredDocument, and "isValid" goes
 * through the primitive boolean adapter. Both keys must be present and non-null. toJson always
 * writes "type" before "isValid".
 */
package com.fenretia.wallet.crypto.data.network.model.regulatory.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.crypto3.RequiredDocument
import com.squareup.moshi.internal.Util

class ValidateDocumentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateDocumentResponse>() {
    /**
     * The order here fixes the selectName indices: 0 is "type" and 1 is "isValid".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "isValid")
    private val requiredDocumentsEnumAdapter: JsonAdapter<RequiredDocument> = moshi.adapter(RequiredDocument::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("ValidateDocumentResponse").append(')') }

    override fun fromJson(reader: JsonReader): ValidateDocumentResponse {
        var type: RequiredDocument? = null
        var isValid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = requiredDocumentsEnumAdapter.fromJson(reader)
                    // A null document type throws immediately rather than waiting for the missing
                    // check.
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    isValid = booleanAdapter.fromJson(reader)
                    // Example: {"isValid":null} throws here, naming "isValid".
                    isValid
                            ?: throw Util.unexpectedNull("isValid", "isValid", reader)
                }
                -1 -> {
                    // Keys outside the two known names are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isValid":true} leaves type null, so missingProperty is thrown for "type". A
        // repeated key keeps its last value.
        return ValidateDocumentResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateDocumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // The enum is written by the same adapter that reads it, so the written form round-trips
        // through fromJson.
        requiredDocumentsEnumAdapter.toJson(writer, value_.type)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
