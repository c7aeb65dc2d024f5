/*
 * Converts RateAlertConfiguration to and from a JSON object with the boolean keys enabled and
 * shouldPromoteFeature. Reading fills local variables while a bit mask records which keys were
 * present. It then builds the object with the plain constructor, or with the Kotlin
 * default-argument constructor when a key was missing; that constructor is found by reflection and
 * cached. Writing always emits both keys in the same order.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [RateAlertConfiguration].
 */
class RateAlertConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateAlertConfiguration>() {
    /**
     * The order of the names sets the indexes that selectName returns: 0 for enabled and 1 for
     * shouldPromoteFeature.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "shouldPromoteFeature")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    /**
     * Filled on the first reflective lookup and reused after that. It is volatile so other threads
     * see the stored value, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RateAlertConfiguration>? = null

    override fun fromJson(reader: JsonReader): RateAlertConfiguration {
        // All bits start set. Bit 0 is cleared when enabled is read and bit 1 when
        // shouldPromoteFeature is read. If a key appears twice, its later value wins.
        var mask0 = -1
        reader.beginObject()

        var enabled: Boolean? = false
        var shouldPromoteFeature: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of counting as an absent key.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader
                    )
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    shouldPromoteFeature = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shouldPromoteFeature", "shouldPromoteFeature", reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0xfffffffc.toInt()) {
            RateAlertConfiguration(
                enabled = enabled!!,
                shouldPromoteFeature = shouldPromoteFeature!!
            )
        } else {
            val localConstructor: Constructor<RateAlertConfiguration> = this.constructorRef ?:
                (RateAlertConfiguration::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it })
            localConstructor.newInstance(enabled, shouldPromoteFeature, mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateAlertConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("shouldPromoteFeature")
        booleanAdapter.toJson(writer, value_.shouldPromoteFeature)
        writer.endObject()
    }

    /**
     * Capacity 44 = 21 for "GeneratedJsonAdapter(" + 22 for "RateAlertConfiguration" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RateAlertConfiguration").append(')')
    }
}
