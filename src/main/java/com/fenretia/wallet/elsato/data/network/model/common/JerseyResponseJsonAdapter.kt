/*
 * Converts JerseyResponse to and from JSON. fromJson reads keys in any order into locals and
 * records in a bit mask which of the four defaulted flags appeared. It then builds the object
 * either with the plain constructor, when all four appeared, or with a reflectively found defaults
 * constructor that fills the absent flags with false. toJson writes all eleven keys in a fixed
 * order through the string and boolean adapters taken from Moshi once at construction.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class JerseyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JerseyResponse>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: 0 is base, 10 is stripesColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "base", "horizontalStripes", "horizontalStripesColor", "sleeve", "sleeveDetail",
        "split", "splitColor", "squares", "squaresColor", "stripes", "stripesColor"
    )

    /**
     * Shared by all seven string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "base")
    /**
     * Uses the boxed Boolean so that a JSON null can be held as null; shared by all four flag
     * fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasHorizontalStripes")

    /**
     * Caches the reflective lookup after first use; two threads racing on first use only repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JerseyResponse>? = null

    /**
     * Capacity 36 is the exact result length: 21 prefix characters, 14 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JerseyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JerseyResponse {
        reader.beginObject()
        var base: String? = null
        var hasHorizontalStripes: Boolean? = null
        var horizontalStripesColor: String? = null
        var sleeveColor: String? = null
        var sleeveDetailColor: String? = null
        var hasSplit: Boolean? = null
        var splitColor: String? = null
        var hasSquares: Boolean? = null
        var squaresColor: String? = null
        var hasStripes: Boolean? = null
        var stripesColor: String? = null

        // Starts with every bit set; reading a flag key clears the bit at that flag's constructor
        // position (1, 5, 7 or 9), even when the value is null, so a bit still set means the key
        // was absent.
        var mask: Int = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader on the next name.
                    reader.skipValue()
                }
                0 -> {
                    base = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    hasHorizontalStripes = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 1, the position of hasHorizontalStripes; the other flags below
                    // clear bits 5, 7 and 9 the same way.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    horizontalStripesColor = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    sleeveColor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    sleeveDetailColor = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    hasSplit = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    splitColor = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    hasSquares = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    squaresColor = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    hasStripes = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    stripesColor = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // 0xfffffd5d is all ones minus 0x2 + 0x20 + 0x80 + 0x200, so it matches only when all four
        // flag keys were read and no default is needed.
        return when {
            (mask == 0xfffffd5d.toInt()) -> {
                JerseyResponse(
                    base,
                    hasHorizontalStripes,
                    horizontalStripesColor,
                    sleeveColor,
                    sleeveDetailColor,
                    hasSplit,
                    splitColor,
                    hasSquares,
                    squaresColor,
                    hasStripes,
                    stripesColor
                )
            }
            else -> {
                // Reflectively invoke the synthetic defaults constructor.
                val constructorRef = this.constructorRef ?: JerseyResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

                // The mask tells the defaults constructor which parameters take their declared
                // defaults, and null fills the marker slot. Example: JSON with only "split": true
                // leaves 0xffffffdf, so the other three flags become false and hasSplit is true.
                constructorRef.newInstance(
                    base,
                    hasHorizontalStripes,
                    horizontalStripesColor,
                    sleeveColor,
                    sleeveDetailColor,
                    hasSplit,
                    splitColor,
                    hasSquares,
                    squaresColor,
                    hasStripes,
                    stripesColor,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * A null response throws rather than being written; every field, null or not, is handed to its
     * adapter under its key.
     */
    override fun toJson(writer: JsonWriter, value_: JerseyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("horizontalStripes")
        nullableBooleanAdapter.toJson(writer, value_.hasHorizontalStripes)
        writer.name("horizontalStripesColor")
        nullableStringAdapter.toJson(writer, value_.horizontalStripesColor)
        writer.name("sleeve")
        nullableStringAdapter.toJson(writer, value_.sleeveColor)
        writer.name("sleeveDetail")
        nullableStringAdapter.toJson(writer, value_.sleeveDetailColor)
        writer.name("split")
        nullableBooleanAdapter.toJson(writer, value_.hasSplit)
        writer.name("splitColor")
        nullableStringAdapter.toJson(writer, value_.splitColor)
        writer.name("squares")
        nullableBooleanAdapter.toJson(writer, value_.hasSquares)
        writer.name("squaresColor")
        nullableStringAdapter.toJson(writer, value_.squaresColor)
        writer.name("stripes")
        nullableBooleanAdapter.toJson(writer, value_.hasStripes)
        writer.name("stripesColor")
        nullableStringAdapter.toJson(writer, value_.stripesColor)
        writer.endObject()
    }
}
