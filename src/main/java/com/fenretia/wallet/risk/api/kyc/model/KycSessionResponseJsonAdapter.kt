/*
 * Converts KycSessionResponse to and from JSON with Moshi, handling just the two string properties
 * sessionId and secureCodeHash, both through one shared String adapter. fromJson walks the
 * object's keys, matches each against a prebuilt name table, and holds the values in locals until
 * the object ends. Only then is the response built, so a missing field fails after the whole
 * object has been read. toJson writes both fields in a fixed order and refuses a null value.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycSessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycSessionResponse>() {
    /**
     * The index of each name here is the number the when branches in fromJson match on (0 is
     * sessionId, 1 is secureCodeHash), so reordering this list would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "secureCodeHash")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.javaObjectType, emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): KycSessionResponse {
        var sessionId: String? = null
        var secureCodeHash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once with unexpectedNull. An absent key
                // instead fails later with missingProperty. If a key appears twice, the last value
                // read wins.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                1 -> secureCodeHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secureCodeHash", "secureCodeHash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KycSessionResponse(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            secureCodeHash = secureCodeHash ?: throw Util.missingProperty("secureCodeHash", "secureCodeHash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KycSessionResponse?) {
        if (value_ == null) {
            // The adapter does not write JSON null itself. Callers that need it must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("secureCodeHash")
        stringAdapter.toJson(writer, value_.secureCodeHash)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("KycSessionResponse").append(')')
    }
}
