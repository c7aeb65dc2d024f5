/*
 * Converts PrepaidCardExpiry to and from a JSON object keyed expiryMonth and expiryYear, using one
 * Moshi Int adapter for both fields. fromJson records which keys appeared in a bitmask, and that
 * mask picks the constructor; toJson always writes both keys.
 */
package com.fenretia.wallet.shared.prepaidcard.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardExpiryJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardExpiry>() {
    /**
     * Indices match the when branches in fromJson: selectName returns 0 for expiryMonth, 1 for
     * expiryYear and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expiryMonth",
        "expiryYear"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "expiryMonth"
    )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardExpiry>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardExpiry {
        var month: Int? = 0
        var year: Int? = 0
        // Every bit starts set, and each key found clears its bit, so after both keys mask0 is -1
        // with bits 0 and 1 cleared, which is -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the default of 0.
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiryMonth", "expiryMonth",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiryYear", "expiryYear",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            PrepaidCardExpiry(
                expiryMonth = month!!,
                expiryYear = year!!,
            )
        } else {
            // A missing key leaves its bit set, which tells Kotlin's default-argument constructor
            // to use 0 for that field. For example, with only expiryMonth present mask0 is -2, so
            // year defaults. The volatile cache means concurrent callers at most repeat the
            // lookup.
            val localConstructor: Constructor<PrepaidCardExpiry> = constructorRef ?: PrepaidCardExpiry::class.java.getDeclaredConstructor(
                Int::class.java,
                Int::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                month,
                year,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardExpiry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiryMonth")
        intAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiryYear")
        intAdapter.toJson(writer, value_.expiryYear)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(PrepaidCardExpiry).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrepaidCardExpiry").append(')')
    }
}
