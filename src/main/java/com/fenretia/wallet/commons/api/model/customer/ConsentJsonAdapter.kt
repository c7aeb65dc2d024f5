/*
 * Reads and writes Consent objects as one-key JSON objects for Moshi, using the same mask scheme
 * as the Account adapter. If the type key was seen, the plain constructor builds the object. If it
 * was absent, construction goes through the synthetic default-argument constructor, which is
 * cached after its first lookup.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Consent>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "type")

    @Volatile
    private var constructorRef: Constructor<Consent>? = null

    override fun fromJson(reader: JsonReader): Consent {
        var type: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                 0 -> {
                    // type: String?
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x00000001.inv() is -2, which means type was read. An object without type, such as {},
        // leaves mask at -1 and takes the else branch, where the set bit makes type take its
        // default.
        return if (mask == 0x00000001.inv()) {
            Consent(
                    type = type
            )
        } else {
            // The parameter types must match Consent's constructor followed by the Int mask and
            // the marker type, or the reflective lookup fails.
            val localConstructor = constructorRef ?: Consent::class.java	     	.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
localConstructor.newInstance(
                    type,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Consent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Consent"})"
}
