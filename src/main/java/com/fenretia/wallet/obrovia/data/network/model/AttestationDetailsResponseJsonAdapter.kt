/*
 * Converts between a JSON object with the string keys "attestationMode" and "nonce" and an
 * AttestationDetailsResponse, using Moshi's streaming reader and writer. fromJson walks the object
 * key by key and sends both values through one shared String adapter. It builds the response only
 * after endObject, so both keys must be present and non-null. toJson writes the same two keys back
 * in fixed order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttestationDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttestationDetailsResponse>() {
    /**
     * selectName returns a position in this list, so branch 0 is attestationMode and branch 1 is
     * nonce; reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attestationMode", "nonce")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "attestationMode")

    override fun fromJson(reader: JsonReader): AttestationDetailsResponse {
        var attestationMode: String? = null
        var nonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attestationMode = stringAdapter.fromJson(reader)
                    // A JSON null comes back from the String adapter as null and is rejected here,
                    // before the rest of the object is read.
                    if (attestationMode == null) {
                        throw Util.unexpectedNull("attestationMode", "attestationMode", reader)
                    }
                }
                1 -> {
                    nonce = stringAdapter.fromJson(reader)
                    if (nonce == null) {
                        throw Util.unexpectedNull("nonce", "nonce", reader)
                    }
                }
                -1 -> {
                    // Keys outside the options table come back as -1 and are dropped along with
                    // their values, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws here; if a key repeats, the
        // last value read wins.
        return AttestationDetailsResponse(
                attestationMode = attestationMode ?: throw Util.missingProperty("attestationMode",
                        "attestationMode", reader),
                nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttestationDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attestationMode")
        stringAdapter.toJson(writer, value_.attestationMode)
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AttestationDetailsResponse").append(')')
    }
}
