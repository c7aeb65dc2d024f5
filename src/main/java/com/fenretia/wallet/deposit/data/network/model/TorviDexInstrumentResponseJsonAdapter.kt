/*
 * Converts between JSON objects with "id" and "label" keys and TorviDexInstrumentResponse values
 * using Moshi, reusing one String adapter for both fields. fromJson fills two nullable locals
 * while walking the object and rejects an explicit null as soon as it is read. After endObject it
 * throws a missing-property error if either key never appeared. toJson writes id and then label,
 * and it rejects a null value.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class TorviDexInstrumentResponseJsonAdapter(
        moshi: Moshi,
        ) : JsonAdapter<TorviDexInstrumentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")
    override fun fromJson(reader: JsonReader): TorviDexInstrumentResponse {
        var id: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)
                }
                -1 -> {
                    // A name outside the options, for which selectName returns -1, is consumed
                    // along with its value so that the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result_1 = true
        var result_2 = true
        if (id == null) {
            result_1 = false
        }
        if (label == null) {
            result_2 = false
        }
        // Both flags stay true only when each key was seen with a non-null string.
        if (result_1 && result_2) {
            return TorviDexInstrumentResponse(
                id = id as String,
                label = label as String
            )
        } else {
            // If both keys are absent the error names id, because the elvis keeps the first
            // exception built.
            var exception: JsonDataException? = null
            if (!result_1) {
                exception = ((exception ?: Util.missingProperty("id", "id", reader)))
            }
            if (!result_2) {
                exception = ((exception ?: Util.missingProperty("label", "label", reader)))
            }
            throw exception!!
        }
    }

    override fun toJson(writer: JsonWriter, value_: TorviDexInstrumentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TorviDexInstrumentResponse").append(')')
    }
}
