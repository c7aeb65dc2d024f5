/*
 * Converts NetworkNavConfig to and from a JSON object whose nextStep and previousStep fields are
 * both optional and nullable. fromJson records in a bitmask which fields were present. When both
 * appeared, it calls the ordinary constructor. Otherwise it looks up, once, the Kotlin constructor
 * that fills in defaults, caches it, and passes the mask so that missing parameters get their
 * declared defaults. toJson always writes both names, emitting null for an absent step.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class NetworkNavConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkNavConfig>() {
    @Volatile
    private var constructorRef: Constructor<NetworkNavConfig>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("nextStep", "previousStep")

    private val nullableNetworkStepAdapter: JsonAdapter<NetworkStep?> =
        moshi.adapter(NetworkStep::class.java, emptySet(), "nextStep")

    override fun fromJson(reader: JsonReader): NetworkNavConfig {
        reader.beginObject()
        var nextStep: NetworkStep? = null
        var previousStep: NetworkStep? = null
        // Bit i stays set while parameter i is absent and should take its default
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextStep = nullableNetworkStepAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied and is kept rather than replaced by the default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    previousStep = nullableNetworkStepAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both fields were read; for example, with only
        // nextStep present the mask is -2 and the reflective path runs.
        if (mask == -4) {
            return NetworkNavConfig(nextStep, previousStep)
        }
        val localConstructor: Constructor<NetworkNavConfig> = this.constructorRef
            ?: NetworkNavConfig::class.java.getDeclaredConstructor(
                NetworkStep::class.java,
                NetworkStep::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the mask tells the constructor which
        // arguments to replace with their defaults.
        return localConstructor.newInstance(nextStep, previousStep, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkNavConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextStep")
        nullableNetworkStepAdapter.toJson(writer, value_.nextStep)
        writer.name("previousStep")
        nullableNetworkStepAdapter.toJson(writer, value_.previousStep)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkNavConfig").append(')')
    }
}
