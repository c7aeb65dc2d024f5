/*
 * Reads and writes a Disclaimers object with two optional string fields, above and below, through
 * one shared string adapter. fromJson fills local variables while scanning the object's keys and
 * builds the result only after endObject, so a missing key leaves its field null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class DisclaimersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Disclaimers>() {

    /**
     * Key order fixes the indices selectName returns: 0 for above, 1 for below.
     */
    private val options = JsonReader.Options.of(
        "above",
        "below"
    )

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "above"
    )

    override fun fromJson(reader: JsonReader): Disclaimers {
        var above: String? = null
        var below: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> above = nullableStringAdapter.fromJson(reader)
                1 -> below = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Disclaimers(
            above = above,
            below = below
        )
    }

    /**
     * Both keys are written in fixed order; a null Disclaimers is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: Disclaimers?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("above")
        nullableStringAdapter.toJson(writer, value.above)
        writer.name("below")
        nullableStringAdapter.toJson(writer, value.below)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 prefix characters, 11 for Disclaimers and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Disclaimers").append(')')
    }
}
