/*
 * Reads and writes CryptoFeature JSON with a required name string and an optional enabled boolean.
 * fromJson records in a bit mask whether enabled appeared. If it did, the class is built directly.
 * If not, it is built through the Kotlin default-argument constructor, looked up by reflection and
 * cached, so the declared default applies. toJson writes both fields.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class CryptoFeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoFeature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")
    /**
     * Volatile so a constructor looked up on one thread is seen by other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CryptoFeature>? = null

    override fun fromJson(reader: JsonReader): CryptoFeature {
        var name: String? = null
        var enabled: Boolean? = false
        // A set bit 1 means enabled was not read and should take its default; -1 starts with every
        // bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    enabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    // Reading enabled clears bit 1: -1 (0xFFFFFFFF) and ~0x2 gives 0xFFFFFFFD.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when enabled was present, so no value needs a default.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return CryptoFeature(
                name = name
                        ?: throw Util.missingProperty("name", "name", reader),
                enabled = enabled!!
            )
        } else {
            // The trailing Int is the mask that tells the constructor which parameters take
            // defaults, and the marker argument is passed as null.
            val localConstructor: Constructor<CryptoFeature> = this.constructorRef
                    ?: CryptoFeature::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Name is required on both paths; enabled is passed as false, but bit 1 in mask0 makes
            // the constructor use the declared default.
            return localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    enabled ?: false, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CryptoFeature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CryptoFeature").append(')')
    }
}
