/*
 * Reads and writes SaltEdgeVerificationRequest as a JSON object with the keys "bankAccountId" and
 * "returnLinks". The list adapter comes from Moshi for the type List<ReturnLink>, so each element
 * goes through the ReturnLink adapter. A link missing rel or href therefore fails the whole
 * request. fromJson scans the keys first and validates afterwards, rejecting any field that is
 * null or absent.
 */
package com.fenretia.wallet.risk.data.network.model.bav.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SaltEdgeVerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaltEdgeVerificationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankAccountId",
        "returnLinks"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankAccountId")

    /**
     * This is built from a parameterized type because List::class.java alone would lose the
     * element type. An empty JSON array is accepted, and only null is rejected.
     */
    private val listOfReturnLinkAdapter: JsonAdapter<List<ReturnLink>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReturnLink::class.java), emptySet(), "returnLinks")

    override fun fromJson(reader: JsonReader): SaltEdgeVerificationRequest {
        var bankAccountId: String? = null
        var returnLinks: List<ReturnLink>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankAccountId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankAccountId", "bankAccountId", reader)

                1 -> returnLinks = listOfReturnLinkAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnLinks", "returnLinks", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its whole value, nested
                    // objects or arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaltEdgeVerificationRequest(
            bankAccountId = bankAccountId ?: throw Util.missingProperty("bankAccountId", "bankAccountId", reader),
            returnLinks = returnLinks ?: throw Util.missingProperty("returnLinks", "returnLinks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaltEdgeVerificationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountId")
        stringAdapter.toJson(writer, value.bankAccountId)
        writer.name("returnLinks")
        listOfReturnLinkAdapter.toJson(writer, value.returnLinks)
        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27
     * for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SaltEdgeVerificationRequest").append(')')
    }
}
