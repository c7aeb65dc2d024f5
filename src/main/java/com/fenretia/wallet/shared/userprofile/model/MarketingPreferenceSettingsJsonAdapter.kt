/*
 * Converts MarketingPreferenceSettings to and from JSON for Moshi. Reading walks the object's keys
 * and matches each against a fixed name table. Each known key is decoded as a non-null Boolean and
 * clears one bit of a mask, and unknown keys are skipped. If all five keys arrived, the data class
 * constructor is called directly; otherwise a cached reflective constructor gets the mask so that
 * missing fields take their declared defaults. Writing emits all five keys in a fixed order.
 */
package com.fenretia.wallet.shared.userprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketingPreferenceSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarketingPreferenceSettings>() {
    /**
     * selectName returns indexes 0 to 4 in this order, and the when branches and mask bits rely on
     * it, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("receiveMarketingEmails",
            "receiveMarketingPushNotifications", "receiveMarketingSms", "marketingTargeted",
            "receiveMarketingSocial")

    /**
     * One adapter decodes and encodes every field; the name argument only labels lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "receiveMarketingEmails")

    @Volatile
    private var constructorRef: Constructor<MarketingPreferenceSettings>? = null

    override fun fromJson(reader: JsonReader): MarketingPreferenceSettings {
        var receiveMarketingEmails: Boolean? = false
        var receiveMarketingPushNotifications: Boolean? = false
        var receiveMarketingSms: Boolean? = false
        var marketingTargeted: Boolean? = false
        var receiveMarketingSocial: Boolean? = false
        // Starts with all 32 bits set; reading the field at index n clears bit n, so a bit still
        // set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys give their index in options, any other key gives -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    receiveMarketingEmails = booleanAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default, since
                    // the Kotlin property is non-null.
                    if (receiveMarketingEmails == null) {
                        throw Util.unexpectedNull("receiveMarketingEmails", "receiveMarketingEmails",
                                reader)
                    }

                    // Clears bit 0; the later branches clear bits 1, 2, 3 and 4 the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    receiveMarketingPushNotifications = booleanAdapter.fromJson(reader)
                    if (receiveMarketingPushNotifications == null) {
                        throw Util.unexpectedNull("receiveMarketingPushNotifications",
                                "receiveMarketingPushNotifications", reader)
                    }

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    receiveMarketingSms = booleanAdapter.fromJson(reader)
                    if (receiveMarketingSms == null) {
                        throw Util.unexpectedNull("receiveMarketingSms", "receiveMarketingSms", reader)
                    }

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    marketingTargeted = booleanAdapter.fromJson(reader)
                    if (marketingTargeted == null) {
                        throw Util.unexpectedNull("marketingTargeted", "marketingTargeted", reader)
                    }

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    receiveMarketingSocial = booleanAdapter.fromJson(reader)
                    if (receiveMarketingSocial == null) {
                        throw Util.unexpectedNull("receiveMarketingSocial", "receiveMarketingSocial", reader)
                    }

                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing the five low bits leaves 0xffffffe0, so every key was present. Example: if only
        // receiveMarketingSms is missing, bit 2 stays set, mask0 is 0xffffffe4, and the else
        // branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MarketingPreferenceSettings(
                receiveMarketingEmails = receiveMarketingEmails!!,
                receiveMarketingPushNotifications = receiveMarketingPushNotifications!!,
                receiveMarketingSms = receiveMarketingSms!!,
                marketingTargeted = marketingTargeted!!,
                receiveMarketingSocial = receiveMarketingSocial!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MarketingPreferenceSettings> =
                this.constructorRef ?:
                    MarketingPreferenceSettings::class.java.getDeclaredConstructor(Boolean::class.java,
                    Boolean::class.java, Boolean::class.java, Boolean::class.java,
                        Boolean::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For each set mask bit the synthetic constructor ignores the value passed here (the
            // initial false) and uses the declared default; the trailing null fills the marker
            // parameter.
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
    }

    override fun toJson(writer: JsonWriter, value: MarketingPreferenceSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, false ones included, in the same order as options.
        writer.beginObject()
        writer.name("receiveMarketingEmails")
        booleanAdapter.toJson(writer, value.receiveMarketingEmails)
        writer.name("receiveMarketingPushNotifications")
        booleanAdapter.toJson(writer, value.receiveMarketingPushNotifications)
        writer.name("receiveMarketingSms")
        booleanAdapter.toJson(writer, value.receiveMarketingSms)
        writer.name("marketingTargeted")
        booleanAdapter.toJson(writer, value.marketingTargeted)
        writer.name("receiveMarketingSocial")
        booleanAdapter.toJson(writer, value.receiveMarketingSocial)
        writer.endObject()

    }

    /**
     * 49 is the exact length of the resulting text, so the buffer never grows.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("MarketingPreferenceSettings")
            append(')')
        }
}
