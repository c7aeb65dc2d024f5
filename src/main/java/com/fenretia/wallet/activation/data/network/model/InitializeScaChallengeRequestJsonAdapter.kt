/*
 * Reads and writes InitializeScaChallengeRequest as a JSON object with two string keys. fromJson
 * collects each key into a nullable local while it scans, and checks both only after endObject, so
 * key order in the input does not matter. toJson always writes clientEventId before eventId.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializeScaChallengeRequestJsonAdapter(moshi: Moshi): JsonAdapter<InitializeScaChallengeRequest>() {
    /**
     * The order given here fixes the indices that selectName returns: 0 is clientEventId and 1 is
     * eventId.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientEventId", "eventId")

    /**
     * One string adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "clientEventId"
    )

    override fun fromJson(reader: JsonReader): InitializeScaChallengeRequest {
        reader.beginObject()
        var clientEventId: String? = null
        var eventId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once, and a repeated key keeps the last value read.
                0 -> clientEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clientEventId", "clientEventId", reader
                )
                1 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                    "eventId", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both keys are absent the error names
        // clientEventId.
        return InitializeScaChallengeRequest(
            clientEventId = clientEventId ?: throw Util.missingProperty("clientEventId",
      "clientEventId", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InitializeScaChallengeRequest?) {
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

    /**
     * 51 is the exact length of the output: 21 for the prefix, 29 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("InitializeScaChallengeRequest")
        append(')')
    }
}
