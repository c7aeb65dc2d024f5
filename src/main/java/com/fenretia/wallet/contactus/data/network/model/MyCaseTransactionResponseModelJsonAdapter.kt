/*
 * Reads and writes MyCaseTransactionResponseModel as a JSON object with keys successCount,
 * attachments and caseId, handing each value to a Moshi adapter for its type. fromJson collects
 * values in any order, then builds the model only when all three were present and non-null; toJson
 * writes the keys in a fixed order.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.fenretia.wallet.helpcenter.data.network.model.MyCaseAttachmentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyCaseTransactionResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyCaseTransactionResponseModel>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("successCount", "attachments", "caseId")
    /**
     * Uses the primitive int adapter, so a JSON null for successCount yields null and throws
     * unexpectedNull below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "successCount")
    private val listOfMyCaseAttachmentResponseAdapter:
            JsonAdapter<List<MyCaseAttachmentResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MyCaseAttachmentResponse::class.java), emptySet(), "attachments")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "caseId")

    override fun fromJson(reader: JsonReader): MyCaseTransactionResponseModel {
        var successCount: Int? = null
        var attachments: List<MyCaseAttachmentResponse>? = null
        var caseId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> successCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("successCount", "successCount", reader)
                1 -> attachments = listOfMyCaseAttachmentResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                2 -> caseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("caseId", "caseId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and throws here, so an object holding only
        // successCount and caseId fails on attachments.
        return MyCaseTransactionResponseModel(
            successCount = successCount ?: throw Util.missingProperty("successCount",
                    "successCount", reader),
            attachments = attachments ?: throw Util.missingProperty("attachments",
                    "attachments", reader),
            caseId = caseId ?: throw Util.missingProperty("caseId", "caseId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyCaseTransactionResponseModel?) {
        if (value_ == null) {
            // Nulls must be handled by a nullSafe wrapper; this adapter only writes a present
            // model.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("successCount")
        intAdapter.toJson(writer, value_.successCount)
        writer.name("attachments")
        listOfMyCaseAttachmentResponseAdapter.toJson(writer, value_.attachments)
        writer.name("caseId")
        stringAdapter.toJson(writer, value_.caseId)
        writer.endObject()
    }

    /**
     * 52 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("MyCaseTransactionResponseModel")
            .append(')')
    }
}
