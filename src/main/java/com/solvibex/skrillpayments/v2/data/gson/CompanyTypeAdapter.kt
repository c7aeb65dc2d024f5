package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.me.Company

/**
 * Custom json parser for [Company].
 *
 * In case an unknown value from backend is received it is set as unknown,
 * instead of crashing or set it to null.
 */
class CompanyTypeAdapter : TypeAdapter<Company>() {

    override fun read(reader: JsonReader): Company {

        // Consume the null token so the reader advances; null reads as UNKNOWN.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            try {
                // Case-sensitive match on constant names; anything else, including an empty
                // string, becomes UNKNOWN.
                return Company.valueOf(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
        }

        return Company.UNKNOWN
    }

    override fun write(
        out: JsonWriter,
        value: Company?
    ) {
        // Read matches constant names, so this round-trips only while toString() returns the name.
        out.value(value?.toString() ?: Company.UNKNOWN.toString())
    }
}
