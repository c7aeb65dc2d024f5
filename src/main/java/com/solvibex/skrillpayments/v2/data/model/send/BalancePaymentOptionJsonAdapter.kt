/*
 * Reads and writes BalancePaymentOption as a JSON object with id and paymentInstrument keys,
 * passing the nested object to the BalancePaymentInstrument adapter that Moshi supplies. fromJson
 * uses the same mask scheme: each key read clears its bit, unknown keys are skipped, and a
 * reflected, cached default-arguments constructor fills any field left unread. A missing
 * paymentInstrument therefore becomes an instance with all default values.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BalancePaymentOptionJsonAdapter(moshi: Moshi) : JsonAdapter<BalancePaymentOption>() {

    /**
     * Index 0 is id and index 1 is paymentInstrument, matching the when branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentInstrument")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val balancePaymentInstrumentAdapter: JsonAdapter<BalancePaymentInstrument> =
        moshi.adapter(BalancePaymentInstrument::class.java, emptySet(), "paymentInstrument")

    @Volatile
    private var constructorRef: Constructor<BalancePaymentOption>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BalancePaymentOption {
        var id: String? = null
        var paymentInstrument: BalancePaymentInstrument? = null
        // Each read property clears its bit; set bits tell the constructor to use the default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for the nested object throws instead of taking the default; only
                    // an absent key does that.
                    paymentInstrument = balancePaymentInstrumentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentInstrument", "paymentInstrument", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        val constructor = constructorRef ?: run {
            val constructor = BalancePaymentOption::class.java.getDeclaredConstructor(
                String::class.java, BalancePaymentInstrument::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }
        // Example: with only id present, mask0 keeps bit 1 set and paymentInstrument is passed as
        // null, so the constructor builds BalancePaymentInstrument() in its place.
        return constructor.newInstance(id, paymentInstrument, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BalancePaymentOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("paymentInstrument"); balancePaymentInstrumentAdapter.toJson(writer, value.paymentInstrument)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 matches the output length: 21 for the prefix, 20 for the class name and 1 for the
        // parenthesis.
        return buildString(42) { append("GeneratedJsonAdapter(").append("BalancePaymentOption").append(')') }
    }
}
