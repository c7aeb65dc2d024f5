/*
 * Converts the cases envelope JSON, a cases array plus a waitingTime integer, to and from
 * MyCaseResponse. The cases array is delegated to the adapter Moshi supplies for a List of
 * MyCaseItemResponse, so each element goes through that type's own parsing and required-field
 * checks. A failure in any element aborts the whole response. Both keys are required, and unknown
 * keys are skipped.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Provides adapter for converting JSON to/from [MyCaseResponse] **/
@Suppress("UNCHECKED_CAST")
class MyCaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCaseResponse>() {

    private val options = JsonReader.Options.of("cases", "waitingTime")

    /**
     * The parameterized type lookup keeps the element type, so Moshi builds a list adapter that
     * parses each entry as MyCaseItemResponse rather than as a generic map.
     */
    private val listOfMyCaseItemResponseAdapter =
        moshi.adapter<List<MyCaseItemResponse>>(
            Types.newParameterizedType(List::class.java, MyCaseItemResponse::class.java),
            emptySet(),
            "cases"
        )

    /**
     * Int::class.java is the primitive int type; waitingTime is read as a JSON number and stored
     * as given, with no unit conversion.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "waitingTime")

    override fun fromJson(reader: JsonReader): MyCaseResponse {
        var cases: List<MyCaseItemResponse>? = null
        var waitingTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cases = listOfMyCaseItemResponseAdapter.fromJson(reader)
                    if (cases == null) {
                        throw Util.unexpectedNull("cases", "cases", reader)
                    }
                }
                1 -> {
                    waitingTime = intAdapter.fromJson(reader)
                    if (waitingTime == null) {
                        throw Util.unexpectedNull("waitingTime", "waitingTime", reader)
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
        // Missing keys throw only after endObject; an empty cases array [] is accepted, while
        // {"waitingTime": 0} alone fails with missingProperty for cases.
        if (cases == null) {
            throw Util.missingProperty("cases", "cases", reader)
        }
        if (waitingTime == null) {
            throw Util.missingProperty("waitingTime", "waitingTime", reader)
        }
        return MyCaseResponse(cases, waitingTime)
    }

    /**
     * Null input throws rather than writing JSON null; wrap the adapter with nullSafe to write
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: MyCaseResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cases")
        listOfMyCaseItemResponseAdapter.toJson(writer, value_.cases)
        writer.name("waitingTime")
        intAdapter.toJson(writer, value_.waitingTime)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 = 21 characters for GeneratedJsonAdapter( + 14 for MyCaseResponse + 1 for the closing
        // parenthesis.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("MyCaseResponse").append(')')
        return sb.toString()
    }
}
