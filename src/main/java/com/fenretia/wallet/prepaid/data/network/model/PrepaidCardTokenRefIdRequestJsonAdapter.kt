/*
 * Converts PrepaidCardTokenRefIdRequest to and from a JSON object with three string keys, and
 * stores the tokenRefId property under the key "dpanRef". fromJson gathers the keys in any order
 * and requires each one to be present and non-null. toJson always writes all three keys in a fixed
 * order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardTokenRefIdRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardTokenRefIdRequest>() {

    /**
     * The key order here sets the indices that selectName returns: 0 is "dpanRef", 1 is
     * "walletId", 2 is "walletType", and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dpanRef", "walletId", "walletType")

    /**
     * One String adapter serves all three properties, because each is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "tokenRefId")

    override fun fromJson(reader: JsonReader): PrepaidCardTokenRefIdRequest {
        reader.beginObject()

        var tokenRefId: String? = null
        var walletId: String? = null
        var walletType: String? = null
        // A repeated key is read again, so its last value wins, but a JSON null for any key throws
        // at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenRefId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenRefId", "dpanRef", reader)
                1 -> walletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletId", "walletId", reader)
                2 -> walletType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletType", "walletType", reader)
                -1 -> {
                    // Unknown keys are dropped with their values, so {"dpanRef":"a","x":1,...}
                    // ignores "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only checked after endObject, and each error names both the property and its
        // JSON key, such as tokenRefId and dpanRef.
        return PrepaidCardTokenRefIdRequest(
                tokenRefId = tokenRefId ?: throw Util.missingProperty("tokenRefId", "dpanRef", reader),
                walletId = walletId ?: throw Util.missingProperty("walletId", "walletId", reader),
                walletType = walletType ?: throw Util.missingProperty("walletType", "walletType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, prepaidCardTokenRefIdRequest: PrepaidCardTokenRefIdRequest?) {
        // This adapter cannot write a null value, so callers that need one must wrap it with
        // nullSafe().
        if (prepaidCardTokenRefIdRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dpanRef")
        stringAdapter.toJson(writer, prepaidCardTokenRefIdRequest.tokenRefId)
        writer.name("walletId")
        stringAdapter.toJson(writer, prepaidCardTokenRefIdRequest.walletId)
        writer.name("walletType")
        stringAdapter.toJson(writer, prepaidCardTokenRefIdRequest.walletType)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("PrepaidCardTokenRefIdRequest").append(')')
        return sb.toString()
    }
}
