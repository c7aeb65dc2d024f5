/*
 * Converts JSON objects with the string keys optionName and thresholdDate to and from
 * MyCasePaymentOptionResponse. fromJson reads each key through one shared String adapter, skips
 * unknown keys, and requires both values to be present and non-null. toJson writes both keys back
 * in the same order.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Provides adapter for converting JSON to/from [MyCasePaymentOptionResponse] **/
class MyCasePaymentOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCasePaymentOptionResponse>() {

    /**
     * selectName returns 0 for optionName, 1 for thresholdDate and -1 for anything else; the when
     * branches below rely on this order.
     */
    private val options = JsonReader.Options.of("optionName", "thresholdDate")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "optionName")

    override fun fromJson(reader: JsonReader): MyCasePaymentOptionResponse {
        var optionName: String? = null
        var thresholdDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    optionName = stringAdapter.fromJson(reader)
                    if (optionName == null) {
                        throw Util.unexpectedNull("optionName", "optionName", reader)
                    }
                }
                1 -> {
                    // thresholdDate is kept as raw text with no date parsing here, and an explicit
                    // null fails at once with unexpectedNull.
                    thresholdDate = stringAdapter.fromJson(reader)
                    if (thresholdDate == null) {
                        throw Util.unexpectedNull("thresholdDate", "thresholdDate", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only after endObject, so the whole object is consumed before
        // missingProperty throws; an empty object {} fails on optionName first.
        if (optionName == null) {
            throw Util.missingProperty("optionName", "optionName", reader)
        }
        if (thresholdDate == null) {
            throw Util.missingProperty("thresholdDate", "thresholdDate", reader)
        }
        return MyCasePaymentOptionResponse(optionName, thresholdDate)
    }

    /**
     * Null input throws rather than writing JSON null; wrap the adapter with nullSafe to allow
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: MyCasePaymentOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("optionName")
        stringAdapter.toJson(writer, value_.optionName)
        writer.name("thresholdDate")
        stringAdapter.toJson(writer, value_.thresholdDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 = 21 characters for GeneratedJsonAdapter( + 27 for MyCasePaymentOptionResponse + 1
        // for the closing parenthesis.
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(").append("MyCasePaymentOptionResponse").append(')')
        return sb.toString()
    }
}
