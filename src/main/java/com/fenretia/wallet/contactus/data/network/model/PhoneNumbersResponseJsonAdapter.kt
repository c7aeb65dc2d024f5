/*
 * Reads and writes PhoneNumbersResponse as JSON. fromJson matches keys against options and parses
 * phoneNumbers through a list adapter that hands each element to the adapter Moshi resolves for
 * PhoneNumberItemResponse. It parses waitingTime through an Int adapter. toJson writes both fields
 * back in the same order.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhoneNumbersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumbersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumbers",
        "waitingTime")

    /**
     * The parameterized type is needed because List::class.java alone erases the element type, and
     * then Moshi could not pick the item adapter.
     */
    private val listOfPhoneNumberItemResponseAdapter: JsonAdapter<List<PhoneNumberItemResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PhoneNumberItemResponse::class.java), emptySet(), "phoneNumbers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "waitingTime")

    override fun fromJson(reader: JsonReader): PhoneNumbersResponse {
        var phoneNumbers: List<PhoneNumberItemResponse>? = null
        var waitingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only a JSON null or a
                // missing key fails.
                0 -> phoneNumbers =
                    listOfPhoneNumberItemResponseAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("phoneNumbers",
                        "phoneNumbers", reader)
                // A null waitingTime fails here, and a missing one fails in the check after
                // endObject.
                1 -> waitingTime = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("waitingTime",
                            "waitingTime", reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties are required: for example, {"phoneNumbers": []} on its own throws
        // missingProperty for waitingTime.
        return PhoneNumbersResponse(
            phoneNumbers = phoneNumbers ?: throw Util.missingProperty("phoneNumbers",
                "phoneNumbers", reader),
            waitingTime = waitingTime ?: throw Util.missingProperty("waitingTime",
                "waitingTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumbersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumbers")
        listOfPhoneNumberItemResponseAdapter.toJson(writer, value_.phoneNumbers)
        writer.name("waitingTime")
        intAdapter.toJson(writer, value_.waitingTime)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("PhoneNumbersResponse")
                .append(')').toString()
    }
}
