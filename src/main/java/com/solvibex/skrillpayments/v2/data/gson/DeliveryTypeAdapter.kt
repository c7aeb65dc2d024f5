package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.cards3.DeliveryType

/**
 * Custom json parser for [DeliveryType].
 *
 * In case an unknown value from backend is received it is set as unknown,
 * instead of crashing or set it to null.
 */
class DeliveryTypeAdapter : TypeAdapter<DeliveryType>() {

    override fun read(reader: JsonReader): DeliveryType {

        // nextNull advances past the null token, which then maps to UNKNOWN.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            try {
                // valueOf is case-sensitive; unmatched strings, such as new backend values, fall
                // back to UNKNOWN.
                return DeliveryType.valueOf(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
        }

        return DeliveryType.UNKNOWN
    }

    override fun write(
        out: JsonWriter,
        value: DeliveryType?
    ) {
        // A null value is serialised as UNKNOWN rather than JSON null.
        out.value((value ?: DeliveryType.UNKNOWN).toString())
    }
}
