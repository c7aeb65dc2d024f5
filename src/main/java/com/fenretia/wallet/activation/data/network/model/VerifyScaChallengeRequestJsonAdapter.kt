/*
 * Reads and writes VerifyScaChallengeRequest as a flat JSON object of seven string keys. fromJson
 * accepts the keys in any order and collects each value into a nullable local. It builds the
 * request only once all seven are present. toJson writes the keys in a fixed order, and one string
 * adapter serves every field.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated adapter for [VerifyScaChallengeRequest].
 */
class VerifyScaChallengeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyScaChallengeRequest>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson rely on. Adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "otpCode",
        "clientEventId",
        "eventId",
        "username",
        "password",
        "clientId",
    )
    /**
     * The same adapter is used for all seven properties, even though it is created under the name
     * type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): VerifyScaChallengeRequest {
        // The locals start as null so that the code after the loop can tell a key that never
        // appeared from one that did.
        var type: String? = null
        var otpCode: String? = null
        var clientEventId: String? = null
        var eventId: String? = null
        var username: String? = null
        var password: String? = null
        var clientId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any key throws at once, naming both the property and the key. A key
            // seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> otpCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otpCode", "otpCode", reader)
                2 -> clientEventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientEventId", "clientEventId", reader)
                3 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                4 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                5 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                6 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                -1 -> {
                    // Unknown keys such as "extra":{...} are consumed whole, name and value, and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order listed, so an object lacking both eventId and
        // password reports eventId.
        return VerifyScaChallengeRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            otpCode = otpCode ?: throw Util.missingProperty("otpCode", "otpCode", reader),
            clientEventId = clientEventId ?: throw Util.missingProperty("clientEventId", "clientEventId", reader),
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            username = username ?: throw Util.missingProperty("username", "username", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyScaChallengeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in this order and none is skipped, since every property is
        // non-null.
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("otpCode"); stringAdapter.toJson(writer, value_.otpCode)
        writer.name("clientEventId"); stringAdapter.toJson(writer, value_.clientEventId)
        writer.name("eventId"); stringAdapter.toJson(writer, value_.eventId)
        writer.name("username"); stringAdapter.toJson(writer, value_.username)
        writer.name("password"); stringAdapter.toJson(writer, value_.password)
        writer.name("clientId"); stringAdapter.toJson(writer, value_.clientId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyScaChallengeRequest)"
}
