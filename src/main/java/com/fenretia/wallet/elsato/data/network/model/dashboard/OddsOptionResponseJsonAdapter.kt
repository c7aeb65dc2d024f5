/*
 * Converts OddsOptionResponse to and from a JSON object holding name and value strings. One String
 * adapter serves both keys, because both are non-null strings. A key that is present with a JSON
 * null fails immediately through unexpectedNull. An absent key fails through missingProperty after
 * the object closes. Unknown keys are skipped, and toJson always writes name before value.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OddsOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OddsOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    /**
     * The third argument is only the field name passed to Moshi's lookup; this same adapter
     * instance reads and writes both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun fromJson(reader: JsonReader): OddsOptionResponse {
        var name: String? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                1 -> {
                    // value__ is the Kotlin-side name reported in the error, and "value" is the
                    // JSON key.
                    value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a"} reads cleanly but throws missingProperty for value here.
        return OddsOptionResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OddsOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OddsOptionResponse").append(')')
    }
}
