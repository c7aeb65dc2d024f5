/*
 * Reads and writes KycMultidocResponse as JSON with merchantIdScanReference, callbackUrl and
 * country, all through one String adapter. fromJson puts each recognized key into a nullable local
 * and skips all other keys. It then requires all three values when it builds the object. A null
 * value fails at its key, while an absent key fails only after the object closes. toJson writes
 * the three keys in the same order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycMultidocResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycMultidocResponse>() {

    /**
     * The when in fromJson depends on this order: indexes 0, 1 and 2 select the three fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantIdScanReference", "callbackUrl", "country")
    /**
     * Shared by all three fields; the "merchantIdScanReference" argument only labels lookup
     * diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "merchantIdScanReference"
    )

    override fun fromJson(reader: JsonReader): KycMultidocResponse {
        reader.beginObject()
        var merchantIdScanReference: String? = null
        var callbackUrl: String? = null
        var country: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"merchantIdScanReference":null} throws here, before any later key
                // is read.
                0 -> merchantIdScanReference = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantIdScanReference", "merchantIdScanReference", reader)
                1 -> callbackUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callbackUrl", "callbackUrl", reader)
                2 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "country", reader)
                -1 -> {
                    // An extra key is skipped along with its value, so new server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that was never seen stays null and throws a missing-property error that names it;
        // if a key is duplicated, its last value wins.
        return KycMultidocResponse(
            merchantIdScanReference = merchantIdScanReference
                ?: throw Util.missingProperty("merchantIdScanReference", "merchantIdScanReference", reader),
            callbackUrl = callbackUrl ?: throw Util.missingProperty("callbackUrl", "callbackUrl", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: KycMultidocResponse?) {
        // A null value throws; callers that write nulls must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("merchantIdScanReference")
        stringAdapter.toJson(writer, value.merchantIdScanReference)
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value.callbackUrl)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the 21-character prefix plus the 19-character class name plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("KycMultidocResponse").append(')')
    }
}
