/*
 * Converts Consent to and from JSON for Moshi, using the same bitmask scheme as
 * AccountJsonAdapter, with a single bit for type.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ConsentJsonAdapter(moshi: Moshi) : JsonAdapter<Consent>() {

    private val options = JsonReader.Options.of("type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<Consent>? = null

    override fun fromJson(reader: JsonReader): Consent {
        var type: String? = null

        // Bit 0 stays set only while the type key has not been seen, and every other bit stays set
        // throughout.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means type was present, even as JSON null, so the plain constructor is used;
        // if type is absent, mask0 stays -1 and the defaults constructor applies type's default of
        // null.
        return if (mask0 == 0xfffffffe.toInt()) {
            Consent(
                type = type
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef
            // Looked up by reflection once, then cached in constructorRef.
            val localConstructor: Constructor<Consent> = constructorRef ?: Consent::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Bit 0 of mask0 is set here, so the constructor takes the default for type and
            // ignores the local passed in.
            localConstructor.newInstance(
                type, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Consent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(29).apply {
        append("GeneratedJsonAdapter(").append("Consent").append(')')
    }.toString()
}
