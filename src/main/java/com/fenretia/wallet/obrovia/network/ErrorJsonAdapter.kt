/*
 * Converts a JSON object with the keys "code" and "message" to and from an Error. fromJson reads
 * the fields in any order and skips unknown keys. It records in mask0 whether "message" was
 * supplied. When it was not, it builds the Error through the reflective defaults constructor,
 * which it looks up once and caches in constructorRef. toJson writes both keys back.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see [Error] documentation
 */
internal class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun fromJson(reader: JsonReader): Error {
        var code: String? = null
        var message: String? = null
        // A set bit means "use the default": -1 sets every bit, and reading "message" clears bit
        // 1, so the mask becomes 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for "code" throws unexpectedNull here, while an absent "code"
                // throws missingProperty after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"x"} leaves mask0 at -1, so this branch is skipped and the defaults
        // constructor fills in the default for message.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Error(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.constructorRef ?:
        Error::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is cached so the reflective lookup runs once, and @Volatile makes
            // the stored reference visible to other threads.
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of "GeneratedJsonAdapter(Error)": 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }
}
