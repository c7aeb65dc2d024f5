/*
 * Converts RequiredActionResponse to and from a JSON object with message, actionText and reason
 * keys. One non-null String adapter serves both message and reason, and a nullable String adapter
 * serves actionText; all are obtained from the Moshi instance on construction. fromJson fills
 * locals as names appear and skips unknown keys, then enforces the two required fields. toJson
 * writes all three keys in declared order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequiredActionResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RequiredActionResponse>() {
    public override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(")
            append("RequiredActionResponse")
            append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("message", "actionText",
            "reason")

    /**
     * Shared by message and reason, although it is requested under the message field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "actionText")

    public override fun fromJson(reader: JsonReader): RequiredActionResponse {
        var message: String? = null
        var actionText: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message or reason throws JsonDataException here; a missing key
                // throws after the loop instead.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // actionText stays null both when the key is absent and when it holds JSON null.
                1 -> actionText = nullableStringAdapter.fromJson(reader)
                2 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequiredActionResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            actionText = actionText,
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RequiredActionResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("actionText")
        nullableStringAdapter.toJson(writer, value_.actionText)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
