/*
 * Converts SaltEdgeStatusResponse to and from JSON with four optional keys, each read through its
 * own nullable Moshi adapter. fromJson starts every field at null and overwrites it when its key
 * appears. It never throws for missing or null values, so an empty object {} parses to a response
 * with all fields null. rejectReason and bavStatus are decoded by the adapters Moshi supplies for
 * RejectionReason and VerificationStatus, so any value those adapters cannot read fails there.
 * toJson writes the keys in the same order as options.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import verification.RejectionReason
import verification.VerificationStatus

class SaltEdgeStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SaltEdgeStatusResponse>() {

    /**
     * Positions 0 to 3 here must match the when branches in fromJson; inserting a key in the
     * middle would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankAccountId",
        "rejectReason",
        "isBavApproved",
        "bavStatus"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bankAccountId")
    private val nullableRejectReasonAdapter: JsonAdapter<RejectionReason?> =
        moshi.adapter(RejectionReason::class.java, emptySet(), "rejectReason")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBavApproved")
    private val nullableBankVerificationStatusAdapter: JsonAdapter<VerificationStatus?> =
        moshi.adapter(VerificationStatus::class.java, emptySet(), "bavStatus")

    override fun fromJson(reader: JsonReader): SaltEdgeStatusResponse {
        var bankAccountId: String? = null
        var rejectReason: RejectionReason? = null
        var isBavApproved: Boolean? = null
        var bavStatus: VerificationStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankAccountId = nullableStringAdapter.fromJson(reader)
                1 -> rejectReason = nullableRejectReasonAdapter.fromJson(reader)
                2 -> isBavApproved = nullableBooleanAdapter.fromJson(reader)
                3 -> bavStatus = nullableBankVerificationStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options, such as a differently cased "isBavapproved", are
                    // skipped and leave the matching field null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaltEdgeStatusResponse(
            bankAccountId = bankAccountId,
            rejectReason = rejectReason,
            isBavApproved = isBavApproved,
            bavStatus = bavStatus
        )
    }

    override fun toJson(writer: JsonWriter, value: SaltEdgeStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountId")
        nullableStringAdapter.toJson(writer, value.bankAccountId)
        writer.name("rejectReason")
        nullableRejectReasonAdapter.toJson(writer, value.rejectReason)
        writer.name("isBavApproved")
        nullableBooleanAdapter.toJson(writer, value.isBavApproved)
        writer.name("bavStatus")
        nullableBankVerificationStatusAdapter.toJson(writer, value.bavStatus)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 + 22 + 1, the exact length of
     * "GeneratedJsonAdapter(SaltEdgeStatusResponse)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SaltEdgeStatusResponse").append(')')
    }
}
