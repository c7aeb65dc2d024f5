/*
 * Converts AccountLimitsResponse to and from JSON with Moshi. fromJson matches each key against
 * options, reads its value with the shared amount or Boolean adapter, and clears that key's bit in
 * a mask. After the object ends, the mask decides between calling the constructor directly and
 * calling, by reflection, the defaults constructor cached in constructorRef. toJson writes all
 * four keys in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountLimitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountLimitsResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns, and the when branches and mask
     * bits depend on them: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minAmount", "maxAmount", "isAccountVerified",
        "requiresUsKycVerification")

    private val nullableInstrumentAmountResponseAdapter:
            JsonAdapter<InstrumentAmountResponse?> = moshi.adapter(InstrumentAmountResponse::class.java,
        emptySet(), "minAmount")

    /**
     * One adapter serves both flags, and javaObjectType keeps Boolean boxed so that null can be
     * read and written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAccountVerified")

    @Volatile
    private var constructorRef: Constructor<AccountLimitsResponse>? = null

    override fun fromJson(reader: JsonReader): AccountLimitsResponse {
        var minAmount: InstrumentAmountResponse? = null
        var maxAmount: InstrumentAmountResponse? = null
        var isAccountVerified: Boolean? = null
        var requiresUsKycVerification: Boolean? = null

        // Bits still set mark parameters missing from the JSON, which get their default values.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing and do not touch the mask.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so it counts as
                    // present; a key seen twice keeps its last value.
                    minAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maxAmount = nullableInstrumentAmountResponseAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isAccountVerified = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    requiresUsKycVerification = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()

        // With all four bits cleared the mask is 0xfffffff0, meaning every key appeared, so the
        // plain constructor receives every value. Example: JSON with only minAmount gives mask
        // 0xfffffffe and takes the else branch.
        if (mask == 0xfffffff0.toInt()) {
            return AccountLimitsResponse(
                minAmount = minAmount,
                maxAmount = maxAmount,
                isAccountVerified = isAccountVerified,
                requiresUsKycVerification = requiresUsKycVerification
            )
        } else {
            // The extra Int and marker parameters select the constructor that substitutes a
            // parameter's default wherever its mask bit is still set; in the example above,
            // maxAmount and both flags fall back to null.
            val localConstructor = constructorRef ?: AccountLimitsResponse::class.java.getDeclaredConstructor(
                InstrumentAmountResponse::class.java, InstrumentAmountResponse::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // The marker argument is passed as null; only the mask tells the constructor which
            // defaults to apply.
            return localConstructor.newInstance(minAmount, maxAmount, isAccountVerified, requiresUsKycVerification,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountLimitsResponse?) {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this adapter
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.minAmount)
        writer.name("maxAmount")
        nullableInstrumentAmountResponseAdapter.toJson(writer, value_.maxAmount)
        writer.name("isAccountVerified")
        nullableBooleanAdapter.toJson(writer, value_.isAccountVerified)
        writer.name("requiresUsKycVerification")
        nullableBooleanAdapter.toJson(writer, value_.requiresUsKycVerification)
        writer.endObject()
    }

    /**
     * 43 is only the builder's initial capacity; the result reads
     * GeneratedJsonAdapter(AccountLimitsResponse).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AccountLimitsResponse").append(')')
    }
}
