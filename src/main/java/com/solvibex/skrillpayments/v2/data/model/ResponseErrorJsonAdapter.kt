/*
 * Moshi adapter for ResponseError. fromJson reads the five known keys through shared nullable
 * adapters and records in a bit mask which ones appeared. It then calls either the primary
 * constructor or the Kotlin defaults constructor, which it finds by reflection and caches. toJson
 * writes all five keys in a fixed order.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseError>() {
    /**
     * The index in this list is the value selectName returns, and the when branches below depend
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "error",
            "code",
            "parameter",
            "message",
            "unavailable"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "error"
        )

    /**
     * Moshi's adapter for Any produces plain maps, lists, strings, numbers or booleans, so
     * unavailable holds whichever of these the JSON has.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(), "unavailable"
        )

    @Volatile
    private var constructorRef: Constructor<ResponseError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResponseError)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ResponseError {
        var error: String? = null
        var code: String? = null
        var parameter: String? = null
        var message: String? = null
        var unavailable: Any? = null
        // Starts with all bits set; each key found clears one bit, from bit 0 for error up to bit
        // 4 for unavailable, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    parameter = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    unavailable = nullableAnyAdapter.fromJson(reader)
                    mask0 =
                        mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all five keys present, only the upper bits stay set, giving 0xffffffe0, so every
        // argument is known and the plain constructor suffices.
        return if (mask0 == 0xffffffe0.toInt()) {
            ResponseError(
                error = error,
                code = code,
                parameter = parameter,
                message = message,
                unavailable = unavailable
            )
        } else {
            // The signature is the five parameters plus the int mask and the marker that Kotlin's
            // synthetic defaults constructor takes.
            val localConstructor =
                constructorRef
                    ?: ResponseError::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { constructorRef = it }
            // Each set bit tells the constructor to use that parameter's default. With only code
            // and message present, mask0 is 0xfffffff5, so error, parameter and unavailable fall
            // back to their null defaults.
            localConstructor.newInstance(
                error,
                code,
                parameter,
                message,
                unavailable,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: ResponseError?
    ) {
        // This adapter rejects a null value; wrapping it with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("parameter")
        nullableStringAdapter.toJson(writer, value_.parameter)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("unavailable")
        nullableAnyAdapter.toJson(writer, value_.unavailable)
        writer.endObject()
    }
}
