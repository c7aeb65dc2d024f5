/*
 * Reads and writes PlaidData with Moshi and keeps the constructor's default values for keys that
 * are left out. fromJson records in a bit mask which keys it saw. It uses the primary constructor
 * when every key appeared and Kotlin's default-arguments constructor otherwise. That second
 * constructor is found by reflection and cached in constructorRef.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaidDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaidData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "verificationStatus",
        "providerResult"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "verificationStatus"
    )

    private val nullablePlaidProviderResultAdapter: JsonAdapter<PlaidProviderResult?> =
        moshi.adapter<PlaidProviderResult?>(
            PlaidProviderResult::class.java,
            emptySet(),
            "providerResult"
        )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PlaidData").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaidData {
        var verificationStatus: String? = null
        var providerResult: PlaidProviderResult? = null

        // mask0 starts with all bits set. Bit 0 stands for verificationStatus and bit 1 for
        // providerResult, and a set bit tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    verificationStatus = nullableStringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, because an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    providerResult = nullablePlaidProviderResultAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both keys were
        // present; with only verificationStatus, mask0 is -2 and the reflective path runs.
        return if (mask0 == -4) {
            PlaidData(
                verificationStatus = verificationStatus,
                providerResult = providerResult,
            )
        } else {
            // The synthetic constructor takes the two properties, then the Int mask, then a marker
            // argument that is passed as null below.
            val localConstructor: Constructor<PlaidData> = this.constructorRef ?: PlaidData::class.java.getDeclaredConstructor(
                String::class.java, PlaidProviderResult::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                verificationStatus,
                providerResult,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaidData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationStatus")
        nullableStringAdapter.toJson(writer, value_.verificationStatus)
        writer.name("providerResult")
        nullablePlaidProviderResultAdapter.toJson(writer, value_.providerResult)
        writer.endObject()
    }

    /**
     * Marked volatile so that a constructor cached by one thread is visible to others; threads
     * making their first call at the same time may each look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<PlaidData>? = null
}
