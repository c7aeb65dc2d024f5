/*
 * Moshi adapter for ResponseError. fromJson reads the five known keys with one shared nullable
 * String adapter and an Any adapter, clearing one bit of mask0 per key seen, and skips unknown
 * keys. When all five were present it calls the constructor directly. Otherwise it passes the mask
 * to a reflectively found defaults constructor, cached in constructorRef, so absent properties
 * take their null defaults. toJson always writes all five names.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseError>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("error", "code", "parameter", "message", "unavailable")

    /**
     * Shared by all four String properties, though it was requested under the name "error".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "error",
        )

    /**
     * Decodes unavailable into whatever Moshi's general object adapter produces, such as maps,
     * lists, strings, numbers or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java, emptySet(),
            "unavailable",
        )

    @Volatile
    private var constructorRef: Constructor<ResponseError>? = null

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ResponseError").append(')')
        }

    override fun fromJson(reader: JsonReader): ResponseError {
        reader.beginObject()

        var error: String? = null
        var code: String? = null
        var parameter: String? = null
        var message: String? = null
        var unavailable: Any? = null
        // Cleared bits mark parameters read from JSON; the others take their defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error =
                        nullableStringAdapter.fromJson(reader)
                    // Bits 0 to 4 stand for the five constructor parameters in declaration order.
                    // An explicit JSON null still clears the bit.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    code =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    parameter =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    message =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    unavailable = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFE0 means bits 0 to 4 are all cleared. Example: a body with only "error" and
        // "message" leaves 0xFFFFFFF6, so the constructor below defaults code, parameter and
        // unavailable to null.
        return if (mask0 == 0xFFFFFFE0.toInt()) {
            ResponseError(
                error = error,
                code = code,
                parameter = parameter,
                message = message,
                unavailable = unavailable,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResponseError> =
                this.constructorRef ?: ResponseError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null is passed for the marker parameter that ends the defaults
            // constructor's signature.
            localConstructor.newInstance(error, code, parameter, message, unavailable, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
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
