/*
 * Converts TargetTags to and from JSON. Every field is an optional String, so one nullable String
 * adapter reads and writes all three. fromJson has no required-field checks: missing keys, null
 * values and an empty object all produce a TargetTags whose fields are null.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** @suppress */
@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "GrazieInspection", "Reformat"
)
internal class TargetTagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetTags>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category",
            "targetName",
            "tags")

    /**
     * The name category is passed only as a label for this lookup, and the same adapter also
     * serves targetName and tags.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "category")

    public override fun fromJson(reader: JsonReader): TargetTags {
        var category: String? = null
        var targetName: String? = null
        var tags: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value is stored as-is; a repeated key replaces the earlier value.
                0 -> category = nullableStringAdapter.fromJson(reader)

                1 -> targetName = nullableStringAdapter.fromJson(reader)

                2 -> tags = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves this object before the result is
        // returned.
        reader.endObject()
        return TargetTags(
            category = category,
            targetName = targetName,
            tags = tags
        )
    }

    /**
     * All three names are always written, and whether a null field appears as JSON null depends on
     * the writer's own null setting.
     */
    public override fun toJson(writer: JsonWriter, value_: TargetTags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("targetName")
        nullableStringAdapter.toJson(writer, value_.targetName)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals the length of GeneratedJsonAdapter(TargetTags): 21 + 10 + 1.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TargetTags") .append(')')
    }
}
