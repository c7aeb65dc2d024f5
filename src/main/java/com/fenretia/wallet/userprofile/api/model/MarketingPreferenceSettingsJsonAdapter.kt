/*
 * Converts MarketingPreferenceSettings to and from a JSON object for Moshi. fromJson reads each
 * known key into a local and clears that key's bit in a mask, and it skips unknown keys. If all
 * five keys appeared, it calls the primary constructor. Otherwise it calls the constructor Kotlin
 * generates for default arguments and passes the mask, so each missing property gets its declared
 * default. toJson writes all five keys in a fixed order.
 */
package com.fenretia.wallet.userprofile.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MarketingPreferenceSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingPreferenceSettings>() {
    @Volatile
    private var constructorRef: Constructor<MarketingPreferenceSettings>? = null

    /**
     * The order of these names sets the index that selectName returns, and both the when branches
     * 0 to 4 and the mask bits rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "receiveMarketingEmails", "receiveMarketingPushNotifications", "receiveMarketingSms",
        "marketingTargeted", "receiveMarketingSocial"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "receiveMarketingEmails"
    )

    override fun fromJson(reader: JsonReader): MarketingPreferenceSettings {
        var receiveMarketingEmails = false
        var receiveMarketingPushNotifications = false
        var receiveMarketingSms = false
        var marketingTargeted = false
        var receiveMarketingSocial = false
        // Bits of properties missing from the JSON stay set, so the defaults constructor fills them in
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws unexpectedNull and does not fall back to the
                    // default.
                    receiveMarketingEmails = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "receiveMarketingEmails", "receiveMarketingEmails", reader
                    )
                    // Clearing bit 0x1 marks the first property as present; 0x2, 0x4, 0x8 and 0x10
                    // do the same for the next four in order.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    receiveMarketingPushNotifications =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "receiveMarketingPushNotifications", "receiveMarketingPushNotifications", reader
                        )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    receiveMarketingSms =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "receiveMarketingSms", "receiveMarketingSms", reader
                        )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    marketingTargeted = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("marketingTargeted", "marketingTargeted", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    receiveMarketingSocial =
                        booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "receiveMarketingSocial", "receiveMarketingSocial", reader
                        )
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing the low five bits gives -32, which means every key was seen.
        // If only marketingTargeted is missing, the mask is -32 + 8 = -24 and the defaults path
        // runs.
        if (mask0 == -32) {
            return MarketingPreferenceSettings(
                receiveMarketingEmails = receiveMarketingEmails,
                receiveMarketingPushNotifications = receiveMarketingPushNotifications,
                receiveMarketingSms = receiveMarketingSms,
                marketingTargeted = marketingTargeted,
                receiveMarketingSocial = receiveMarketingSocial
            )
        }
        // Looks up the constructor that takes the five Booleans, the mask Int and the marker type,
        // then caches it in constructorRef for later calls.
        val localConstructor: Constructor<MarketingPreferenceSettings> = this.constructorRef
            ?: MarketingPreferenceSettings::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 tells that constructor to replace the passed false with the
        // declared default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            receiveMarketingEmails,
            receiveMarketingPushNotifications,
            receiveMarketingSms,
            marketingTargeted,
            receiveMarketingSocial,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketingPreferenceSettings?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including false ones, so the output always has all five keys.
        writer.beginObject()
        writer.name("receiveMarketingEmails")
        booleanAdapter.toJson(writer, value_.receiveMarketingEmails)
        writer.name("receiveMarketingPushNotifications")
        booleanAdapter.toJson(writer, value_.receiveMarketingPushNotifications)
        writer.name("receiveMarketingSms")
        booleanAdapter.toJson(writer, value_.receiveMarketingSms)
        writer.name("marketingTargeted")
        booleanAdapter.toJson(writer, value_.marketingTargeted)
        writer.name("receiveMarketingSocial")
        booleanAdapter.toJson(writer, value_.receiveMarketingSocial)
        writer.endObject()
    }

    /**
     * The capacity 49 equals the length of the built string: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MarketingPreferenceSettings").append(')')
    }
}
