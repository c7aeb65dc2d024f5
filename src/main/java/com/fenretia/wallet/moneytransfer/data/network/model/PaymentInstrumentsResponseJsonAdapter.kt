/*
 * Converts between JSON objects and PaymentInstrumentsResponse values for Moshi. Reading records
 * in a two-bit mask which of "debitAmounts" and "instruments" appeared, parsing each list element
 * by element through adapters Moshi builds for the parameterized List types. With both keys
 * present, the primary constructor is called. Otherwise a cached, reflectively found defaults
 * constructor lets Kotlin apply the null defaults the data class declares. Writing always emits
 * both keys.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentInstrumentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentInstrumentsResponse>() {
    @kotlin.Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "debitAmounts",
            "instruments",
        )

    /**
     * Builds the List<DebitAmountsResponse> type, so Moshi returns a collection adapter that reads
     * a JSON array and delegates each element to the DebitAmountsResponse adapter.
     */
    private val nullableListOfDebitAmountsResponseAdapter:
        JsonAdapter<List<DebitAmountsResponse>?> =
        moshi.adapter<List<DebitAmountsResponse>?>(
            Types.newParameterizedType(
                List::class.java,
                DebitAmountsResponse::class.java,
            ),
            emptySet(),
            "debitAmountsList",
        )

    /**
     * Does the same for "instruments", with each array element read through the PaymentInstrument
     * adapter.
     */
    private val nullableListOfPaymentInstrumentAdapter:
        JsonAdapter<List<PaymentInstrument>?> =
        moshi.adapter<List<PaymentInstrument>?>(
            Types.newParameterizedType(
                List::class.java,
                PaymentInstrument::class.java,
            ),
            emptySet(),
            "paymentInstrumentList",
        )

    @Volatile
    private var constructorRef:
        Constructor<PaymentInstrumentsResponse>? =
        null

    override fun fromJson(reader: JsonReader): PaymentInstrumentsResponse {
        var debitAmountsList: List<DebitAmountsResponse>? = null
        var paymentInstrumentList: List<PaymentInstrument>? = null
        // Bits 0 and 1 track the two keys, and all other bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here gives a null list and still clears bit 0, which yields the
                    // same value as the default.
                    debitAmountsList = nullableListOfDebitAmountsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    paymentInstrumentList = nullableListOfPaymentInstrumentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }

        reader.endObject()
        // With both keys present, mask0 is -1 with bits 0 and 1 cleared, 0xfffffffc, and the
        // direct call runs. With only "instruments", mask0 is 0xfffffffd, so bit 0 stays set and
        // Kotlin substitutes the declared default null for debitAmountsList.
        return if (mask0 == 0xfffffffc.toInt()) {
            PaymentInstrumentsResponse(
                debitAmountsList = debitAmountsList,
                paymentInstrumentList = paymentInstrumentList,
            )
        } else {
            // The two List types followed by the Int mask and the DefaultConstructorMarker must
            // match the synthetic constructor exactly, or the lookup throws NoSuchMethodException.
            val localConstructor:
                Constructor<PaymentInstrumentsResponse> =
                constructorRef ?: PaymentInstrumentsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The trailing null fills the marker slot, and mask0 tells Kotlin which parameters to
            // default.
            localConstructor.newInstance(
                debitAmountsList,
                paymentInstrumentList,
                mask0,
                null,
            )
        }
    }

    /**
     * Null lists are written through the delegates as JSON null, so whether those keys appear
     * depends on the writer's serializeNulls setting; a null root value throws instead.
     */
    override fun toJson(writer: JsonWriter, value: PaymentInstrumentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("debitAmounts")
        nullableListOfDebitAmountsResponseAdapter.toJson(writer, value.debitAmountsList)
        writer.name("instruments")
        nullableListOfPaymentInstrumentAdapter.toJson(writer, value.paymentInstrumentList)
        writer.endObject()
    }

    /**
     * Capacity 48 equals the final length: 21 characters for "GeneratedJsonAdapter(", 26 for
     * "PaymentInstrumentsResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("PaymentInstrumentsResponse").append(')')
        }
}
