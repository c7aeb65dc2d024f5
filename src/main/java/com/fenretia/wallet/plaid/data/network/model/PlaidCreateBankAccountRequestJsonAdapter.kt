/*
 * Serializes and parses PlaidCreateBankAccountRequest with Moshi and requires each of its three
 * properties to be present and non-null. fromJson fills local nullable holders while it scans the
 * keys, so the keys may come in any order. It builds the object only after the closing brace. A
 * null value fails as soon as it is read, while an absent key fails only once the whole object has
 * been consumed.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.pelleza.link.result.LinkSuccessMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaidCreateBankAccountRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PlaidCreateBankAccountRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaidPublicToken",
            "plaidMetadata", "sessionId")

    /**
     * One non-null String adapter is reused for both plaidPublicToken and sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "plaidPublicToken")

    private val linkSuccessMetadataAdapter: JsonAdapter<LinkSuccessMetadata> =
            moshi.adapter(LinkSuccessMetadata::class.java, emptySet(), "plaidMetadata")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PlaidCreateBankAccountRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaidCreateBankAccountRequest {
        var plaidPublicToken: String? = null
        var plaidMetadata: LinkSuccessMetadata? = null
        var sessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws through Util.unexpectedNull at this point, so
                // {"plaidPublicToken": null} fails here rather than when the object is built.
                0 -> plaidPublicToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plaidPublicToken", "plaidPublicToken", reader)
                1 -> plaidMetadata = linkSuccessMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plaidMetadata", "plaidMetadata", reader)
                2 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its holder null and throws through
        // Util.missingProperty; arguments are checked left to right, so an object with only
        // sessionId fails on plaidPublicToken first.
        return PlaidCreateBankAccountRequest(
                plaidPublicToken = plaidPublicToken ?: throw Util.missingProperty("plaidPublicToken", "plaidPublicToken",
                        reader)
                ,
                plaidMetadata = plaidMetadata ?: throw Util.missingProperty("plaidMetadata", "plaidMetadata", reader)
                ,
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaidCreateBankAccountRequest?) {
        // Null input is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaidPublicToken")
        stringAdapter.toJson(writer, value_.plaidPublicToken)
        writer.name("plaidMetadata")
        linkSuccessMetadataAdapter.toJson(writer, value_.plaidMetadata)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
