/*
 * Converts ActionResponse to and from JSON with Moshi, passing string values to adapters fetched
 * once at construction. fromJson records in a bit mask which of the three fields it read. It then
 * builds the object directly, or through a cached reflective constructor that applies the class
 * defaults to the rest.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class ActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActionResponse>() {
    /**
     * selectName returns the index into this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "mobileDestination")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ActionResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionResponse {
        var text: String? = null
        var url: String? = null
        var mobileDestination: String? = null
        // Every bit starts set and is cleared once its field is read: bit 0 is text, bit 1 is url
        // and bit 2 is mobileDestination.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit JSON null for this non-null field throws here, while an absent
                    // field falls back to its default.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mobileDestination = stringAdapter.fromJson(reader)
                    if (mobileDestination == null) {
                        throw Util.unexpectedNull("mobileDestination", "mobileDestination",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three fields are read, -1 loses bits 0 to 2 and equals 0xfffffff8, so the plain
        // constructor runs. When only text is read, the mask stays 0xfffffffe and the default path
        // runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ActionResponse(
                text = text as String,
                url = url,
                mobileDestination = mobileDestination as String
            )
        }
        // This is the Kotlin default-argument constructor: bits still set in the mask pick the
        // parameters that get defaults. It is looked up once and cached, and a concurrent first
        // call only repeats the lookup.
        @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
        val localConstructor = this.constructorRef ?:
        ActionResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            text,
            url,
            mobileDestination,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionResponse?) {
        // Only non-null values are accepted, and the error message points to nullSafe() for
        // writing nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("mobileDestination")
        stringAdapter.toJson(writer, value_.mobileDestination)
        writer.endObject()
    }
}
