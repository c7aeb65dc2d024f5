/*
 * Reads and writes JerseyResponse as a JSON object using Moshi. Seven string fields share one
 * nullable String adapter, and four flag fields share one nullable Boolean adapter. fromJson
 * starts the flags at false and the colors at null, overwrites each as its key appears in any
 * order, then passes all eleven values to the constructor. toJson writes the eleven keys in a
 * fixed order.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
class JerseyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JerseyResponse>() {

    /**
     * Indices follow this order: base is 0, the flags are 1, 5, 7 and 9, and stripesColor is 10.
     * The names sleeve and sleeveDetail map to sleeveColor and sleeveDetailColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("base", "horizontalStripes",
            "horizontalStripesColor", "sleeve", "sleeveDetail", "split", "splitColor", "squares",
            "squaresColor", "stripes", "stripesColor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "base")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasHorizontalStripes")

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JerseyResponse").append(')') }

    override fun fromJson(reader: JsonReader): JerseyResponse {
        var base: String? = null
        // Starting at false matches the constructor defaults, so a missing flag key yields false.
        // Every argument is passed below, so these locals decide the result, not the defaults.
        var hasHorizontalStripes: Boolean? = false
        var horizontalStripesColor: String? = null
        var sleeveColor: String? = null
        var sleeveDetailColor: String? = null
        var hasSplit: Boolean? = false
        var splitColor: String? = null
        var hasSquares: Boolean? = false
        var squaresColor: String? = null
        var hasStripes: Boolean? = false
        var stripesColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> base = this.nullableStringAdapter.fromJson(reader)
                // A key present with JSON null sets the flag to null, not false. For example,
                // {"split": null} gives hasSplit null, while omitting split gives false.
                1 -> hasHorizontalStripes = this.nullableBooleanAdapter.fromJson(reader)
                2 -> horizontalStripesColor = this.nullableStringAdapter.fromJson(reader)
                3 -> sleeveColor = this.nullableStringAdapter.fromJson(reader)
                4 -> sleeveDetailColor = this.nullableStringAdapter.fromJson(reader)
                5 -> hasSplit = this.nullableBooleanAdapter.fromJson(reader)
                6 -> splitColor = this.nullableStringAdapter.fromJson(reader)
                7 -> hasSquares = this.nullableBooleanAdapter.fromJson(reader)
                8 -> squaresColor = this.nullableStringAdapter.fromJson(reader)
                9 -> hasStripes = this.nullableBooleanAdapter.fromJson(reader)
                10 -> stripesColor = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Colors whose keys were absent stay null.
        return JerseyResponse(
                base = base,
                hasHorizontalStripes = hasHorizontalStripes,
                horizontalStripesColor = horizontalStripesColor,
                sleeveColor = sleeveColor,
                sleeveDetailColor = sleeveDetailColor,
                hasSplit = hasSplit,
                splitColor = splitColor,
                hasSquares = hasSquares,
                squaresColor = squaresColor,
                hasStripes = hasStripes,
                stripesColor = stripesColor
        )
    }

    override fun toJson(writer: JsonWriter, value: JerseyResponse?) {
        // Only a non-null root is written; wrapping the adapter in nullSafe handles null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        this.nullableStringAdapter.toJson(writer, value.base)
        writer.name("horizontalStripes")
        // A flag holding null is written as JSON null, which Moshi's writer drops unless
        // serializeNulls is on.
        this.nullableBooleanAdapter.toJson(writer, value.hasHorizontalStripes)
        writer.name("horizontalStripesColor")
        this.nullableStringAdapter.toJson(writer, value.horizontalStripesColor)
        writer.name("sleeve")
        this.nullableStringAdapter.toJson(writer, value.sleeveColor)
        writer.name("sleeveDetail")
        this.nullableStringAdapter.toJson(writer, value.sleeveDetailColor)
        writer.name("split")
        this.nullableBooleanAdapter.toJson(writer, value.hasSplit)
        writer.name("splitColor")
        this.nullableStringAdapter.toJson(writer, value.splitColor)
        writer.name("squares")
        this.nullableBooleanAdapter.toJson(writer, value.hasSquares)
        writer.name("squaresColor")
        this.nullableStringAdapter.toJson(writer, value.squaresColor)
        writer.name("stripes")
        this.nullableBooleanAdapter.toJson(writer, value.hasStripes)
        writer.name("stripesColor")
        this.nullableStringAdapter.toJson(writer, value.stripesColor)
        writer.endObject()
    }
}
