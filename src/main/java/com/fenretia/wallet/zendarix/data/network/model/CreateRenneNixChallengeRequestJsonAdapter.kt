/*
 * Converts CreateRenneNixChallengeRequest to and from a JSON object with two required string keys.
 * fromJson walks the object's keys and matches each one to an index in options. It keeps the last
 * value seen for each key and builds the request only after endObject, once both keys are present.
 * toJson always writes both keys in a fixed order. Both directions share one String adapter
 * obtained from the Moshi instance at construction.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for CreateRenneNixChallengeRequest. The Kotlin property balanceId is read
 * and written under the JSON key "balance".
 */
class CreateRenneNixChallengeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateRenneNixChallengeRequest>() {
    /**
     * The when branches in fromJson rely on this order: index 0 is sid and index 1 is balance.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sid", "balance")

    /**
     * One adapter serves both keys, even though it is requested under the name sid.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sid"
        )

    override fun fromJson(reader: JsonReader): CreateRenneNixChallengeRequest {
        var sid: String? = null
        var balanceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. A JSON null under a known key throws
            // through unexpectedNull instead of being stored.
            when (reader.selectName(options)) {
                0 -> sid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sid",
                        "sid",
                        reader
                    )

                1 -> balanceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balanceId",
                        "balance",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local at null, so missingProperty throws here
        // instead of building a partial request.
        return CreateRenneNixChallengeRequest(
            sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
            balanceId = balanceId ?: throw Util.missingProperty(
                "balanceId",
                "balance",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateRenneNixChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.name("balance")
        stringAdapter.toJson(writer, value_.balanceId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("CreateRenneNixChallengeRequest")
            append(')')
        }
}
