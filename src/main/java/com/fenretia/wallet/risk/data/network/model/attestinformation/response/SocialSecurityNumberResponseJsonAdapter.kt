/*
 * Moshi adapter that converts SocialSecurityNumberResponse to and from JSON. fromJson reads the
 * object key by key, decodes ssn and isEditable with nullable adapters, records each key it saw in
 * a bitmask, and skips unknown keys. Complete input goes through the primary constructor.
 * Otherwise a cached reflective constructor receives the mask and fills each missing property with
 * its default.
 */
package com.fenretia.wallet.risk.data.network.model.attestinformation.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialSecurityNumberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialSecurityNumberResponse>() {
    /**
     * Positions 0 and 1 are the values selectName returns to the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssn",
        "isEditable"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ssn"
    )

    /**
     * The boxed Boolean type lets a JSON null decode to null rather than fail.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEditable"
    )

    @Volatile
    private var constructorRef: Constructor<SocialSecurityNumberResponse>? = null

    override fun fromJson(reader: JsonReader): SocialSecurityNumberResponse {
        var ssn: String? = null
        var isEditable: Boolean? = null
        // Bit 0 tracks ssn and bit 1 tracks isEditable; a cleared bit means the key was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ssn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // Unlike the request adapter's flag, a null here is accepted and stored.
                    isEditable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Consuming both name and value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present clears bits 0 and 1, which gives 0xfffffffc.
        if (mask == 0xfffffffc.toInt()) {
            return SocialSecurityNumberResponse(
                ssn = ssn,
                isEditable = isEditable
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = this.constructorRef ?:
            SocialSecurityNumberResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON with only isEditable leaves mask at 0xfffffffe, and set bit 0 makes the
        // constructor default ssn to null.
        return localConstructor.newInstance(
            ssn,
            isEditable,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialSecurityNumberResponse?) {
        // Null values are rejected here; callers that need them must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssn")
        nullableStringAdapter.toJson(writer, value.ssn)
        writer.name("isEditable")
        nullableBooleanAdapter.toJson(writer, value.isEditable)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("SocialSecurityNumberResponse")
        append(')')
    }
}
