/*
 * Reads and writes ReplyMyCaseRequest as a JSON object with one messageBody key, using Moshi's
 * String adapter for the value. fromJson collects the value while it scans the keys and builds the
 * request only after the object ends.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyMyCaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReplyMyCaseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "messageBody",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "messageBody",
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "ReplyMyCaseRequest" + ")"

    override fun fromJson(reader: JsonReader): ReplyMyCaseRequest {
        var messageBody: String? = null
        reader.beginObject()
        // Unknown keys are skipped with their values. If messageBody repeats, the last value read
        // is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageBody = stringAdapter.fromJson(reader) ?: throw (
                        Util.unexpectedNull("messageBody", "messageBody", reader)
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here with missingProperty, while an explicit JSON null has already
        // failed above with unexpectedNull, so the two cases give different errors.
        return ReplyMyCaseRequest(
                messageBody = messageBody ?: throw (
                        Util.missingProperty("messageBody", "messageBody", reader)
                        ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplyMyCaseRequest?) {
        // A null request is rejected instead of being written as JSON null, and wrapping the
        // adapter with nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageBody")
        stringAdapter.toJson(writer, value_.messageBody)
        writer.endObject()
    }
}
