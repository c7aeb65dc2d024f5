/*
 * Converts between JSON objects with the fields key, status, conditions and details and
 * RuleResponse values, using Moshi. Each field is handled by a sub-adapter taken from the Moshi
 * instance at construction. fromJson collects the fields in any order and builds the result once
 * the object ends. The fields key and status are required and may not be null, while conditions
 * and details may be missing or null. Unknown names are skipped.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RuleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RuleResponse>() {
    /**
     * The order of these names sets the indexes that selectName returns in fromJson: key 0, status
     * 1, conditions 2, details 3. If the order changes, the when branches must change with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "status", "conditions", "details")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableListOfConditionResponseAdapter: JsonAdapter<List<ConditionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConditionResponse::class.java),
            emptySet(),
            "conditions",
        )

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "details",
        )

    /**
     * If a name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RuleResponse {
        var key: String? = null
        var status: String? = null
        var conditions: List<ConditionResponse>? = null
        var details: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for key fails here with unexpectedNull, which differs from
                // the missingProperty error raised when key is absent.
                0 ->
                    key =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("key", "key", reader)

                1 ->
                    status =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("status", "status", reader)

                // An absent conditions field and an explicit null both leave conditions as null.
                2 ->
                    conditions = nullableListOfConditionResponseAdapter.fromJson(reader)

                3 ->
                    details = nullableMapOfStringStringAdapter.fromJson(reader)

                -1 -> {
                    // The value -1 means the name is not in options, so both the name and its
                    // value are skipped to keep the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key or status that never appeared is still null here and throws missingProperty.
        return RuleResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            conditions = conditions,
            details = details,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RuleResponse?,
    ) {
        // This adapter writes only non-null values; wrapping it with nullSafe handles nulls before
        // this check is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        // The conditions and details names are written even when their values are null, and the
        // sub-adapter decides what is emitted for null.
        writer.name("conditions")
        nullableListOfConditionResponseAdapter.toJson(writer, value_.conditions)

        writer.name("details")
        nullableMapOfStringStringAdapter.toJson(writer, value_.details)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("RuleResponse").append(')')
        }
}
