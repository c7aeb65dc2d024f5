/*
 * Reads and writes KycDocumentsStatusParameters, whose statusCode and merchantIdScanReference are
 * both optional strings. No branch throws: a JSON null and an absent key both leave the local at
 * null, so {} decodes with both fields null. Writing names both keys. Whether a null value appears
 * as JSON null or the pair is dropped depends on the writer's serializeNulls setting.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class KycDocumentsStatusParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycDocumentsStatusParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "merchantIdScanReference")

    /**
     * A single nullable String adapter is shared by both fields; its "statusCode" argument is only
     * the lookup label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")

    override fun fromJson(reader: JsonReader): KycDocumentsStatusParameters {
        var statusCode: String? = null
        var merchantIdScanReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
            // If a key repeats, the last value read wins.
            0 -> statusCode = nullableStringAdapter.fromJson(reader)
            1 -> merchantIdScanReference = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        return KycDocumentsStatusParameters(
            statusCode = statusCode,
            merchantIdScanReference = merchantIdScanReference
        )
    }

    override fun toJson(writer: JsonWriter, value_: KycDocumentsStatusParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value_.statusCode)
        writer.name("merchantIdScanReference")
        nullableStringAdapter.toJson(writer, value_.merchantIdScanReference)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("KycDocumentsStatusParameters")
        append(')')
    }
}
