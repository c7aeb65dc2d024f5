/*
 * Moshi adapter for Error. fromJson reads the object's keys, insists on a non-null "code", and
 * records in a bit mask whether "message" was present. It then calls either the plain constructor
 * or a cached reflective defaults constructor. toJson writes both keys back.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    /**
     * Key indexes here are what selectName returns: 0 for code, 1 for message, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "code",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "message",
        )

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String =
        buildString(27) {
            append("GeneratedJsonAdapter(").append("Error").append(')')
        }

    override fun fromJson(reader: JsonReader): Error {
        reader.beginObject()

        var code: String? = null
        var message: String? = null
        // Cleared bits mark parameters read from JSON; the others take their defaults.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    message =
                        nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the message parameter's bit. Code has no bit because it is
                    // required.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"code":"E1","message":null} leaves mask0 at 0xFFFFFFFD, so the plain
        // constructor runs. {"code":"E1"} keeps -1 and takes the other branch, so message gets
        // whatever default Error declares for it.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            Error(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Error> =
                this.constructorRef ?: Error::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
