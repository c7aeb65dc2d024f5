/*
 * Converts PhoneNumberItemResponse to and from JSON with Moshi. fromJson walks the object's keys
 * and stores each matched string in a nullable local, then builds the response only after
 * endObject. toJson writes the four fields back in a fixed order. A single String adapter,
 * resolved from the Moshi instance at construction, serves all four properties.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumberItemResponse>() {

    /**
     * selectName returns each key's position in this list, 0 to 3, so the branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryIsoCode",
        "countryName", "phoneNumber", "workingTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "countryIsoCode")
    override fun fromJson(reader: JsonReader): PhoneNumberItemResponse {
        var countryIsoCode: String? = null
        var countryName: String? = null
        var phoneNumber: String? = null
        var workingTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails at once through unexpectedNull,
                // before the missing-key check below.
                0 -> countryIsoCode =
                    stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("countryIsoCode",
                        "countryIsoCode", reader)
                1 -> countryName =
                    stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("countryName",
                        "countryName", reader)
                2 -> phoneNumber =
                    stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                3 -> workingTime =
                    stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("workingTime",
                        "workingTime", reader)
                -1 -> {
                    // Unknown keys give -1, and skipping both the name and the value lets extra
                    // fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws; for example,
        // an object lacking workingTime fails here. A repeated key keeps its last value.
        return PhoneNumberItemResponse(
            countryIsoCode = countryIsoCode ?: throw Util.missingProperty("countryIsoCode",
                "countryIsoCode", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "countryName", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            workingTime = workingTime ?: throw Util.missingProperty("workingTime", "workingTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumberItemResponse?) {
        // A null value is refused instead of being written as JSON null, and wrapping the adapter
        // with nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryIsoCode")
        stringAdapter.toJson(writer, value_.countryIsoCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("workingTime")
        stringAdapter.toJson(writer, value_.workingTime)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("PhoneNumberItemResponse")
                .append(')').toString()
    }
}
