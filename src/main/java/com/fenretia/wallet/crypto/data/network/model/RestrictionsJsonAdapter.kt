/*
 * Converts Restrictions to and from a JSON object of six integer limits through Moshi. fromJson
 * reads known keys in any order into locals and skips unknown keys. It then builds the object
 * directly, because every property is nullable and so no key is required. toJson writes all six
 * keys on every call, passing any nulls to the shared adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestrictionsJsonAdapter(moshi: Moshi) : JsonAdapter<Restrictions>() {
    /**
     * Indices 0 to 5 from selectName follow this order and map to the when branches below. The
     * JSON names "maxlength" and "minlength" are lowercase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("decimalLimit", "integerLimit",
            "max", "maxlength", "min", "minlength")

    /**
     * One nullable Int adapter serves all six fields, so an explicit JSON null yields null rather
     * than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "decimalLimit")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Restrictions").append(')') }

    override fun fromJson(reader: JsonReader): Restrictions {
        var decimalLimit: Int? = null
        var integerLimit: Int? = null
        var max: Int? = null
        var maxLength: Int? = null
        var min: Int? = null
        var minLength: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> decimalLimit = nullableIntAdapter.fromJson(reader)
                1 -> integerLimit = nullableIntAdapter.fromJson(reader)
                2 -> max = nullableIntAdapter.fromJson(reader)
                3 -> maxLength = nullableIntAdapter.fromJson(reader)
                4 -> min = nullableIntAdapter.fromJson(reader)
                5 -> minLength = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent and a key set to null both leave its property null, so the result
        // cannot tell them apart.
        return Restrictions(
            decimalLimit = decimalLimit,
            integerLimit = integerLimit,
            max = max,
            maxLength = maxLength,
            min = min,
            minLength = minLength
        )
    }

    override fun toJson(writer: JsonWriter, value: Restrictions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("decimalLimit")
        nullableIntAdapter.toJson(writer, value.decimalLimit)
        writer.name("integerLimit")
        nullableIntAdapter.toJson(writer, value.integerLimit)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value.max)
        writer.name("maxlength")
        nullableIntAdapter.toJson(writer, value.maxLength)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value.min)
        writer.name("minlength")
        nullableIntAdapter.toJson(writer, value.minLength)
        writer.endObject()
    }
}
