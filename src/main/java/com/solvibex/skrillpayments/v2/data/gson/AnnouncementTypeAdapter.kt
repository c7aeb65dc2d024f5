package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.moneytransfer.model.AnnouncementType

/**
 * Custom json parser for [AnnouncementType].
 *
 * In case an unknown value from backend is received it is set as unknown,
 * instead of crashing or set it to null.
 */
class AnnouncementTypeAdapter : TypeAdapter<AnnouncementType>() {

    override fun read(reader: JsonReader): AnnouncementType {

        // A JSON null must be consumed with nextNull, or the reader stays on it; null then maps to
        // UNKNOWN.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            try {
                // valueOf needs an exact, case-sensitive constant name, so "info" or any new
                // backend value falls through to UNKNOWN.
                return AnnouncementType.valueOf(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
        }

        return AnnouncementType.UNKNOWN
    }

    override fun write(
        out: JsonWriter,
        value: AnnouncementType?
    ) {
        // A null value is written as UNKNOWN's name, never as JSON null.
        if (value == null || out.value(value.name) == null) {
            out.value(AnnouncementType.UNKNOWN.name)
        }
    }
}
