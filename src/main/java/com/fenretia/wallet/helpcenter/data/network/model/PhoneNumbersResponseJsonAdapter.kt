/*
 * Converts PhoneNumbersResponse to and from a JSON object with Moshi. The phone number list goes
 * to the adapter Moshi supplies for PhoneNumberItemResponse, and the waiting time goes to its Int
 * adapter. fromJson reads keys in any order into local variables and builds the object only after
 * the closing brace, so both keys must be present and non-null. toJson writes both keys in a fixed
 * order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhoneNumbersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneNumbersResponse>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "phoneNumbers",
            "waitingTime",
    )

    /**
     * Built once when the adapter is constructed, from a parameterized List type so Moshi resolves
     * the element adapter.
     */
    private val listOfPhoneNumberItemResponseAdapter: JsonAdapter<List<PhoneNumberItemResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, PhoneNumberItemResponse::class.java),
            emptySet(),
            "phoneNumbers",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "waitingTime",
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "PhoneNumbersResponse" + ")"

    override fun fromJson(reader: JsonReader): PhoneNumbersResponse {
        var phoneNumbers: List<PhoneNumberItemResponse>? = null
        var waitingTime: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value. An unknown key makes selectName return -1,
        // and the key is skipped with its value, so extra fields in the input are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumbers =
                        listOfPhoneNumberItemResponseAdapter.fromJson(reader) ?: throw (
                                Util.unexpectedNull("phoneNumbers", "phoneNumbers", reader)
                                )
                // A JSON null for either field ends in an exception and never becomes a null
                // property.
                1 -> waitingTime = intAdapter.fromJson(reader) ?: throw (
                        Util.unexpectedNull("waitingTime", "waitingTime", reader))
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhoneNumbersResponse(
                phoneNumbers = phoneNumbers ?: throw (
                        Util.missingProperty("phoneNumbers", "phoneNumbers", reader)
                        ),
                waitingTime = waitingTime ?: throw (
                        Util.missingProperty("waitingTime", "waitingTime", reader)
                        ),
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
}
