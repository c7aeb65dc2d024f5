/*
 * Converts BalancePaymentOption to and from JSON objects through Moshi, handing the nested
 * instrument and the action list to their own adapters. fromJson records in a bit mask which of
 * the three keys it saw. It then picks between the plain constructor and a cached reflective
 * defaults constructor. toJson writes all three keys.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalancePaymentOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalancePaymentOption>() {

    /**
     * This order sets the selectName indices 0 to 2 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentInstrument", "requiredActions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )
    /**
     * Decodes the nested paymentInstrument object with the adapter moshi supplies for that type.
     */
    private val balancePaymentInstrumentAdapter: JsonAdapter<BalancePaymentInstrument> =
        moshi.adapter(
            BalancePaymentInstrument::class.java,
            emptySet(),
            "paymentInstrument",
        )
    private val listOfRequiredActionAdapter: JsonAdapter<List<RequiredAction>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RequiredAction::class.java,
        ),
        emptySet(),
        "requiredActions",
    )

    /**
     * Cached after the first read that lacks a key, on the same pattern as the field in the
     * instrument adapter.
     */
    @Volatile
    private var constructorRef: Constructor<BalancePaymentOption>? = null

    override fun fromJson(reader: JsonReader): BalancePaymentOption {
        reader.beginObject()
        // Each property read clears its bit; bits still set make the default constructor use defaults.
        var mask = -1
        var id: String? = null
        var paymentInstrument: BalancePaymentInstrument? = null
        var requiredActions: List<RequiredAction>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    paymentInstrument = balancePaymentInstrumentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentInstrument", "paymentInstrument", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    requiredActions = listOfRequiredActionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requiredActions", "requiredActions", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and the
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys were present.
        return if (mask == -8) {
            BalancePaymentOption(
                id = id as String,
                paymentInstrument = paymentInstrument as BalancePaymentInstrument,
                requiredActions = requiredActions as List<RequiredAction>,
            )
        } else {
            // Signature of the Kotlin default-arguments constructor: the three properties, the int
            // mask, then the marker.
            val localConstructor: Constructor<BalancePaymentOption> = constructorRef
                ?: BalancePaymentOption::class.java.getDeclaredConstructor(
                    String::class.java,
                    BalancePaymentInstrument::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // For {"id":"x"} the mask is -1 & ~1 = -2, so paymentInstrument and requiredActions
            // are built from their defaults, and the nulls passed for them are ignored.
            localConstructor.newInstance(
                id,
                paymentInstrument,
                requiredActions,
                mask,
                null,
            )
        }
    }

    /**
     * A null root throws; callers that may pass null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BalancePaymentOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("paymentInstrument")
        balancePaymentInstrumentAdapter.toJson(writer, value_.paymentInstrument)
        writer.name("requiredActions")
        listOfRequiredActionAdapter.toJson(writer, value_.requiredActions)
        writer.endObject()
    }

    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BalancePaymentOption")
        append(')')
    }
}
