/*
 * Reads and writes Fee through Moshi, passing amount and type to their own delegate adapters.
 * amount may be absent or null, while type may be absent but not null. fromJson clears bit 1 of a
 * mask when type is read. It then uses the mask to choose between the primary constructor and a
 * cached constructor, found by reflection, that applies the default.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model6.FeeType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Fee>() {
    @Volatile
    private var constructorRef: Constructor<Fee>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("amount", 
                                                    "type")

    private val nullableAmountAdapter: JsonAdapter<Amount?> = moshi.adapter(Amount::class.java,
            emptySet(), "amount")

    private val feeTypeAdapter: JsonAdapter<FeeType> = moshi.adapter(FeeType::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): Fee {
        var amount: Amount? = null
        var type: FeeType? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> amount = nullableAmountAdapter.fromJson(reader)
                1 -> {
                    type = feeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Example: -1 and 0xfffffffd gives 0xfffffffd, which the check below reads as
                    // type present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If type never appeared, the mask stays -1 and the else branch runs. The constructor sees
        // bit 1 set and uses FeeType.UNKNOWN in place of the null passed for type.
        if (mask0 == 0xfffffffd.toInt()) {
            return Fee(
                    amount = amount,
                    type = type as FeeType
            )
        } else {
            // Let the synthetic constructor fill in the defaults for absent parameters.
            val localConstructor: Constructor<Fee> = this.constructorRef
                    ?: Fee::class.java.getDeclaredConstructor(Amount::class.java, FeeType::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The constructor is looked up by its exact parameter list (Amount, FeeType, the int
            // mask and the marker), so changing Fee's constructor means changing that lookup.
            // Passing null for the marker is enough, since the marker only tells this
            // constructor's signature apart.
            return localConstructor.newInstance(
                    amount,
                    type,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Fee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableAmountAdapter.toJson(writer, value_.amount)
        writer.name("type")
        feeTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Fee").append(')')
    }
}
