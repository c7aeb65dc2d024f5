/*
 * Converts FilterResponse to and from JSON with Moshi; both field and value are required strings.
 * fromJson fills locals, skips unknown keys and builds the object after the closing brace. toJson
 * writes field, then value.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [FilterResponse].
 */
public class FilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field", "value")

    /**
     * A single non-null string adapter serves both properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "field")

    /**
     * Capacity 36 matches the text: 21 prefix characters, 14 for FilterResponse and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("FilterResponse")
            append(')') }

    @Throws(IOException::class) public override fun fromJson(reader: JsonReader): FilterResponse {
        var field: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws unexpectedNull, and the errors report the property names
                // field_ and value__ beside the JSON names.
                0 -> field = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_",
                        "field", reader)
                1 -> value_ = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, so an absent field or value throws
        // missingProperty.
        return FilterResponse(
                field = field ?: throw Util.missingProperty("field_", "field", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
                )
    }

    @Throws(IOException::class) public override fun toJson(writer: JsonWriter,
            value_: FilterResponse?) {
        // A null value throws here, so callers wrap the adapter with nullSafe() to write JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        this.stringAdapter.toJson(writer, value_.field)
        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
