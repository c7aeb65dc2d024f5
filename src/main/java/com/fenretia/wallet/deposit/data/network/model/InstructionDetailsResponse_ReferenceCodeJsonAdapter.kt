/*
 * Converts JSON objects to ReferenceCode values and back for Moshi, using the keys value, helpKey
 * and highlighted. fromJson collects each field and skips unknown keys. It records in a bit mask
 * whether highlighted appeared, and that mask decides between a plain constructor call and a
 * reflective, default-aware constructor. That constructor is cached in a volatile field after its
 * first lookup. toJson needs a non-null value and always writes all three keys in the same order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.deposit.data.network.model.InstructionDetailsResponse.ReferenceCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionDetailsResponse_ReferenceCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReferenceCode>() {

    /**
     * Name table for selectName: a key's position here is the index matched in fromJson, so
     * reordering these strings means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "helpKey", "highlighted")

    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "helpKey")

    private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> = moshi.adapter<kotlin.Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "highlighted")

    /**
     * Synthetic constructor that takes the three fields plus an Int mask and a marker; it is
     * filled on first use and reused afterwards. Concurrent first calls may each look it up, and
     * the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ReferenceCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstructionDetailsResponse.ReferenceCode)"

    override fun fromJson(reader: JsonReader): ReferenceCode {
        reader.beginObject()
        var value__: kotlin.String? = null
        var helpKey: kotlin.String? = null
        var highlighted: kotlin.Boolean? = null
        // With all bits set, every parameter that has a default takes it. Reading highlighted
        // clears bit 2 (value 4), so -1 becomes -5.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for value fails here with unexpectedNull, while an absent value key
                // is only caught after the loop, by missingProperty.
                0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                1 -> helpKey = nullableStringAdapter.fromJson(reader)
                2 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("USELESS_ELVIS_RIGHT_NULL")
        // Prefer direct constructor call for all non-null properties case
        if (mask0 == -0b101) return ReferenceCode(
            value__ ?: throw Util.missingProperty("value__", "value", reader),
            helpKey,
            highlighted
        )
        val localConstructor = constructorRef ?: ReferenceCode::class.java.getDeclaredConstructor(
            *arrayOf(
                kotlin.String::class.java,
                kotlin.String::class.java,
                kotlin.Boolean::class.javaObjectType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
        ).also { constructorRef = it }
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return localConstructor.newInstance(
            value__ ?: throw Util.missingProperty("value__", "value", reader),
            helpKey,
            highlighted,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReferenceCode?) {
        // Guarding just in case user explicitly called this adapter with a nullable type
        value_ ?: throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("helpKey")
        nullableStringAdapter.toJson(writer, value_.helpKey)
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)
        writer.endObject()
    }
}
