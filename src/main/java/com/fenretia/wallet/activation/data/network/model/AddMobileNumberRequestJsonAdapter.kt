/*
 * Reads and writes AddMobileNumberRequest as a JSON object for Moshi. fromJson walks the object's
 * names, matches them by index against the option list and reads each value with one shared String
 * adapter. It builds the request only after the object closes and only if both properties were
 * seen. A JSON null or an absent property throws instead of producing a request, and toJson always
 * writes both names in a fixed order.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMobileNumberRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddMobileNumberRequest>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for mobileNumber and 1 for
     * skipPhonePrefix.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("mobileNumber", "skipPhonePrefix")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): AddMobileNumberRequest {
        var mobileNumber: String? = null
        var skipPhonePrefix: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected at once, and a key seen twice keeps its last
                    // value.
                    mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobileNumber",
                        "mobileNumber",
                        reader
                    )
                }
                1 -> {
                    skipPhonePrefix =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipPhonePrefix",
                            "skipPhonePrefix", reader)
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are detected only here, after the whole object is read; e.g.
        // {"mobileNumber":"1"} fails on skipPhonePrefix.
        return AddMobileNumberRequest(
            mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader),
            skipPhonePrefix = skipPhonePrefix
                ?: throw Util.missingProperty("skipPhonePrefix", "skipPhonePrefix", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddMobileNumberRequest?) {
        // A null request is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value.mobileNumber)
        writer.name("skipPhonePrefix")
        stringAdapter.toJson(writer, value.skipPhonePrefix)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AddMobileNumberRequest)"
}
