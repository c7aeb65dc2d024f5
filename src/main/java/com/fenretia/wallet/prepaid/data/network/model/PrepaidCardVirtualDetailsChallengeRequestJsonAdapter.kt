/*
 * Reads and writes PrepaidCardVirtualDetailsChallengeRequest as a JSON object with the keys
 * challengeInput and challengeOption. The constructor asks Moshi once for a String adapter and an
 * AuthMethod adapter, and both methods reuse them. fromJson fills nullable locals while it scans
 * the keys, then requires both of them when it builds the request. toJson mirrors that order. Both
 * fields are mandatory in either direction.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.AuthMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardVirtualDetailsChallengeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardVirtualDetailsChallengeRequest>() {
    /**
     * Index 0 selects challengeInput and index 1 selects challengeOption in the when branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeInput", "challengeOption")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "challengeInput")

    /**
     * AuthMethod's JSON form is whatever adapter Moshi has registered for that type; this class
     * only delegates to it.
     */
    private val prepaidCardChallengeOptionAdapter: JsonAdapter<AuthMethod> =
        moshi.adapter(AuthMethod::class.java, emptySet(), "challengeOption")

    override fun fromJson(reader: JsonReader): PrepaidCardVirtualDetailsChallengeRequest {
        reader.beginObject()
        var challengeInput: String? = null
        var challengeOption: AuthMethod? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit nulls are rejected at once with the key name; a repeated key keeps its
                // last value.
                0 -> challengeInput = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeInput",
                        "challengeInput", reader)
                1 -> challengeOption = prepaidCardChallengeOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "challengeOption", "challengeOption", reader)
            }
        }
        reader.endObject()
        // Checks run left to right, so if both keys are absent the error names challengeInput.
        return PrepaidCardVirtualDetailsChallengeRequest(challengeInput = challengeInput ?: throw Util.missingProperty(
                "challengeInput", "challengeInput", reader),challengeOption = challengeOption ?: throw Util.missingProperty(
                "challengeOption", "challengeOption", reader))
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardVirtualDetailsChallengeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challengeInput")
        stringAdapter.toJson(writer, value.challengeInput)
        writer.name("challengeOption")
        prepaidCardChallengeOptionAdapter.toJson(writer, value.challengeOption)
        writer.endObject()
    }

    /**
     * Capacity 63 equals 21 prefix characters, 41 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PrepaidCardVirtualDetailsChallengeRequest").append(')')
    }
}
