/*
 * Converts RegisterPushTokenRequest to and from a JSON object whose only key is deviceToken, which
 * maps to the Kotlin property pushToken. Reading scans the names against a prebuilt options table
 * and passes each matching value to Moshi's String adapter. The request is built only after the
 * object closes, so a missing key fails there. Writing emits the same single key.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterPushTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterPushTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "pushToken")

    override fun fromJson(reader: JsonReader): RegisterPushTokenRequest {
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means deviceToken and -1 means
            // any other name, which is skipped with its value so extra fields don't break parsing.
            when (reader.selectName(options)) {
                0 -> pushToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pushToken", "deviceToken", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterPushTokenRequest(
            pushToken = pushToken ?: throw Util.missingProperty("pushToken", "deviceToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterPushTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "RegisterPushTokenRequest" + ")"
}
