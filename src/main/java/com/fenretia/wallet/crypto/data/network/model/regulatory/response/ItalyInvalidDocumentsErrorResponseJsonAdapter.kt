/*
 * Parses and writes ItalyInvalidDocumentsErrorResponse as an object with one array key,
 * "documents". Each array element goes through Moshi's adapter for ValidateDocumentResponse, which
 * in turn requires "type" and "isValid" in every entry. Unknown keys are skipped. A null or absent
 * array makes fromJson throw rather than return an object with no list.
 */
package com.fenretia.wallet.crypto.data.network.model.regulatory.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItalyInvalidDocumentsErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItalyInvalidDocumentsErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documents")
    /**
     * The parameterized type List<ValidateDocumentResponse> is built at runtime because generic
     * element types are erased on the JVM.
     */
    private val listOfValidateDocumentResponseAdapter: JsonAdapter<List<ValidateDocumentResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ValidateDocumentResponse::class.java), emptySet(), "documents")
    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("ItalyInvalidDocumentsErrorResponse").append(')') }

    override fun fromJson(reader: JsonReader): ItalyInvalidDocumentsErrorResponse {
        var documents: List<ValidateDocumentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    documents = listOfValidateDocumentResponseAdapter.fromJson(reader)
                    // A literal null array fails here. An empty array is accepted.
                    documents ?: throw Util.unexpectedNull("documents", "documents", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their values are skipped whole, including nested
                    // objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips "other", leaves documents null and throws missingProperty for
        // "documents".
        return ItalyInvalidDocumentsErrorResponse(documents = documents
                ?: throw Util.missingProperty("documents", "documents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItalyInvalidDocumentsErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documents")
        listOfValidateDocumentResponseAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }
}
