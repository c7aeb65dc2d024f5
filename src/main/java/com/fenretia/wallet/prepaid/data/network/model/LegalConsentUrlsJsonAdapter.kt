/*
 * Reads and writes LegalConsentUrls with Moshi, following the same scheme as the DeliveryAddress
 * adapter. A bitmask tracks whether the optional E_DISCLOSURE key was seen and so chooses between
 * the primary constructor and a cached reflective defaults constructor. TNC must be present and
 * non-null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegalConsentUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalConsentUrls>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TNC",
        "E_DISCLOSURE"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tnc")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eDisclosure")
    @Volatile
    private var constructorRef: Constructor<LegalConsentUrls>? = null

    /**
     * 38 is the exact length of GeneratedJsonAdapter(LegalConsentUrls).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LegalConsentUrls").append(')')
    }

    override fun fromJson(reader: JsonReader): LegalConsentUrls {
        var tnc: String? = null
        var eDisclosure: String? = null
        // Bit 0 stands for tnc and is never cleared; bit 1 is cleared when E_DISCLOSURE is read,
        // even if its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tnc = stringAdapter.fromJson(reader)
                    // An explicit null under TNC fails here, while a missing TNC key fails after
                    // endObject as a missing property.
                    if (tnc == null) {
                        throw Util.unexpectedNull(
                                "tnc",
                                "TNC",
                                reader
                        )
                    }
                }
                1 -> {
                    eDisclosure = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means E_DISCLOSURE was present. For a body with only TNC the mask stays -1,
        // so the defaults constructor runs with bit 1 set and eDisclosure takes its default of
        // null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (tnc == null) {
                throw Util.missingProperty(
                        "tnc",
                        "TNC",
                        reader
                )
            }
            return LegalConsentUrls(
                    tnc,
                    eDisclosure
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LegalConsentUrls> = this.constructorRef ?:
                LegalConsentUrls::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Cached so that the reflective lookup of the (String, String, int, marker)
                    // constructor happens once per adapter.
                    this.constructorRef = it
                }
            if (tnc == null) {
                throw Util.missingProperty(
                        "tnc",
                        "TNC",
                        reader
                )
            }
            return localConstructor.newInstance(
                    tnc,
                    eDisclosure,
                    mask0,
                    null
            )
        }
    }

    /**
     * Always writes both keys; a null eDisclosure is emitted or dropped according to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, `value_`: LegalConsentUrls?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TNC")
        stringAdapter.toJson(writer, `value_`.tnc)
        writer.name("E_DISCLOSURE")
        nullableStringAdapter.toJson(writer, `value_`.eDisclosure)
        writer.endObject()
    }
}
