/*
 * Reads and writes PrepaidCardTokenRefIdResponse as a JSON object with the keys "dpanRef",
 * "walletId" and "walletType". Unlike the request adapter, this one lets walletId be null or
 * absent, while the other two keys must be present and non-null. The JSON form of the wallet type
 * is whatever the adapter that Moshi supplies for WalletType produces.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.WalletType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardTokenRefIdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardTokenRefIdResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("dpanRef", "walletId", "walletType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "tokenRefId")

    /**
     * This is a separate nullable adapter, so a JSON null for "walletId" is accepted instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "walletId")

    /**
     * How WalletType is read and written depends only on the adapter this Moshi instance returns
     * here.
     */
    private val prepaidCardWalletTypeAdapter: JsonAdapter<WalletType> = moshi.adapter(WalletType::class.java, emptySet<Annotation>(), "walletType")

    override fun fromJson(reader: JsonReader): PrepaidCardTokenRefIdResponse {
        reader.beginObject()

        var tokenRefId: String? = null
        var walletId: String? = null
        var walletType: WalletType? = null
        while (reader.hasNext()) {
            // The indices follow the order in options, and -1 marks a key outside the three.
            when (reader.selectName(options)) {
                0 -> tokenRefId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenRefId", "dpanRef", reader)
                // A null or repeated value just overwrites the local, and if there is no
                // "walletId" key the local stays null.
                1 -> walletId = nullableStringAdapter.fromJson(reader)
                2 -> walletType = prepaidCardWalletTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletType", "walletType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "dpanRef" or "walletType" throws here, but a missing "walletId" gives a
        // response whose walletId is null.
        return PrepaidCardTokenRefIdResponse(
                tokenRefId = tokenRefId ?: throw Util.missingProperty("tokenRefId", "dpanRef", reader),
                walletId = walletId,
                walletType = walletType ?: throw Util.missingProperty("walletType", "walletType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, prepaidCardTokenRefIdResponse: PrepaidCardTokenRefIdResponse?) {
        // Null cannot be written directly, so nullSafe() is needed for nullable values.
        if (prepaidCardTokenRefIdResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dpanRef")
        stringAdapter.toJson(writer, prepaidCardTokenRefIdResponse.tokenRefId)
        writer.name("walletId")
        // A null walletId is passed on as a JSON null, and whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, prepaidCardTokenRefIdResponse.walletId)
        writer.name("walletType")
        prepaidCardWalletTypeAdapter.toJson(writer, prepaidCardTokenRefIdResponse.walletType)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("PrepaidCardTokenRefIdResponse").append(')')
        return sb.toString()
    }
}
