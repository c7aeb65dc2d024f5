/*
 * Converts DependsOn to and from JSON with Moshi's streaming API, passing checkType to a
 * ConditionOperator adapter and fields to a List<Value> adapter. fromJson gathers both keys in any
 * order, skips unknown ones, and throws if either is null or missing. toJson always writes
 * checkType before fields.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.model4.ConditionOperator
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class DependsOnJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DependsOn>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkType", "fields")

    private val dependencyTypeAdapter: JsonAdapter<ConditionOperator> =
        moshi.adapter(ConditionOperator::class.java, emptySet(), "checkType")

    /**
     * Types.newParameterizedType builds List<Value> at runtime, so Moshi resolves a list adapter
     * whose elements go through Value's adapter. A plain List class would lose the element type.
     */
    private val listOfValueAdapter: JsonAdapter<List<Value>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Value::class.java), emptySet(),
            "fields")

    /**
     * Capacity 31 is the exact length: 21 prefix characters, 9 for DependsOn and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DependsOn").append(')')
    }

    override fun fromJson(reader: JsonReader): DependsOn {
        var checkType: ConditionOperator? = null
        var fields: List<Value>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> checkType = dependencyTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("checkType", "checkType", reader)
                1 -> fields = listOfValueAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fields", "fields", reader)
            }
        }
        reader.endObject()
        // An empty fields array is accepted; only an absent or null array fails.
        return DependsOn(
            checkType = checkType ?: throw Util.missingProperty("checkType", "checkType",
                reader),
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DependsOn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkType")
        dependencyTypeAdapter.toJson(writer, value_.checkType)
        writer.name("fields")
        listOfValueAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
