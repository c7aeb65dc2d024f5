/*
 * Reads and writes VerifyScaLoginAttemptRequest as a JSON object, with separate adapters for the
 * required strings, the boolean and the nullable tmxId. fromJson gathers values by key and checks
 * the required ones only after the object closes. toJson writes all four keys.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated adapter for [VerifyScaLoginAttemptRequest].
 */
class VerifyScaLoginAttemptRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyScaLoginAttemptRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("eventId", "challengeAccepted", "otpCode", "tmxId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")
    /**
     * The adapter is looked up by primitive type, so a JSON null for challengeAccepted fails
     * instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "challengeAccepted")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tmxId")

    override fun fromJson(reader: JsonReader): VerifyScaLoginAttemptRequest {
        var eventId: String? = null
        // This value is held boxed so that a missing challengeAccepted stays null and is reported,
        // rather than defaulting to false.
        var challengeAccepted: Boolean? = null
        var otpCode: String? = null
        var tmxId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                1 -> challengeAccepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("challengeAccepted", "challengeAccepted", reader)
                2 -> otpCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otpCode", "otpCode", reader)
                // There is no null check here, so an explicit null and an absent tmxId both leave
                // it null.
                3 -> tmxId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only three fields are checked, so
        // {"eventId":"e1","challengeAccepted":true,"otpCode":"12"} builds a request with tmxId
        // null.
        return VerifyScaLoginAttemptRequest(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            challengeAccepted = challengeAccepted
                ?: throw Util.missingProperty("challengeAccepted", "challengeAccepted", reader),
            otpCode = otpCode ?: throw Util.missingProperty("otpCode", "otpCode", reader),
            tmxId = tmxId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyScaLoginAttemptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId"); stringAdapter.toJson(writer, value_.eventId)
        writer.name("challengeAccepted"); booleanAdapter.toJson(writer, value_.challengeAccepted)
        writer.name("otpCode"); stringAdapter.toJson(writer, value_.otpCode)
        // A null tmxId is written as a JSON null, and whether the key then appears depends on the
        // writer's serializeNulls setting.
        writer.name("tmxId"); nullableStringAdapter.toJson(writer, value_.tmxId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyScaLoginAttemptRequest)"
}
