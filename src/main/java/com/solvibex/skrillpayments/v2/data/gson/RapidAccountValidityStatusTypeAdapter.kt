package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.transactions.RapidAccountValidityStatus

/**
 * Custom json parser for [RapidAccountValidityStatus].
 *
 * In case an unknown value from backend is received it is set as unknown,
 * instead of crashing or set it to null.
 */
class RapidAccountValidityStatusTypeAdapter : TypeAdapter<RapidAccountValidityStatus>() {

    override fun read(reader: JsonReader): RapidAccountValidityStatus {

        // A JSON null is consumed and mapped to UNKNOWN, so callers never receive null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            try {
                // Only exact, case-sensitive constant names parse; any other string is caught
                // below and becomes UNKNOWN.
                return RapidAccountValidityStatus.valueOf(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
        }

        return RapidAccountValidityStatus.UNKNOWN
    }

    override fun write(
        out: JsonWriter,
        value: RapidAccountValidityStatus?
    ) {
        // A null value writes UNKNOWN's name; otherwise the constant's name is written.
        if (value == null || out.value(value.name) == null) {
            out.value(RapidAccountValidityStatus.UNKNOWN.name)
        }
    }
}
