/*
 * Converts between JSON and CalreVanRequest, whose two properties are both required and non-null.
 * Reading loops over the object and sends each key through options to either the String adapter or
 * the CalreVanBody adapter obtained from moshi; unknown keys are skipped. A JSON null for either
 * key fails at once, while a key that never appears fails only after the whole object is consumed.
 * Writing emits formType and then formBody.
 */
package com.fenretia.wallet.risk.data.network.model.pep.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalreVanRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalreVanRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formType", "formBody")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "formType"
    )

    private val calreVanBodyAdapter: JsonAdapter<CalreVanBody> = moshi.adapter(
        CalreVanBody::class.java,
        emptySet(),
        "formBody"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CalreVanRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CalreVanRequest {
        var formType: String? = null
        var formBody: CalreVanBody? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value throws here, before the rest of the object is
                // read; a repeated key overwrites the earlier value.
                0 -> formType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "formType", "formType", reader
                )
                1 -> formBody = calreVanBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "formBody", "formBody", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"formType":"a"} gets through the loop but reaches this point with formBody
        // null, so missingProperty throws for formBody.
        return CalreVanRequest(
            formType = formType ?: throw Util.missingProperty("formType", "formType", reader),
            formBody = formBody ?: throw Util.missingProperty("formBody", "formBody", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalreVanRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formType")
        stringAdapter.toJson(writer, value.formType)
        writer.name("formBody")
        calreVanBodyAdapter.toJson(writer, value.formBody)
        writer.endObject()
    }
}
