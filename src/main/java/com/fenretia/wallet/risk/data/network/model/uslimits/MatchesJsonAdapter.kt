/*
 * Reads and writes a Matches object as a JSON object keyed type, translationKey and statusCode.
 * fromJson scans the keys once and hands each value to a child adapter that was fetched from Moshi
 * at construction, then checks the required fields. toJson writes the three keys in a fixed order.
 * type and statusCode share one String adapter.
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
public class MatchesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Matches>() {
    /**
     * The position of each name here decides its when branch in fromJson: type is 0,
     * translationKey 1 and statusCode 2, so changing this order without changing those branches
     * would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "translationKey",
            "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val nullableUsLimitsIdTypesAdapter: JsonAdapter<IdDocumentType?> =
            moshi.adapter<IdDocumentType?>(IdDocumentType::class.java, emptySet(),
            "translationKey")

    public override fun fromJson(reader: JsonReader): Matches {
        var type: String? = null

        var translationKey: IdDocumentType? = null

        var statusCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type or statusCode throws a JsonDataException at once,
                // before the check for a missing key is reached.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("type",
                        "type", reader)

                // A JSON null and an absent key both leave translationKey null, so the two cases
                // cannot be told apart afterwards.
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
        // A key that never appeared leaves its local variable null, so a missing type or
        // statusCode fails here.
        return Matches(
            type = type ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("type",
                    "type", reader),
            translationKey = translationKey,
            statusCode = statusCode ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("statusCode",
                    "statusCode", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Matches?) {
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
     * The capacity of 29 is the exact length of GeneratedJsonAdapter(Matches): 21 + 7 + 1.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Matches") .append(')')
    }
}
