/*
 * Converts PrepaidCardActivateRequest to and from a JSON object keyed lastFourDigits, cvv,
 * dateOfBirth, pan and cardPin. The four string fields share one nullable String adapter.
 * dateOfBirth uses the Calendar adapter obtained from the Moshi instance, so its JSON form is
 * whatever that registered adapter produces. Reading fills locals by key index and builds the
 * object after the object closes; writing emits all five keys in the same order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Calendar

/**
 * Every key is optional: absent ones and explicit nulls both read as null, and null values are
 * written as JSON null (the writer's serializeNulls decides whether they are sent).
 */
class PrepaidCardActivateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardActivateRequest>() {
    /**
     * Each name's position here is the branch number matched in fromJson, so reordering this list
     * requires reordering the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("lastFourDigits", "cvv", "dateOfBirth", "pan", "cardPin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastFourDigits")

    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
        moshi.adapter(Calendar::class.java, emptySet(), "dateOfBirth")

    override fun fromJson(reader: JsonReader): PrepaidCardActivateRequest {
        var lastFourDigits: String? = null
        var cvv: String? = null
        var dateOfBirth: Calendar? = null
        var pan: String? = null
        var cardPin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                0 -> lastFourDigits = nullableStringAdapter.fromJson(reader)
                1 -> cvv = nullableStringAdapter.fromJson(reader)
                2 -> dateOfBirth = nullableCalendarAdapter.fromJson(reader)
                3 -> pan = nullableStringAdapter.fromJson(reader)
                4 -> cardPin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects included, so extra keys
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value, since each occurrence overwrites the
        // local.
        return PrepaidCardActivateRequest(lastFourDigits, cvv, dateOfBirth, pan, cardPin)
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardActivateRequest?) {
        if (value_ == null) {
            // Only the fields inside the object may be null; the object itself may not.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastFourDigits")
        nullableStringAdapter.toJson(writer, value_.lastFourDigits)
        writer.name("cvv")
        nullableStringAdapter.toJson(writer, value_.cvv)
        writer.name("dateOfBirth")
        nullableCalendarAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("pan")
        nullableStringAdapter.toJson(writer, value_.pan)
        writer.name("cardPin")
        nullableStringAdapter.toJson(writer, value_.cardPin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardActivateRequest)"
}
