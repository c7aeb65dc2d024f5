/*
 * Converts CustomerSatisfactionMetricsResponse to and from JSON with Moshi. fromJson reads the
 * object's fields once, matching each name to an index in options and storing the value in a
 * nullable local. After the object closes, it builds the response and throws if a field never
 * appeared. toJson writes the three fields in a fixed order, and both score fields share one int
 * adapter.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CustomerSatisfactionMetricsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerSatisfactionMetricsResponse>() {
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("CustomerSatisfactionMetricsResponse").append(')')
    }

    /**
     * fromJson's branches depend on this order: 0 is lowestScore, 1 is highestScore and 2 is
     * mainQuestion. Reordering these names without changing the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lowestScore", "highestScore", "mainQuestion")

    /**
     * This one adapter reads and writes both lowestScore and highestScore.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "lowestScore"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mainQuestion"
    )

    override fun fromJson(reader: JsonReader): CustomerSatisfactionMetricsResponse {
        var lowestScore: Int? = null
        var highestScore: Int? = null
        var mainQuestion: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here as soon as it is read, separately from a
                // missing key, which fails only after the loop. A repeated key simply overwrites
                // the earlier value.
                0 -> lowestScore = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lowestScore", "lowestScore", reader)
                1 -> highestScore = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("highestScore", "highestScore", reader)
                2 -> mainQuestion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainQuestion", "mainQuestion", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing field gets its own missingProperty error. For example, an object with only
        // lowestScore and highestScore fails on mainQuestion.
        return CustomerSatisfactionMetricsResponse(
            lowestScore = lowestScore ?: throw Util.missingProperty(
                "lowestScore",
                "lowestScore",
                reader
            ),
            highestScore = highestScore ?: throw Util.missingProperty(
                "highestScore",
                "highestScore",
                reader
            ),
            mainQuestion = mainQuestion ?: throw Util.missingProperty("mainQuestion", "mainQuestion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerSatisfactionMetricsResponse?) {
        // A null value is rejected here. Callers that need null output must use the nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lowestScore")
        intAdapter.toJson(writer, value.lowestScore)
        writer.name("highestScore")
        intAdapter.toJson(writer, value.highestScore)
        writer.name("mainQuestion")
        stringAdapter.toJson(writer, value.mainQuestion)
        writer.endObject()
    }
}
