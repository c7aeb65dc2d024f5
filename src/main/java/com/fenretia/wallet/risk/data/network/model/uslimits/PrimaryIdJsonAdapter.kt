/*
 * Converts PrimaryId to and from JSON, where type and statusCode are required Strings and
 * translationKey is an optional IdDocumentType. Both child adapters come from the Moshi instance
 * passed to the constructor. Keys that are not in the option list are skipped, so extra fields in
 * the input do not fail parsing.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.enums2.IdDocumentType

/** @suppress */
@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "GrazieInspection", "Reformat"
)
internal class PrimaryIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrimaryId>() {
    /**
     * selectName returns the index of a matching name in this list, or -1 for any other name, and
     * the when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "translationKey",
            "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val nullableUsLimitsIdTypesAdapter: JsonAdapter<IdDocumentType?> =
            moshi.adapter<IdDocumentType?>(IdDocumentType::class.java, emptySet(),
            "translationKey")

    public override fun fromJson(reader: JsonReader): PrimaryId {
        // Every field starts as null, so that after the loop a null required field means its key
        // was never read.
        var type: String? = null
        var translationKey: IdDocumentType? = null
        var statusCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Rejects an explicit null for type. A duplicate key simply overwrites the earlier
                // value, so the last occurrence wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("type",
                        "type", reader)

                1 -> translationKey = nullableUsLimitsIdTypesAdapter.fromJson(reader)

                2 -> statusCode = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("statusCode",
                        "statusCode", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after endObject, so an error for a missing field is
        // raised once the whole object has been consumed.
        return PrimaryId(
            type = type ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("type",
                    "type", reader),
            translationKey = translationKey,
            statusCode = statusCode ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("statusCode",
                    "statusCode", reader)
        )
    }

    /**
     * A null value is rejected here and is not written as JSON null; nullable values need the
     * nullSafe wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: PrimaryId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("translationKey")
        nullableUsLimitsIdTypesAdapter.toJson(writer, value_.translationKey)
        writer.name("statusCode")
        stringAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    /**
     * The capacity of 31 matches GeneratedJsonAdapter(PrimaryId): 21 + 9 + 1 characters.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PrimaryId") .append(')')
    }
}
