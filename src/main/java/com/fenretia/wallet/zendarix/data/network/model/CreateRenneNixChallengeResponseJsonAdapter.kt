/*
 * Reads and writes CreateRenneNixChallengeResponse as a JSON object whose two keys match the
 * property names. fromJson loops over the keys, dispatches on each key's index in options, and
 * skips any unknown key together with its value. It constructs the response only after the closing
 * brace. toJson writes clientEventId and then eventId. One String adapter from the supplied Moshi
 * handles both keys.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Decodes and encodes CreateRenneNixChallengeResponse. Both keys are required and may not
 * hold null.
 */
class CreateRenneNixChallengeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateRenneNixChallengeResponse>() {
    /**
     * Positions matter: selectName returns 0 for clientEventId and 1 for eventId, which matches
     * the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientEventId", "eventId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "clientEventId"
        )

    override fun fromJson(reader: JsonReader): CreateRenneNixChallengeResponse {
        var clientEventId: String? = null
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value replaces the earlier one, because each branch just
            // reassigns.
            when (reader.selectName(options)) {
                0 -> clientEventId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "clientEventId",
                        "clientEventId",
                        reader
                    )

                1 -> eventId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventId",
                        "eventId",
                        reader
                    )

                -1 -> {
                    // An unknown key needs both calls: skipName consumes the name, and skipValue
                    // consumes the whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateRenneNixChallengeResponse(
            clientEventId = clientEventId ?: throw Util.missingProperty(
                "clientEventId",
                "clientEventId",
                reader
            ),
            eventId = eventId ?: throw Util.missingProperty(
                "eventId",
                "eventId",
                reader
            )
        )
    }

    /**
     * Writing a null response throws here, so callers that may pass null need the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: CreateRenneNixChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientEventId")
        stringAdapter.toJson(writer, value_.clientEventId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("CreateRenneNixChallengeResponse")
            append(')')
        }
}
