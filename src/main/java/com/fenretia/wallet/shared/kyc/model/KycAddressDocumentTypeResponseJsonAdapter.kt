/*
 * Converts KycAddressDocumentTypeResponse to and from a JSON object with the keys "id" and "name".
 * fromJson turns each key into an index through NAME_OPTIONS and fills two nullable locals. It
 * builds the object only after the whole JSON object has been read. toJson writes both keys in a
 * fixed order, and both directions share one String adapter.
 */
package com.fenretia.wallet.shared.kyc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycAddressDocumentTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KycAddressDocumentTypeResponse>() {

    companion object {
        /**
         * The order here sets the indexes that selectName returns: "id" is 0 and "name" is 1, so
         * reordering these strings means renumbering the when branches.
         */
        private val NAME_OPTIONS = JsonReader.Options.of(
            "id",
            "name"
        )
    }

    /**
     * This adapter is looked up under the first property's name but is reused for both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ixrerexDocumentId")

    override fun fromJson(reader: JsonReader): KycAddressDocumentTypeResponse {
        var ixrerexDocumentId: String? = null
        var userFriendlyName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":"a","name":"b","x":1} this yields 0, then 1, then -1; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(NAME_OPTIONS)) {
                0 -> {
                    ixrerexDocumentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ixrerexDocumentId", "id", reader)
                }
                1 -> userFriendlyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userFriendlyName", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and the read fails here with
        // missingProperty; an explicit JSON null has already failed with unexpectedNull.
        return KycAddressDocumentTypeResponse(
            ixrerexDocumentId ?: throw Util.missingProperty("ixrerexDocumentId", "id", reader),
            userFriendlyName ?: throw Util.missingProperty("userFriendlyName", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: KycAddressDocumentTypeResponse?) {
        if (response == null) {
            // Null is refused rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.ixrerexDocumentId)
        writer.name("name")
        stringAdapter.toJson(writer, response.userFriendlyName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(KycAddressDocumentTypeResponse)"
    }

}
