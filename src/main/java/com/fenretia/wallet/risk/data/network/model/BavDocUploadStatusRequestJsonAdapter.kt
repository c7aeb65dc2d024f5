/*
 * Moshi JSON adapter for BavDocUploadStatusRequest that works the same way as the other generated
 * adapters. Keys are matched through a fixed options table and unknown keys are skipped. Three
 * required strings fail on null or absence, while transactionReferenceId may be null or missing.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BavDocUploadStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BavDocUploadStatusRequest>() {
    /**
     * These indices match the selectName branches in fromJson, from 0 for bankAccountId up to 3
     * for scanStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankAccountId",
        "bavSessionId",
        "transactionReferenceId",
        "scanStatus",
    )

    /**
     * One non-null String adapter is shared by all three required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bankAccountId",
    )

    /**
     * A separate nullable adapter lets transactionReferenceId accept JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transactionReferenceId",
    )

    override fun fromJson(reader: JsonReader): BavDocUploadStatusRequest {
        reader.beginObject()
        var bankAccountId: String? = null
        var bavSessionId: String? = null
        var transactionReferenceId: String? = null
        var scanStatus: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> bankAccountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccountId", "bankAccountId", reader)
                1 -> bavSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bavSessionId", "bavSessionId", reader)
                // Null and absent both leave transactionReferenceId as null, so the constructor
                // call below applies no missingProperty check to it.
                2 -> transactionReferenceId = nullableStringAdapter.fromJson(reader)
                3 -> scanStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scanStatus", "scanStatus", reader)
            }
        }
        reader.endObject()
        // If a key is repeated, the last value wins. A required key that never appeared raises
        // missingProperty.
        return BavDocUploadStatusRequest(
            bankAccountId = bankAccountId ?: throw Util.missingProperty("bankAccountId", "bankAccountId", reader),
            bavSessionId = bavSessionId ?: throw Util.missingProperty("bavSessionId", "bavSessionId", reader),
            transactionReferenceId = transactionReferenceId,
            scanStatus = scanStatus ?: throw Util.missingProperty("scanStatus", "scanStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BavDocUploadStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountId")
        stringAdapter.toJson(writer, value.bankAccountId)
        writer.name("bavSessionId")
        stringAdapter.toJson(writer, value.bavSessionId)
        // The name is always written. When the reference is null, the nullable adapter writes a
        // null value, which the writer keeps or drops according to its serializeNulls setting.
        writer.name("transactionReferenceId")
        nullableStringAdapter.toJson(writer, value.transactionReferenceId)
        writer.name("scanStatus")
        stringAdapter.toJson(writer, value.scanStatus)
        writer.endObject()
    }

    /**
     * The capacity hint only presizes the builder for the adapter's name.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BavDocUploadStatusRequest").append(')')
    }
}
