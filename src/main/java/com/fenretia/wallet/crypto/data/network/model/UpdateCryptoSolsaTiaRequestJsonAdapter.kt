/*
 * Reads and writes UpdateCryptoSolsaTiaRequest as a JSON object with the boolean keys active and
 * blockBalance, where active maps to the property isActive. fromJson records which keys appeared
 * in a two-bit mask. With both keys present it calls the plain constructor. Otherwise it passes
 * the mask to a reflectively found constructor, so the data class uses its false defaults for the
 * missing keys. toJson always writes both keys.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCryptoSolsaTiaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCryptoSolsaTiaRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("active",
            "blockBalance")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<UpdateCryptoSolsaTiaRequest>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("UpdateCryptoSolsaTiaRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCryptoSolsaTiaRequest {
        // These starting values are placeholders: for a missing key the mask bit stays set, so the
        // constructor uses the class default rather than this local.
        var isActive: Boolean? = false
        var blockBalance: Boolean? = false
        // With only blockBalance present, bit 1 is cleared and the mask ends at -3; with both keys
        // present it ends at -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isActive = booleanAdapter.fromJson(reader)
                    if (isActive == null) {
                        // A JSON null for active fails here even though the property has a
                        // default, because only an absent key leads to the default.
                        throw Util.unexpectedNull("isActive", "active", reader)
                    } else {
                        mask0 = mask0 and (0x1).inv()
                    }
                }
                1 -> {
                    blockBalance = booleanAdapter.fromJson(reader)
                    if (blockBalance == null) {
                        throw Util.unexpectedNull("blockBalance", "blockBalance", reader)
                    } else {
                        mask0 = mask0 and (0x2).inv()
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -4, meaning both low bits were cleared and both locals hold non-null
        // values, so the !! operators below cannot throw.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return UpdateCryptoSolsaTiaRequest(
                isActive!!,
                blockBalance!!)
        } else {
            // The Boolean parameters are looked up as primitive boolean, which matches the JVM
            // signature of the data class constructor; without that, getDeclaredConstructor would
            // find no match.
            val localConstructor: Constructor<UpdateCryptoSolsaTiaRequest> =
                this.constructorRef ?: UpdateCryptoSolsaTiaRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                isActive,
                blockBalance,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCryptoSolsaTiaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("blockBalance")
        booleanAdapter.toJson(writer, value_.blockBalance)
        writer.endObject()
    }
}
