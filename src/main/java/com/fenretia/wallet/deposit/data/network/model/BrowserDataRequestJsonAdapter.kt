/*
 * Converts BrowserDataRequest to and from JSON with Moshi. Reading walks the object once, matching
 * each key to an index in options and decoding it through a shared String, Int or Boolean adapter.
 * An explicit null is rejected as soon as it is read, while a missing key is caught only after the
 * object closes, when the constructor is called. Writing emits all seven keys in one fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BrowserDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrowserDataRequest>() {

    /**
     * The order of these strings fixes the indices 0 to 6 that selectName returns in fromJson;
     * reordering them without reordering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("screenHeight", "timeZoneOffset",
        "screenWidth", "locale", "colorDepth", "javaEnabled", "javaScriptEnabled")

    /**
     * One String adapter is shared by screenHeight, timeZoneOffset, screenWidth and locale.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "screenHeight")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "colorDepth")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "javaEnabled")

    /**
     * Values are held in nullable locals until the object ends, so keys may arrive in any order,
     * and a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BrowserDataRequest {
        var screenHeight: String? = null
        var timeZoneOffset: String? = null
        var screenWidth: String? = null
        var locale: String? = null
        var colorDepth: Int? = null
        var javaEnabled: Boolean? = null
        var javaScriptEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws here, naming the field, instead of
                // being treated as absent.
                0 -> screenHeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenHeight",
                    "screenHeight", reader)
                1 -> timeZoneOffset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                2 -> screenWidth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenWidth", "screenWidth", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                    "locale", reader)
                4 -> colorDepth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorDepth", "colorDepth", reader)
                5 -> javaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("javaEnabled", "javaEnabled", reader)
                6 -> javaScriptEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("javaScriptEnabled", "javaScriptEnabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws missingProperty; for example, an
        // object without colorDepth fails even when the other six keys are valid.
        return BrowserDataRequest(
                screenHeight = screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
                timeZoneOffset = timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset", reader),
                screenWidth = screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                colorDepth = colorDepth ?: throw Util.missingProperty("colorDepth", "colorDepth", reader),
                javaEnabled = javaEnabled ?: throw Util.missingProperty("javaEnabled", "javaEnabled", reader),
                javaScriptEnabled = javaScriptEnabled ?: throw Util.missingProperty("javaScriptEnabled", "javaScriptEnabled", reader)
        )
    }

    /**
     * Every property is written, including false booleans and empty strings, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: BrowserDataRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenHeight")
        stringAdapter.toJson(writer, value.screenHeight)
        writer.name("timeZoneOffset")
        stringAdapter.toJson(writer, value.timeZoneOffset)
        writer.name("screenWidth")
        stringAdapter.toJson(writer, value.screenWidth)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("colorDepth")
        intAdapter.toJson(writer, value.colorDepth)
        writer.name("javaEnabled")
        booleanAdapter.toJson(writer, value.javaEnabled)
        writer.name("javaScriptEnabled")
        booleanAdapter.toJson(writer, value.javaScriptEnabled)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the length of the result (21 + 18 + 1 characters), so the builder
     * never grows.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrowserDataRequest").append(')')
    }
}
