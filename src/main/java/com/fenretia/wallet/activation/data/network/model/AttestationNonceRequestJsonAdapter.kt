/*
 * Reads and writes AttestationNonceRequest as JSON for Moshi. fromJson matches each name against
 * the option list by index and reads both values with one shared String adapter. It builds the
 * request after the object closes, and toJson writes both properties in a fixed order. A JSON null
 * or a missing property for either field throws rather than producing a request, and unknown names
 * are skipped.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttestationNonceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttestationNonceRequest>() {
    /**
     * Index 0 is email and index 1 is deviceId, matching what selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "deviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): AttestationNonceRequest {
        var email: String? = null
        var deviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here at once, and a repeated key keeps its last value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        reader
                    )
                }
                1 -> {
                    deviceId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"email":"a"} fails here on deviceId.
        return AttestationNonceRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            deviceId = deviceId
                ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttestationNonceRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AttestationNonceRequest)"
}
