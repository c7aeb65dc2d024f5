/*
 * Reads and writes RegulatoryDocumentsRequest as a JSON object whose single recognized key
 * "documents" maps to the property regulatoryDocuments. The list adapter is looked up from Moshi
 * for List<RegulatoryDocumentRequest>, so each element is converted by whatever adapter Moshi
 * supplies for that type. Error helpers receive both the property name and the JSON key, so
 * failures report both.
 */
package com.fenretia.wallet.crypto.data.network.model.regulatory.request

import com.fenretia.wallet.crypto.data.network.model.RegulatoryDocumentRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegulatoryDocumentsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegulatoryDocumentsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documents")
    private val listOfRegulatoryDocumentRequestAdapter: JsonAdapter<List<RegulatoryDocumentRequest>> = moshi.adapter(Types.newParameterizedType(List::class.java, RegulatoryDocumentRequest::class.java), emptySet(), "regulatoryDocuments")
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("RegulatoryDocumentsRequest").append(')') }

    override fun fromJson(reader: JsonReader): RegulatoryDocumentsRequest {
        var regulatoryDocuments: List<RegulatoryDocumentRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regulatoryDocuments = listOfRegulatoryDocumentRequestAdapter.fromJson(reader)
                    // A null list throws immediately. An empty array [] passes and yields an empty
                    // list.
                    regulatoryDocuments
                            ?: throw Util.unexpectedNull("regulatoryDocuments", "documents", reader)
                }
                -1 -> {
                    // Keys other than "documents" are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when "documents" never appeared, so a request without a list is
        // never constructed.
        return RegulatoryDocumentsRequest(regulatoryDocuments = regulatoryDocuments
                ?:
                throw Util.missingProperty("regulatoryDocuments", "documents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegulatoryDocumentsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documents")
        // Elements are written through the same parameterized adapter that reads them, so the
        // output shape matches the input shape.
        listOfRegulatoryDocumentRequestAdapter.toJson(writer, value_.regulatoryDocuments)
        writer.endObject()
    }
}
