/*
 * Moshi adapter for PrizeDrawRegistrationResponse that tells an absent message key apart from an
 * explicit null and picks the constructor to match.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrizeDrawRegistrationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrizeDrawRegistrationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message"
    )

    @Volatile
    private var constructorRef: Constructor<PrizeDrawRegistrationResponse>? = null

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("PrizeDrawRegistrationResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): PrizeDrawRegistrationResponse {
        var message: String? = null
        // Bit 0 set means message was never read; reading the key clears it, so a present key
        // gives -2 and an absent key leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // When the key was present, even with a null value, the primary constructor receives the
        // value that was read.
        if (mask0 == 1.inv()) {
            return PrizeDrawRegistrationResponse(
                message = message,
            )
        } else {
            // When the key is absent, the Kotlin defaults constructor is called with the mask, so
            // the declared default for message applies; reflection finds it once and the result is
            // cached.
            var constructor = constructorRef
            if (constructor == null) {
                constructor = PrizeDrawRegistrationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            return constructor.newInstance(
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrizeDrawRegistrationResponse?,
    ) {
        // A null value throws, while a null message is still written out under its key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
