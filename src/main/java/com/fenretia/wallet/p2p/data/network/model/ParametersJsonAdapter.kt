/*
 * Converts Parameters to and from a JSON object whose three keys are all required strings.
 * fromJson walks the object's keys and matches each against a fixed option table by index. It
 * builds the object only after the closing brace, so a null value or a missing key fails with a
 * Moshi exception instead of giving a partial result. toJson writes the three keys in the same
 * fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Parameters>() {
    /**
     * The positions of these names drive the when branches in fromJson, so reordering them would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaReq", "MD", "TermUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "paReq")

    override fun fromJson(reader: JsonReader): Parameters {
        var paReq: String? = null
        var md: String? = null
        var termUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A key not in the table returns -1 and
            // is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> paReq = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paReq", "PaReq", reader)
                1 -> md = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("md", "MD", reader)
                2 -> termUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("termUrl", "TermUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Parameters(
            paReq = paReq ?: throw Util.missingProperty("paReq", "PaReq", reader),
            md = md ?: throw Util.missingProperty("md", "MD", reader),
            termUrl = termUrl ?: throw Util.missingProperty("termUrl", "TermUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Parameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaReq")
        stringAdapter.toJson(writer, value.paReq)
        writer.name("MD")
        stringAdapter.toJson(writer, value.md)
        writer.name("TermUrl")
        stringAdapter.toJson(writer, value.termUrl)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of GeneratedJsonAdapter(Parameters): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Parameters").append(')')
    }
}
