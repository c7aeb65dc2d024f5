/*
 * Maps a JSON object holding only keyType to PromoCodesResponse and back. The RewardProgramType
 * adapter is obtained from the given Moshi once and used in both directions, so the JSON form of
 * the value is whatever that adapter accepts and produces. Other names are skipped, and keyType
 * must be present and non-null or parsing fails.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.transfer.recipient.RewardProgramType

/**
 * JSON adapter for [PromoCodesResponse] object
 */
internal class PromoCodesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoCodesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keyType")
    /**
     * The only value adapter in this class; it both reads and writes keyType.
     */
    private val discountTypeResponseAdapter: JsonAdapter<RewardProgramType> =
        moshi.adapter(RewardProgramType::class.java, emptySet(), "keyType")

    override fun fromJson(reader: JsonReader): PromoCodesResponse {
        reader.beginObject()

        var keyType: RewardProgramType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for keyType fails at once here; an absent keyType fails only after
                // endObject, through missingProperty.
                0 -> keyType = discountTypeResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keyType", "keyType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PromoCodesResponse(
            keyType = keyType ?: throw Util.missingProperty("keyType", "keyType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodesResponse?) {
        // Only non-null responses are written here; null must be handled by a nullSafe wrapper
        // around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("keyType")
        discountTypeResponseAdapter.toJson(writer, value_.keyType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PromoCodesResponse"})"
}
