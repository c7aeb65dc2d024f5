/*
 * Reads and writes BalancePaymentInstrument as a JSON object with six fixed keys, handing each
 * value to a Moshi adapter built once in the constructor. fromJson walks the object's names,
 * stores each known value in a local and clears that field's bit in a mask, while unknown names
 * are skipped. It then calls the class's default-arguments constructor, found by reflection and
 * cached, so every field whose bit is still set gets its declared default. toJson writes all six
 * fields in a fixed order and rejects a null value.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.fenretia.wallet.p2p.data.network.model.IneligibleBalance

class BalancePaymentInstrumentJsonAdapter(moshi: Moshi) : JsonAdapter<BalancePaymentInstrument>() {
    
    /**
     * The order of names here fixes the indexes that selectName returns, so it must match the when
     * branches and each field's mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "currency", "availableBalance", "displayAvailableBalance", "ineligibleBalances", "isLastUsed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "availableBalance")
    private val nullableListOfIneligibleBalanceAdapter: JsonAdapter<List<IneligibleBalance>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IneligibleBalance::class.java), emptySet(), "ineligibleBalances")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLastUsed")

    /**
     * Filled on the first fromJson call and reused after that, and volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<BalancePaymentInstrument>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BalancePaymentInstrument {
        var type: String? = null
        var currency: String? = null
        var availableBalance: BigDecimal? = null
        var displayAvailableBalance: BigDecimal? = null
        var ineligibleBalances: List<IneligibleBalance>? = null
        // Starts as false rather than null because the matching constructor parameter is a
        // primitive boolean, and reflection cannot pass null to it. While its bit stays set, the
        // constructor still applies the declared default.
        var isLastUsed: Boolean? = false
        // Each read property clears its bit; set bits tell the constructor to use the default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value drops both the key and its whole value,
                    // nested or not, for names outside options.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for type throws because the field is non-nullable, whereas a
                    // missing key leaves the default in place.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    availableBalance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableBalance", "availableBalance", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    displayAvailableBalance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAvailableBalance", "displayAvailableBalance", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // This is the only field that accepts a JSON null. Its bit is still cleared,
                    // so an explicit null is kept as read.
                    ineligibleBalances = nullableListOfIneligibleBalanceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isLastUsed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastUsed", "isLastUsed", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // The signature is the six field types plus an Int mask and the marker type, which is the
        // shape Kotlin gives a constructor with default arguments.
        val constructor = constructorRef ?: run {
            val constructor = BalancePaymentInstrument::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, BigDecimal::class.java,
                BigDecimal::class.java, List::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }
        // Example: JSON with only type and currency leaves mask0 as -1 with bits 0 and 1 cleared,
        // so the constructor keeps the two read strings and uses defaults for the other four
        // fields. The trailing null fills the marker parameter.
        return constructor.newInstance(type, currency, availableBalance, displayAvailableBalance, ineligibleBalances, isLastUsed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: BalancePaymentInstrument?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.name("availableBalance"); bigDecimalAdapter.toJson(writer, value.availableBalance)
        writer.name("displayAvailableBalance"); bigDecimalAdapter.toJson(writer, value.displayAvailableBalance)
        // Written even when the list is null, so this is the one field whose value may be a JSON
        // null.
        writer.name("ineligibleBalances"); nullableListOfIneligibleBalanceAdapter.toJson(writer, value.ineligibleBalances)
        writer.name("isLastUsed"); booleanAdapter.toJson(writer, value.isLastUsed)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the result: 21 characters of prefix, 24 of class name and the
        // closing parenthesis.
        return buildString(46) { append("GeneratedJsonAdapter(").append("BalancePaymentInstrument").append(')') }
    }
}
