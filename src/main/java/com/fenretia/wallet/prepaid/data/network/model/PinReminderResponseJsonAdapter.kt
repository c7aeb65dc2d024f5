/*
 * Converts PinReminderResponse to and from a JSON object of four fields: a string, a boolean and
 * two ints, with one Moshi adapter per type shared by the fields of that type. fromJson clears one
 * mask bit for each field it reads. If all four were read, it calls the plain constructor;
 * otherwise the Kotlin defaults constructor, found by reflection once and cached, fills in the
 * missing fields from the class defaults. toJson writes all four fields in declaration order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PinReminderResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PinReminderResponse>() {
    /**
     * Indexes 0 to 3 here match mask bits 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("currentPin", "showPin", "currentAttempts", "maximumAllowedAttempts")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currentPin",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "showPin",
        )

    /**
     * Used for both currentAttempts and maximumAllowedAttempts.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "currentAttempts",
        )

    @Volatile
    private var constructorRef: Constructor<PinReminderResponse>? = null

    override fun fromJson(reader: JsonReader): PinReminderResponse {
        // currentPin starts as null rather than "": while its bit stays set, the defaults
        // constructor ignores this argument and uses "" instead.
        var currentPin: String? = null
        var showPin: Boolean? = false
        var currentAttempts: Int? = 0
        var maximumAllowedAttempts: Int? = 0
        // With all bits set, all four fields count as defaulted until they are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of defaulting to the empty string.
                    currentPin =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentPin",
                            "currentPin",
                            reader,
                        )
                    // Clears bit 0 (value 1), which marks currentPin as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    showPin =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showPin",
                            "showPin",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    currentAttempts =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentAttempts",
                            "currentAttempts",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    maximumAllowedAttempts =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maximumAllowedAttempts",
                            "maximumAllowedAttempts",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with bits 0 to 3 cleared, which is reached only when all four keys
        // appeared, so the !! assertions below cannot fail.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PinReminderResponse(
                currentPin = currentPin!!,
                showPin = showPin!!,
                currentAttempts = currentAttempts!!,
                maximumAllowedAttempts = maximumAllowedAttempts!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PinReminderResponse> =
                this.constructorRef ?: PinReminderResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For example, {"currentPin":"1234","showPin":true} leaves the mask at 0xfffffffc with
            // bits 2 and 3 still set, so currentAttempts and maximumAllowedAttempts become 0. An
            // empty object leaves the mask at -1, and every field takes its default.
            return localConstructor.newInstance(
                currentPin,
                showPin,
                currentAttempts,
                maximumAllowedAttempts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PinReminderResponse?,
    ) {
        // Writing a null value needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("currentPin")
        stringAdapter.toJson(writer, value_.currentPin)
        writer.name("showPin")
        booleanAdapter.toJson(writer, value_.showPin)
        writer.name("currentAttempts")
        intAdapter.toJson(writer, value_.currentAttempts)
        writer.name("maximumAllowedAttempts")
        intAdapter.toJson(writer, value_.maximumAllowedAttempts)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for the class name + 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("PinReminderResponse").append(')')
        }
}
