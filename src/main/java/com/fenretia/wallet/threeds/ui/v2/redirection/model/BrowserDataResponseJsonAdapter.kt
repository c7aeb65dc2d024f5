/*
 * Moshi adapter that turns a JSON object into BrowserDataResponse and back. fromJson reads the
 * seven known keys in any order into nullable locals and skips other keys. It builds the object
 * only after the closing brace, once every key has been seen. toJson writes the same seven keys in
 * constructor order. Three inner adapters, one per value kind, are fetched once from the Moshi
 * instance at construction and shared by all fields of that kind.
 */
package com.fenretia.wallet.threeds.ui.v2.redirection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BrowserDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrowserDataResponse>() {
    /**
     * selectName returns a key's index in this list, or -1 if the key is not listed, so the order
     * here must match the 0 to 6 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("colorDepth", "screenHeight", "screenWidth", "javaEnabled", "javaScriptEnabled", "locale",
            "timeZoneOffset")
    /**
     * One adapter serves colorDepth, screenHeight and screenWidth; the last argument names only
     * colorDepth even though all three fields use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "colorDepth")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "javaEnabled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "locale")

    /**
     * The capacity 41 is exactly the length of "GeneratedJsonAdapter(BrowserDataResponse)": 21 +
     * 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BrowserDataResponse").append(')') }

    override fun fromJson(reader: JsonReader): BrowserDataResponse {
        // Locals start as null so a key missing from the JSON can be told apart from one that was
        // read; a repeated key simply overwrites the earlier value.
        var _colorDepth: Int? = null
        var _screenHeight: Int? = null
        var _screenWidth: Int? = null
        var _javaEnabled: Boolean? = null
        var _javaScriptEnabled: Boolean? = null
        var _locale: String? = null
        var _timeZoneOffset: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws here at once, rather than waiting for the
                // missing-property check after the object ends.
                0 -> _colorDepth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorDepth",
                    "colorDepth", reader)
                1 -> _screenHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenHeight",
                    "screenHeight", reader)
                2 -> _screenWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenWidth",
                    "screenWidth", reader)
                3 -> _javaEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("javaEnabled",
                    "javaEnabled", reader)
                4 -> _javaScriptEnabled = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("javaScriptEnabled", "javaScriptEnabled", reader)
                5 -> _locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
                    reader)
                6 -> _timeZoneOffset = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("timeZoneOffset", "timeZoneOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so the input {"colorDepth":24} fails on
        // screenHeight first.
        return BrowserDataResponse(
            colorDepth = _colorDepth ?: throw Util.missingProperty("colorDepth", "colorDepth", reader),
            screenHeight = _screenHeight ?: throw Util.missingProperty("screenHeight", "screenHeight", reader),
            screenWidth = _screenWidth ?: throw Util.missingProperty("screenWidth", "screenWidth", reader),
            javaEnabled = _javaEnabled ?: throw Util.missingProperty("javaEnabled", "javaEnabled", reader),
            javaScriptEnabled = _javaScriptEnabled ?: throw Util.missingProperty("javaScriptEnabled",
                "javaScriptEnabled", reader),
            locale = _locale ?: throw Util.missingProperty("locale", "locale", reader),
            timeZoneOffset = _timeZoneOffset ?: throw Util.missingProperty("timeZoneOffset", "timeZoneOffset",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BrowserDataResponse?) {
        // Null can't be written by this adapter; a nullable use needs the nullSafe wrapper the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order with no null checks, since every property is
        // non-null.
        writer.beginObject()
        writer.name("colorDepth")
        intAdapter.toJson(writer, value.colorDepth)
        writer.name("screenHeight")
        intAdapter.toJson(writer, value.screenHeight)
        writer.name("screenWidth")
        intAdapter.toJson(writer, value.screenWidth)
        writer.name("javaEnabled")
        booleanAdapter.toJson(writer, value.javaEnabled)
        writer.name("javaScriptEnabled")
        booleanAdapter.toJson(writer, value.javaScriptEnabled)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("timeZoneOffset")
        stringAdapter.toJson(writer, value.timeZoneOffset)
        writer.endObject()
    }
}
