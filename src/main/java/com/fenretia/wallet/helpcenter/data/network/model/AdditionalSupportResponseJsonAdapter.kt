/*
 * Moshi adapter that reads and writes AdditionalSupportResponse. fromJson walks the object once,
 * matching each key against a fixed options table, stores values in nullable locals and then
 * builds the response. Any required field that is null or absent raises a JsonDataException
 * through Moshi's Util helpers. toJson writes the three fields in a fixed order and rejects a null
 * value.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdditionalSupportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalSupportResponse>() {
    /**
     * Key order here defines the indices 0, 1 and 2 that selectName returns and that the branches
     * in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasActiveSupportCase", "callUsWaitingTime", "messageUsWaitingTime"
    )
    /**
     * Primitive boolean adapter, so a JSON null is reported as null and rejected below rather than
     * defaulted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "hasActiveSupportCase"
    )
    /**
     * One int adapter serves both waiting-time fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "callUsWaitingTime"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${"AdditionalSupportResponse"})"

    override fun fromJson(reader: JsonReader): AdditionalSupportResponse {
        // Locals start null so that, after the loop, null means the key never appeared.
        var hasActiveSupportCase: Boolean? = null
        var callUsWaitingTime: Int? = null
        var messageUsWaitingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key or -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null throws immediately; if a key repeats, the later value
                // overwrites the earlier one.
                0 -> hasActiveSupportCase = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasActiveSupportCase", "hasActiveSupportCase", reader
                )
                1 -> callUsWaitingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "callUsWaitingTime", "callUsWaitingTime", reader
                )
                2 -> messageUsWaitingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageUsWaitingTime", "messageUsWaitingTime", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields sent by the
                    // server are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen throws a missing-property error naming that field, so an object that
        // lacks even one waiting time cannot be read.
        return AdditionalSupportResponse(
            hasActiveSupportCase = hasActiveSupportCase ?: throw Util.missingProperty(
                "hasActiveSupportCase", "hasActiveSupportCase", reader
            ),
            callUsWaitingTime = callUsWaitingTime ?: throw Util.missingProperty(
                "callUsWaitingTime", "callUsWaitingTime", reader
            ),
            messageUsWaitingTime = messageUsWaitingTime ?: throw Util.missingProperty(
                "messageUsWaitingTime", "messageUsWaitingTime", reader
            )
        )
    }

    /**
     * A null value throws; callers writing nullable responses must wrap the adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: AdditionalSupportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasActiveSupportCase")
        booleanAdapter.toJson(writer, value_.hasActiveSupportCase)
        writer.name("callUsWaitingTime")
        intAdapter.toJson(writer, value_.callUsWaitingTime)
        writer.name("messageUsWaitingTime")
        intAdapter.toJson(writer, value_.messageUsWaitingTime)
        writer.endObject()
    }
}
