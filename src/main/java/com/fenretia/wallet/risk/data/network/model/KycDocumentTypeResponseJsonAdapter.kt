/*
 * Maps KycDocumentTypeResponse to a JSON object in which the Kotlin fields ixrerexDocumentId and
 * userFriendlyName appear under the keys "id" and "name". Reading matches keys through the options
 * table, parses both values with one shared String adapter, and constructs the object after
 * endObject. Writing emits "id" and then "name". Both keys are required, and a JSON null for
 * either one is rejected.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KycDocumentTypeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycDocumentTypeResponse>() {
    /**
     * The JSON keys are "id" and "name". Branch 0 fills ixrerexDocumentId and branch 1 fills
     * userFriendlyName, so the order here must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One String adapter serves both fields. The "ixrerexDocumentId" argument only labels the
     * lookup, and "name" reuses this same adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ixrerexDocumentId")

    override fun fromJson(reader: JsonReader): KycDocumentTypeResponse {
        var ixrerexDocumentId: String? = null
        var userFriendlyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // unexpectedNull is given both the Kotlin name and the JSON key, so {"id": null}
                // is reported against "id" as it appears in the input.
                ixrerexDocumentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ixrerexDocumentId", "id", reader)
            }
            1 -> {
                userFriendlyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userFriendlyName", "name", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // For input {"name":"Driver license"} the id local is still null here, so construction
        // throws missingProperty for "id".
        return KycDocumentTypeResponse(
            ixrerexDocumentId = ixrerexDocumentId ?: throw Util.missingProperty("ixrerexDocumentId", "id", reader),
            userFriendlyName = userFriendlyName ?: throw Util.missingProperty("userFriendlyName", "name",
                reader)
        )
    }

    /**
     * Writing a null instance is refused, so callers that need null output must use the nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: KycDocumentTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.ixrerexDocumentId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.userFriendlyName)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("KycDocumentTypeResponse")
        append(')')
    }
}
