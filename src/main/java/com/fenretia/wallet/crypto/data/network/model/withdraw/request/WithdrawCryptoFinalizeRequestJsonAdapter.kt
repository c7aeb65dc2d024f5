/*
 * Converts WithdrawCryptoFinalizeRequest to and from a JSON object with Moshi. fromJson matches
 * each key against options and reads its value with the adapter for that field's type. It also
 * tracks, in an int bit mask, which defaulted properties were seen. If both defaulted properties
 * were read, it calls the normal constructor. Otherwise it calls the Kotlin synthetic defaults
 * constructor, which is found by reflection once and cached, so the missing properties take their
 * declared defaults. toJson writes all four properties in declaration order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.fenretia.wallet.activation.api.model.ScaEvent
import com.fenretia.wallet.crypto.data.network.model.WithdrawWarningConsent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WithdrawCryptoFinalizeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawCryptoFinalizeRequest>() {
    /**
     * Holds the cached defaults constructor; it is volatile so that a reference stored by one
     * thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WithdrawCryptoFinalizeRequest>? = null

    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so it must match
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slipId", "processId", "warningConsent", "scaDetails")

    /**
     * Uses the boxed Long type so that a JSON null decodes to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "slipId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "processId")

    private val nullableWithdrawWarningConsentAdapter: JsonAdapter<WithdrawWarningConsent?> = moshi.adapter(
        WithdrawWarningConsent::class.java, emptySet(), "warningConsent"
    )

    private val nullableScaEventAdapter: JsonAdapter<ScaEvent?> = moshi.adapter(ScaEvent::class.java, emptySet(), "scaDetails")

    override fun fromJson(reader: JsonReader): WithdrawCryptoFinalizeRequest {
        var slipId: Long? = null
        var processId: String? = null
        var warningConsent: WithdrawWarningConsent? = null
        var scaDetails: ScaEvent? = null
        // Each present defaulted parameter clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slipId = nullableLongAdapter.fromJson(reader)

                1 -> processId = nullableStringAdapter.fromJson(reader)

                2 -> {
                    warningConsent = nullableWithdrawWarningConsentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    scaDetails = nullableScaEventAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 3 from -1 gives -13, which means both defaulted keys were present
        // and no defaults are needed. For example, if only warningConsent is present, the mask is
        // -5 and the reflective path is taken.
        if (mask0 == -13) {
            return WithdrawCryptoFinalizeRequest(
                slipId = slipId,
                processId = processId,
                warningConsent = warningConsent,
                scaDetails = scaDetails,
            )
        }
        // Some defaulted parameters are missing, so use the synthetic defaults constructor.
        val localConstructor = this.constructorRef ?: WithdrawCryptoFinalizeRequest::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            WithdrawWarningConsent::class.java,
            ScaEvent::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters take their defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(slipId, processId, warningConsent, scaDetails, mask0, null)
    }

    /**
     * Rejects a null value; callers that need nullable output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WithdrawCryptoFinalizeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slipId")
        nullableLongAdapter.toJson(writer, value.slipId)

        writer.name("processId")
        nullableStringAdapter.toJson(writer, value.processId)

        writer.name("warningConsent")
        nullableWithdrawWarningConsentAdapter.toJson(writer, value.warningConsent)

        writer.name("scaDetails")
        nullableScaEventAdapter.toJson(writer, value.scaDetails)

        writer.endObject()
    }

    /**
     * Capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("WithdrawCryptoFinalizeRequest").append(')')
        }
}
