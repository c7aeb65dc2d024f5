/*
 * Converts SubmitQuestionnaireResponse to and from a JSON object with the keys repeatAfter and
 * status, using value adapters obtained from Moshi at construction. fromJson gathers the keys in
 * any order into locals and builds the response after the object closes, while toJson writes both
 * keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitQuestionnaireResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitQuestionnaireResponse>() {
    /**
     * selectName returns each key's index in this list, so this order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("repeatAfter", "status")

    private val nullableRepeatAfterAdapter: JsonAdapter<RepeatAfter?> =
            moshi.adapter(RepeatAfter::class.java, emptySet(), "repeatAfter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun fromJson(reader: JsonReader): SubmitQuestionnaireResponse {
        var repeatAfter: RepeatAfter? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> repeatAfter = nullableRepeatAfterAdapter.fromJson(reader)
                // A JSON null for status throws here, while a missing status throws only after the
                // object closes; if a key repeats, the last value read wins.
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubmitQuestionnaireResponse(
                repeatAfter = repeatAfter,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitQuestionnaireResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("repeatAfter")
        // Whether a null repeatAfter actually appears in the output depends on the writer's
        // serializeNulls setting.
        nullableRepeatAfterAdapter.toJson(writer, value_.repeatAfter)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the result: 21 characters for the prefix, 27 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SubmitQuestionnaireResponse").append(')')
    }
}
