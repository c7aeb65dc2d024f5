/*
 * Reads and writes LinkResponse as a JSON object with a single href key. fromJson tracks in mask0
 * whether href was read. If it was, the primary constructor runs directly. If not, the synthetic
 * defaults constructor is found by reflection, cached in constructorRef and invoked, so the
 * declared default applies.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter
 *
 */
public class LinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "href")

    @Volatile
    private var constructorRef: Constructor<LinkResponse>? = null

    /**
     * A JSON null for href throws immediately instead of falling back to the default; only an
     * absent key does that. For {}, mask0 stays -1 and the reflective path runs.
     */
    override fun fromJson(reader: JsonReader): LinkResponse {
        var href: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    href = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("href", "href", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == (1 shl 0).inv()) {
            // Bit 0 is cleared only after a non-null href has been stored, so this cast holds.
            LinkResponse(
                href = href as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor:
            val localConstructor: Constructor<LinkResponse> = this.constructorRef ?:
            LinkResponse::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                /* href = */ href,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * A null value throws; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LinkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LinkResponse").append(')')
    }
}
