/*
 * Converts DepositMonitorRequest to and from JSON with Moshi, where both "name" and "payload" are
 * required and non-null. fromJson rejects an explicit JSON null as soon as it is read. After the
 * object closes, it rejects any missing key, so no default constructor or mask is needed. Parsing
 * of the nested payload is delegated to the adapter Moshi supplies for DepositPayload.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepositMonitorRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositMonitorRequest>() {

    /**
     * Index 0 is "name", index 1 is "payload", and any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "payload",
        )

    /**
     * The adapter result is still checked for null below, because JSON can hold an explicit null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val depositPayloadAdapter: JsonAdapter<DepositPayload> =
        moshi.adapter(DepositPayload::class.java, emptySet(), "payload")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DepositMonitorRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositMonitorRequest {
        var localResult0: String? = null
        var localResult1: DepositPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    localResult0 = stringAdapter.fromJson(reader)
                    // A literal null, as in "name": null, fails here with unexpectedNull. This is
                    // a different error from a key that is absent.
                    if (localResult0 == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    // payload
                    localResult1 = depositPayloadAdapter.fromJson(reader)
                    // The same rule applies to payload: a JSON null is refused immediately rather
                    // than left for the missing-key check.
                    if (localResult1 == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped, so extra fields in the body are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The name check runs first, so when both keys are absent the error reports "name".
        if (localResult0 == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (localResult1 == null) {
            throw Util.missingProperty("payload", "payload", reader)
        } else {
            // Both locals are non-null on this branch, so the constructor receives them directly.
            return DepositMonitorRequest(localResult0, localResult1)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepositMonitorRequest?) {
        if (value_ == null) {
            // Only non-null requests are written; wrap the adapter with nullSafe for null values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("payload")
        depositPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
