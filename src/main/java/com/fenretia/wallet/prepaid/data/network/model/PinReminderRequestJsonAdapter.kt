/*
 * Converts PinReminderRequest to and from a JSON object with a required string challengeInput and
 * a required challengeOption, whose conversion goes to whatever adapter Moshi supplies for that
 * type. fromJson collects both values in nullable locals while scanning keys in any order. It then
 * builds the object and throws if either key was never seen. No mask or reflective constructor is
 * needed, because the class declares no default values.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.cards3.AuthMethod as PrepaidCardChallengeOption

class PinReminderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PinReminderRequest>() {
    /**
     * selectName returns 0 for challengeInput and 1 for challengeOption, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challengeInput", "challengeOption")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "challengeInput",
        )

    private val prepaidCardChallengeOptionAdapter: JsonAdapter<PrepaidCardChallengeOption> =
        moshi.adapter(
            PrepaidCardChallengeOption::class.java,
            emptySet(),
            "challengeOption",
        )

    override fun fromJson(reader: JsonReader): PinReminderRequest {
        // Null here means "not yet seen"; a JSON null for a present key never reaches these
        // locals, because it throws first.
        var challengeInput: String? = null
        var challengeOption: PrepaidCardChallengeOption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    challengeInput =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "challengeInput",
                            "challengeInput",
                            reader,
                        )
                }
                1 -> {
                    challengeOption =
                        prepaidCardChallengeOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "challengeOption",
                            "challengeOption",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws a missing-property JsonDataException, which differs
        // from the unexpected-null error for a key present with null. For example,
        // {"challengeInput":"x"} passes the first check and throws at the challengeOption check.
        return PinReminderRequest(
            challengeInput = challengeInput ?: throw Util.missingProperty(
                "challengeInput",
                "challengeInput",
                reader,
            ),
            challengeOption = challengeOption ?: throw Util.missingProperty(
                "challengeOption",
                "challengeOption",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PinReminderRequest?,
    ) {
        // Writing a null value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("challengeInput")
        stringAdapter.toJson(writer, value_.challengeInput)
        writer.name("challengeOption")
        prepaidCardChallengeOptionAdapter.toJson(writer, value_.challengeOption)
        writer.endObject()
    }

    /**
     * 40 = 21 for the prefix + 18 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("PinReminderRequest").append(')')
        }
}
