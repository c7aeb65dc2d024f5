/*
 * Converts OddsPreferencesRequest to and from a JSON object with one key, state, using a Moshi
 * string adapter. fromJson skips any other key and throws if state is null or never appears.
 * toJson writes just that key.
 */
package com.fenretia.wallet.elsato.data.network.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OddsPreferencesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OddsPreferencesRequest>() {
    /**
     * Index 0 here is the branch in fromJson that decodes state.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "state"
    )

    override fun fromJson(reader: JsonReader): OddsPreferencesRequest {
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for state throws immediately, so the non-null constructor
                    // argument is never given null.
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "state", "state",
                        reader
                    )
                }

                -1 -> { // Unknown name, skip it.
                    // Unknown keys are consumed together with their values so that the loop can go
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null state only when the key was absent; for example, an empty object {}
        // throws missingProperty here.
        return OddsPreferencesRequest(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OddsPreferencesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    /**
     * A capacity of 44 fits "GeneratedJsonAdapter(" at 22 characters, the 21-character class name
     * and ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OddsPreferencesRequest").append(')')
    }
}
