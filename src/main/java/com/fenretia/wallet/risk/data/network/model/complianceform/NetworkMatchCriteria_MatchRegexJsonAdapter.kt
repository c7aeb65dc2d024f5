/*
 * Reads and writes NetworkMatchCriteria.MatchRegex as a JSON object with two required string
 * fields, fieldId and regexText. fromJson matches each name against a fixed options table and
 * passes each value to one shared String adapter. It builds the object only after the closing
 * brace, so both fields must have appeared by then. toJson writes the two fields back in the same
 * order.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkMatchCriteria_MatchRegexJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMatchCriteria.MatchRegex>() {
    /**
     * Order matters: selectName returns 0 for fieldId and 1 for regexText, and the when branches
     * below rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fieldId", "regexText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fieldId")

    override fun fromJson(reader: JsonReader): NetworkMatchCriteria.MatchRegex {
        reader.beginObject()
        var fieldId: String? = null
        var regexText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, while an absent field is
                // caught only after the loop; a repeated name keeps its last value.
                0 -> fieldId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fieldId", "fieldId", reader)
                1 -> regexText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("regexText", "regexText", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkMatchCriteria.MatchRegex(
            fieldId ?: throw Util.missingProperty("fieldId", "fieldId", reader),
            regexText ?: throw Util.missingProperty("regexText", "regexText", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null; the message names nullSafe() as the way
     * to accept nullable input.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkMatchCriteria.MatchRegex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldId")
        stringAdapter.toJson(writer, value_.fieldId)
        writer.name("regexText")
        stringAdapter.toJson(writer, value_.regexText)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NetworkMatchCriteria.MatchRegex").append(')')
    }
}
