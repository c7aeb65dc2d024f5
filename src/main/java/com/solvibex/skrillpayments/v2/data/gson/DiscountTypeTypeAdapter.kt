/*
 * Reads and writes DiscountTypeResponse as a JSON string, mapping a JSON null or an unknown name
 * to UNKNOWN.
 */
package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.DiscountTypeResponse

class DiscountTypeTypeAdapter : TypeAdapter<DiscountTypeResponse>() {

    override fun read(reader: JsonReader): DiscountTypeResponse {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            DiscountTypeResponse.UNKNOWN
        } else {
            try {
                // Only the IllegalArgumentException from valueOf is caught; a token such as an
                // object or a boolean makes nextString throw IllegalStateException to the caller.
                DiscountTypeResponse.valueOf(reader.nextString())
            } catch (ex: IllegalArgumentException) {
                DiscountTypeResponse.UNKNOWN
            }
        }
    }

    override fun write(out: JsonWriter, response: DiscountTypeResponse?) {
        // A null response is written as the string form of UNKNOWN rather than as JSON null.
        response?.let { out.value(response.toString()) }
                ?: out.value(DiscountTypeResponse.UNKNOWN.toString())
    }
}
