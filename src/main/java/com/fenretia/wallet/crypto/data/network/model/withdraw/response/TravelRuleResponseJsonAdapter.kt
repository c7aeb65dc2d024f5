/*
 * Reads and writes TravelRuleResponse objects with "other" and "custodians" keys, each delegated
 * to its own Moshi adapter. fromJson sets a bit per key seen and, if any key is absent, calls the
 * defaults constructor through reflection, caching it in constructorRef so later calls skip the
 * lookup. Because both properties default to null, a missing key and an explicit null end up with
 * the same value. Unknown keys are skipped, and toJson always emits both keys in the same order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelRuleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelRuleResponse>() {
    /**
     * The order of these names fixes the indices 0 and 1 matched by the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "other",
            "custodians",
        )

    private val nullableOtherCustodianResponseAdapter: JsonAdapter<OtherCustodianResponse?> =
        moshi.adapter(
            OtherCustodianResponse::class.java,
            emptySet(),
            "other",
        )

    /**
     * Types.newParameterizedType builds the type List<CustodianResponse>, so Moshi can supply an
     * adapter that knows the element type instead of a raw List adapter.
     */
    private val nullableListOfCustodianResponseAdapter: JsonAdapter<List<CustodianResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustodianResponse::class.java,
            ),
            emptySet(),
            "custodians",
        )

    @Volatile
    private var constructorRef: Constructor<TravelRuleResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TravelRuleResponse)"

    override fun fromJson(reader: JsonReader): TravelRuleResponse {
        reader.beginObject()
        var other: OtherCustodianResponse? = null
        var custodians: List<CustodianResponse>? = null
        // Bit 0 tracks "other" and bit 1 tracks "custodians"; a key clears its bit even when its
        // value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    other =
                        nullableOtherCustodianResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    custodians =
                        nullableListOfCustodianResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested objects or arrays included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were read: call the constructor directly
        return if (mask0 == 0x3.inv()) {
            TravelRuleResponse(
                other = other,
                custodians = custodians,
            )
        } else {
            // Some properties are missing: use the synthetic constructor that applies the defaults
            val localConstructor: Constructor<TravelRuleResponse> =
                this.constructorRef ?: TravelRuleResponse::class.java.getDeclaredConstructor(
                    OtherCustodianResponse::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // For input holding only "custodians", mask0 ends as -1 and not 2 = -3; bit 0 remains
            // set, so "other" takes its default null. An empty object leaves mask0 at -1, and both
            // properties default.
            localConstructor.newInstance(
                other,
                custodians,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TravelRuleResponse?,
    ) {
        // Passing null without a nullSafe() wrapper fails here, before the object is opened.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("other")
        nullableOtherCustodianResponseAdapter.toJson(writer, value.other)
        writer.name("custodians")
        nullableListOfCustodianResponseAdapter.toJson(writer, value.custodians)
        writer.endObject()
    }
}
