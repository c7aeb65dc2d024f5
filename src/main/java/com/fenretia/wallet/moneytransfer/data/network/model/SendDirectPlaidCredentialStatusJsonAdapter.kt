/*
 * Maps SendDirectPlaidCredentialStatus to and from a JSON object with a single optional linkToken
 * key, skipping any other keys on read.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class SendDirectPlaidCredentialStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendDirectPlaidCredentialStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "linkToken"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "linkToken"
    )

    override fun fromJson(reader: JsonReader): SendDirectPlaidCredentialStatus {
        var linkToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent linkToken is accepted and stays null; no missing-property check
                // applies here, unlike the required fields in S3dAuthRequestJsonAdapter.
                0 -> linkToken = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SendDirectPlaidCredentialStatus(
            linkToken = linkToken
        )
    }

    /**
     * A null value is rejected with NullPointerException; callers that need to write one wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SendDirectPlaidCredentialStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("linkToken")
        nullableStringAdapter.toJson(writer, value.linkToken)

        writer.endObject()
    }

    /**
     * Capacity 53 is the exact length of the result: 21 characters of prefix, 31 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SendDirectPlaidCredentialStatus").append(')')
    }
}
