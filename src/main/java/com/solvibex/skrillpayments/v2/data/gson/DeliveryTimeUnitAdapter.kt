package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.moneytransfer.model.DeliveryTimeUnit

/**
 * Custom json parser for [DeliveryTimeUnit].
 *
 * In case an unknown value from backend is received it is set as unknown,
 * instead of crashing or set it to null.
 */
class DeliveryTimeUnitAdapter : TypeAdapter<DeliveryTimeUnit>() {

    override fun read(reader: JsonReader): DeliveryTimeUnit {

        // Null is consumed here and returned as UNKNOWN instead of null.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
        } else {
            try {
                // Only exact constant names match; a different case or a number string throws and
                // gives UNKNOWN.
                return DeliveryTimeUnit.valueOf(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // no-op
            }
        }

        return DeliveryTimeUnit.UNKNOWN
    }

    override fun write(
        out: JsonWriter,
        value: DeliveryTimeUnit?
    ) {
        // Null is written as UNKNOWN, so reading it back yields UNKNOWN too.
        out.value((value ?: DeliveryTimeUnit.UNKNOWN).toString())
    }
}
