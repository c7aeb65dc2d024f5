/*
 * Reads and writes SupportedCurrencyResponse as a JSON object with the single key id, delegating
 * the string to a Moshi String adapter. fromJson records in bit 0 of mask0 whether id was seen.
 * When it was, the primary constructor is called; otherwise the default-argument constructor,
 * looked up by reflection once and cached in constructorRef, supplies the class's default id.
 * Other keys are skipped.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportedCurrencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SupportedCurrencyResponse>() {
    @Volatile
    private var constructorRef: Constructor<SupportedCurrencyResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * 47 is the exact length of the built text, 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("SupportedCurrencyResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): SupportedCurrencyResponse {
        var id: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws JsonDataException via Util.unexpectedNull; a
                    // repeated id key keeps the last value.
                    id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0x1.inv()) {
            return SupportedCurrencyResponse(
                id = id as String
            )
        }
        // A missing id takes its default through the synthetic constructor.
        val localConstructor: Constructor<SupportedCurrencyResponse> = this.constructorRef
            ?: SupportedCurrencyResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when id was missing: mask0 is then -1, so bit 0 is set and the constructor
        // ignores the null passed for id and uses the default.
        return localConstructor.newInstance(id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SupportedCurrencyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
