/*
 * Converts between JSON objects with "type" and "reason" keys and RequiredAction, reading both
 * keys through one nullable String adapter. fromJson records in a bit mask whether "reason"
 * appeared. It then builds the object through the Kotlin default-arguments constructor, found once
 * by reflection and cached. toJson writes both keys in a fixed order.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated Moshi adapter for [RequiredAction]. */
internal class RequiredActionJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredAction>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "reason")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<RequiredAction>? = null

    override fun fromJson(reader: JsonReader): RequiredAction {
        var type: String? = null
        var reason: String? = null
        // Only reading "reason" clears a bit, bit 1. type has no default, so assigning it leaves
        // the mask alone. If "reason" is absent, the mask stays -1 and the constructor applies
        // reason's default of null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both fields accept a JSON null, and a missing key never throws here; a missing
                // type is passed as null.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A race on first use only repeats the lookup, and the volatile field keeps the last
        // result.
        val localConstructor: Constructor<RequiredAction> = this.constructorRef ?:
                RequiredAction::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(type, reason, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RequiredAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    /**
     * 36 is 21 for "GeneratedJsonAdapter(", 14 for "RequiredAction" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RequiredAction").append(')') }
}
