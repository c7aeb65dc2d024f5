/*
 * Converts MobileNumberData to and from a JSON object with the keys mobileNumber and
 * skipPhonePrefix, reading both through one nullable String adapter. fromJson records in a bit
 * mask which defaulted parameters were present. When all of them were present it calls the plain
 * constructor. Otherwise it calls a constructor that takes the mask plus a marker, looked up once
 * by reflection and cached. toJson always writes both keys in a fixed order.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MobileNumberDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileNumberData>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; a race at worst repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MobileNumberData>? = null

    /**
     * selectName returns the index into this list (0 for mobileNumber, 1 for skipPhonePrefix), or
     * -1 for any other name.
     */
    private val options = JsonReader.Options.of("mobileNumber", "skipPhonePrefix")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): MobileNumberData {
        var mobileNumber: String? = null
        var skipPhonePrefix: String? = null
        // All bits start set, meaning every defaulted parameter is absent; reading a field clears
        // that field's bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                1 -> {
                    skipPhonePrefix = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1. For example, -1 becomes -3 (binary ...11101), marking
                    // skipPhonePrefix as supplied, even when its JSON value is null.
                    mask0 = mask0 and -0x3
                }
            }
        }
        reader.endObject()
        // Example: {"mobileNumber":"1"} leaves the mask at -1, so skipPhonePrefix takes its
        // declared default through the constructor below. mobileNumber has no bit, so if it is
        // absent it is simply passed as null.
        if (mask0 == -0x3) {
            return MobileNumberData(
                mobileNumber,
                skipPhonePrefix,
            )
        }

        // Fields left unset get their defaults through the synthetic defaults constructor
        val localConstructor: Constructor<MobileNumberData> = this.constructorRef ?:
            MobileNumberData::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            mobileNumber,
            skipPhonePrefix,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileNumberData?) {
        if (value_ == null) {
            // Null objects are rejected here; callers must use nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("skipPhonePrefix")
        nullableStringAdapter.toJson(writer, value_.skipPhonePrefix)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MobileNumberData)"
}
