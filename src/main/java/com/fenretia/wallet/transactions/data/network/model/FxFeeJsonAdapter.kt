/*
 * Reads and writes FxFee as JSON with Moshi, passing "value" to a nullable BigDecimal adapter and
 * "type" to an ExchangeFeeType adapter, both obtained from the Moshi instance at construction.
 * fromJson reads the object in one pass and records in a bit mask whether "type" was present. It
 * then builds FxFee either directly or through a constructor that is looked up reflectively once
 * and cached. toJson always writes both keys, in a fixed order.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util
import app.model6.ExchangeFeeType

public class FxFeeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FxFee>() {
    // Cached synthetic constructor that applies defaults for properties missing from the JSON.
    @Volatile
    private var constructorRef: Constructor<FxFee>? = null

    /**
     * selectName returns the position of the matched name in this list, so branches 0 and 1 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(),
        "value")

    private val fxFeeTypeAdapter: JsonAdapter<ExchangeFeeType> =
            moshi.adapter(ExchangeFeeType::class.java, emptySet(), "type")

    /**
     * 27 is 21 characters for "GeneratedJsonAdapter(", 5 for "FxFee" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(21 + 5 + 1) {
        append("GeneratedJsonAdapter(").append("FxFee").append(')')
    }

    override fun fromJson(reader: JsonReader): FxFee {
        var value: BigDecimal? = null
        var type: ExchangeFeeType? = null
        // Bit 1 is cleared once "type" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = nullableBigDecimalAdapter.fromJson(reader)
                    // - Deserialize optional property.
                }
                1 -> {
                    type = fxFeeTypeAdapter.fromJson(reader)
                    // - Deserialize non-null property.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                                reader)
                    }
                    // -1 and 0xfffffffd (-3) gives -3, clearing only bit 1. A repeated "type" key
                    // overwrites the value and leaves the mask unchanged.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With "type" read, the mask is -3 and the plain constructor is used. Otherwise it stays
        // -1, and the mask is passed to the cached constructor, where the set bit selects that
        // parameter's default.
        if (mask0 == 0xfffffffd.toInt()) {
            return FxFee(value = value, type = type as ExchangeFeeType)
        }
        val localConstructor: Constructor<FxFee> = this.constructorRef
            ?: FxFee::class.java.getDeclaredConstructor(BigDecimal::class.java, ExchangeFeeType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(value, type, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FxFee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableBigDecimalAdapter.toJson(writer, value.value)
        writer.name("type")
        fxFeeTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
