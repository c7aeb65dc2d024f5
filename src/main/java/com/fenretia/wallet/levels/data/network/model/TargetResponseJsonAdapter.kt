/*
 * Reads and writes TargetResponse as a JSON object with the keys silver, gold, diamond and
 * exclusive, and one nullable TargetAmountResponse adapter decodes and encodes all four values.
 * While fromJson reads, it records in a bitmask which keys appeared. If all four appeared, it
 * calls the primary constructor. Otherwise it calls the default-argument constructor, found by
 * reflection and kept in constructorRef, so that the missing values are filled in. toJson writes
 * the same four keys in a fixed order.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TargetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetResponse>() {
    /**
     * Indexes 0 to 3 here match the when branches in fromJson and the mask bits 0 to 3, so
     * reordering these names changes which field and which bit each key sets.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("silver", "gold", "diamond", "exclusive")

    /**
     * One adapter serves all four keys; the "silver" argument is the name Moshi uses when it
     * reports an error for this adapter.
     */
    private val nullableTargetAmountResponseAdapter: JsonAdapter<TargetAmountResponse?> =
        moshi.adapter<TargetAmountResponse?>(
            TargetAmountResponse::class.java, emptySet(),
            "silver"
        )

    @Volatile
    private var constructorRef: Constructor<TargetResponse>? = null

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("TargetResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TargetResponse {
        // All bits start set, and each key that is found clears its own bit: silver is bit 0, gold
        // bit 1, diamond bit 2 and exclusive bit 3. A key given with an explicit null still clears
        // its bit, so the null is kept and no default is used.
        var mask0 = -1
        var silver: TargetAmountResponse? = null
        var gold: TargetAmountResponse? = null
        var diamond: TargetAmountResponse? = null
        var exclusive: TargetAmountResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name not in options, so both its name and its value are skipped. If a key
            // is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    silver = nullableTargetAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    gold = nullableTargetAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    diamond = nullableTargetAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    exclusive = nullableTargetAmountResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // If all four keys are present, -1 with bits 0 to 3 cleared equals 0xfffffff0. If only
        // silver and gold are present, mask0 ends as 0xfffffffc: bits 2 and 3 stay set, and the
        // constructor below supplies defaults for diamond and exclusive.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with default values are present, so the primary constructor is called
            @Suppress("UNCHECKED_CAST")
            return TargetResponse(
                silver,
                gold,
                diamond,
                exclusive,
            )
        }
        // The Int parameter receives mask0, and the last parameter, typed by Moshi's marker,
        // matches Kotlin's default-argument constructor; null is passed for it below.
        val localConstructor: Constructor<TargetResponse> =
            this.constructorRef ?: TargetResponse::class.java.getDeclaredConstructor(
                TargetAmountResponse::class.java,
                TargetAmountResponse::class.java,
                TargetAmountResponse::class.java,
                TargetAmountResponse::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            silver,
            gold,
            diamond,
            exclusive,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, including tiers whose value is null; the nullable
        // adapter decides how each null is written.
        writer.beginObject()
        writer.name("silver")
        nullableTargetAmountResponseAdapter.toJson(writer, value_.silver)
        writer.name("gold")
        nullableTargetAmountResponseAdapter.toJson(writer, value_.gold)
        writer.name("diamond")
        nullableTargetAmountResponseAdapter.toJson(writer, value_.diamond)
        writer.name("exclusive")
        nullableTargetAmountResponseAdapter.toJson(writer, value_.exclusive)
        writer.endObject()
    }
}
