/*
 * Converts Payload to and from a JSON object whose only key, addressUrl, may be null or missing.
 * fromJson uses a bit mask to note whether the key appeared. If it did, fromJson calls the primary
 * constructor. If not, it calls a defaults constructor found by reflection and cached. toJson
 * always writes the key.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {

    private val options: JsonReader.Options = JsonReader.Options.of("addressUrl")

    /**
     * Typed as JsonAdapter<String>, yet its null results are stored without a check, because
     * addressUrl is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressUrl")

    @Volatile
    private var constructorRef: Constructor<Payload>? = null

    override fun fromJson(reader: JsonReader): Payload {
        var addressUrl: String? = null
        // Starts with every bit set; seeing addressUrl clears bit 0 and gives -2, while an absent
        // key leaves -1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null. So null and absence take
                    // different constructors, but both end with addressUrl set to null.
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return Payload(
                addressUrl
            )
        } else {
            // The property was absent, so the synthetic defaults constructor fills it in
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Payload::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }

            // With mask -1, the defaults constructor ignores the null passed for addressUrl and
            // applies Payload's own default, which is also null.
            return localConstructor.newInstance(
                addressUrl,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("addressUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.addressUrl
        )

        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of the built text: 21 + 7 + 1 characters.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Payload")
                .append(')')
        }
    }
}
