/*
 * Reads and writes SetAddressDocInProgressRequest as a JSON object with one key, using a single
 * non-null string adapter. The key has no default, so the constructor is called directly, with no
 * mask and no reflection.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetAddressDocInProgressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetAddressDocInProgressRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchantIdScanReference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "merchantIdScanReference")

    override fun fromJson(reader: JsonReader): SetAddressDocInProgressRequest {
        var merchantIdScanReference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key throws here; a missing key is reported after the loop
                // instead.
                0 -> merchantIdScanReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantIdScanReference", "merchantIdScanReference", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are accepted, and the last one wins, because each match simply overwrites
        // the local variable.
        return SetAddressDocInProgressRequest(merchantIdScanReference ?: throw Util.missingProperty("merchantIdScanReference", "merchantIdScanReference", reader))
    }

    override fun toJson(writer: JsonWriter, value: SetAddressDocInProgressRequest?) {
        // Null root values are refused; callers that need them wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merchantIdScanReference")
        stringAdapter.toJson(writer, value.merchantIdScanReference)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is the exact length: 21 prefix characters, 30 for the class name and 1 closing
        // bracket.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("SetAddressDocInProgressRequest")
            append(')')
        }
    }
}
