/*
 * Reads and writes PrepaidCardEligibilityStatusResponse as a JSON object with one key. The
 * property is nullable and has no default, so fromJson needs no bit mask and no null checks. A
 * missing key, an explicit null and unknown keys all leave the property null, and toJson writes
 * JSON null back when the value is null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrepaidCardEligibilityStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardEligibilityStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prepaidCardEligibility")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "prepaidCardEligibility")

    override fun fromJson(reader: JsonReader): PrepaidCardEligibilityStatusResponse {
        var prepaidCardEligibility: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    prepaidCardEligibility = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PrepaidCardEligibilityStatusResponse(
            prepaidCardEligibility = prepaidCardEligibility
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardEligibilityStatusResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("prepaidCardEligibility")
        nullableStringAdapter.toJson(writer, value.prepaidCardEligibility)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(58)
            .append("GeneratedJsonAdapter(").append("PrepaidCardEligibilityStatusResponse")
            .append(')').toString()
    }
}
