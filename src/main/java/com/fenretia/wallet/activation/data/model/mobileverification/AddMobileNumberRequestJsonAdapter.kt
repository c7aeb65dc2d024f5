/*
 * Converts AddMobileNumberRequest to and from a JSON object using Moshi's streaming reader and
 * writer. Reading matches keys against a fixed list, keeps the last value for a repeated key,
 * skips unknown keys, and builds the object only after both fields were found. Writing emits both
 * keys in a fixed order through one shared string adapter.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMobileNumberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddMobileNumberRequest>() {
    /**
     * selectName returns the index into this list: 0 for mobileNumber, 1 for skipPhonePrefix, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber", "skipPhonePrefix")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): AddMobileNumberRequest {
        var mobileNumber: String? = null
        var skipPhonePrefix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once rather than being stored, so a null
                // never reaches the constructor.
                0 ->
                    mobileNumber =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                1 ->
                    skipPhonePrefix =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("skipPhonePrefix", "skipPhonePrefix", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws a missing-property
        // error here.
        return AddMobileNumberRequest(
            mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader),
            skipPhonePrefix =
                skipPhonePrefix ?: throw Util.missingProperty(
                    "skipPhonePrefix",
                    "skipPhonePrefix",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddMobileNumberRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("skipPhonePrefix")
        stringAdapter.toJson(writer, value_.skipPhonePrefix)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("AddMobileNumberRequest").append(')')
        }
}
