/*
 * Turns a JSON object into a NextBestAction and writes one back. fromJson reads names in any order
 * into local variables, ignores unknown names, and builds the result after the closing brace.
 * "key" must be present and non-null, while "text" and "paymentOption" may be null or absent.
 * toJson writes the three properties back under the same names.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import withdrawcommon.NextActionKind

internal class NextBestActionJsonAdapter(moshi: Moshi) : JsonAdapter<NextBestAction>() {
    /**
     * Name order matches the indexes that selectName returns below: 0 is "key", 1 is "text", 2 is
     * "paymentOption".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "text", "paymentOption")

    private val nextBestActionKeyAdapter: JsonAdapter<NextActionKind> = moshi.adapter(NextActionKind::class.java,
        emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): NextBestAction {
        var key: NextActionKind? = null
        var text: String? = null
        var paymentOption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "key" fails here, at its position, rather than waiting
                // until the object ends.
                0 -> key = nextBestActionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> paymentOption = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "key" that never appeared fails only here, after the whole object has been read.
        return NextBestAction(key ?: throw Util.missingProperty("key", "key", reader), text, paymentOption)
    }

    /**
     * Whether null text or paymentOption values reach the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NextBestAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nextBestActionKeyAdapter.toJson(writer, value_.key)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("paymentOption")
        nullableStringAdapter.toJson(writer, value_.paymentOption)
        writer.endObject()
    }

    /**
     * The capacity is the exact text length: 21 + 14 + 1 = 36.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NextBestAction").append(')')
    }
}
