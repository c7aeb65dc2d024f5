/*
 * Reads and writes IxrerexBankAccountVerificationSessionRequest, whose only field is
 * bankAccountId. fromJson scans the object, keeps the bankAccountId value and skips any other key,
 * then requires that a value was found. toJson always writes the single key.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class IxrerexBankAccountVerificationSessionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IxrerexBankAccountVerificationSessionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bankAccountId")

    /**
     * Looked up with the primitive long type, so values are read as JSON integers within Long
     * range.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "bankAccountId")

    override fun fromJson(reader: JsonReader): IxrerexBankAccountVerificationSessionRequest {
        // Boxed so that "not seen yet" can be told apart from a real 0.
        var result0: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result0 = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankAccountId", "bankAccountId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Given {"bankAccountId": 42, "note": "x"}, result0 is 42 and the note is skipped; given
        // {}, the missing-property check throws.
        return IxrerexBankAccountVerificationSessionRequest(
            bankAccountId = result0 ?: throw Util.missingProperty("bankAccountId", "bankAccountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxrerexBankAccountVerificationSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountId")
        longAdapter.toJson(writer, value_.bankAccountId)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("IxrerexBankAccountVerificationSessionRequest").append(')')
    }
}
