/*
 * Writes ReplyMyCaseRequest as a one-key JSON object and reads it back, using a single String
 * adapter from Moshi for messageBody.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyMyCaseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyMyCaseRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageBody")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messageBody")

    override fun fromJson(reader: JsonReader): ReplyMyCaseRequest {
        var messageBody: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists because options holds one name, and a null messageBody
                // throws here.
                0 -> messageBody = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messageBody", "messageBody", reader)
                -1 -> {
                    // Any other key is skipped together with its value, so the read continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without messageBody, such as {}, reaches this point with a null local and
        // throws missingProperty.
        return ReplyMyCaseRequest(
            messageBody = messageBody ?: throw Util.missingProperty("messageBody", "messageBody",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReplyMyCaseRequest?) {
        // Writing happens only for a non-null request, and nullSafe() is the way to emit JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageBody")
        stringAdapter.toJson(writer, value_.messageBody)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("ReplyMyCaseRequest")
                .append(')').toString()
    }
}
