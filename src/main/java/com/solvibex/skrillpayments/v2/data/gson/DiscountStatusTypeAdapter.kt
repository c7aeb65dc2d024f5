/*
 * Converts DiscountStatus to and from its JSON string form, using NOT_ELIGIBLE whenever the value
 * is null or not recognized.
 */
package com.solvibex.skrillpayments.v2.data.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.solvibex.skrillpayments.v2.data.model.moneytransfer.DiscountStatus

class DiscountStatusTypeAdapter : TypeAdapter<DiscountStatus>() {

    override fun read(reader: JsonReader): DiscountStatus {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            DiscountStatus.NOT_ELIGIBLE
        } else {
            try {
                // valueOf matches constant names exactly, so a different case or a new server
                // value falls back to NOT_ELIGIBLE; a token that is neither a string nor a number
                // makes nextString throw, and that is not caught here.
                DiscountStatus.valueOf(reader.nextString())
            } catch (ex: IllegalArgumentException) {
                DiscountStatus.NOT_ELIGIBLE
            }
        }
    }

    override fun write(out: JsonWriter, status: DiscountStatus?) {
        status?.let { out.value(status.toString()) } ?: out.value(DiscountStatus.NOT_ELIGIBLE.toString())
    }
}
