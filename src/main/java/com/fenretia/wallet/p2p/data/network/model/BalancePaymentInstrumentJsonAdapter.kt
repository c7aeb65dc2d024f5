/*
 * Converts BalancePaymentInstrument to and from JSON objects through Moshi, with one child adapter
 * per value type. Reading matches each key against a fixed name table, stores the decoded value
 * and clears that field's bit in a mask. When the object ends, a fully cleared mask builds the
 * object directly. Otherwise the mask goes to the defaults constructor, which is found by
 * reflection once and then cached. Writing emits all six keys in declaration order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class BalancePaymentInstrumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BalancePaymentInstrument>() {

    /**
     * Indices returned by selectName follow this order, so the when branches 0 to 5 in fromJson
     * must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "currency",
        "availableBalance",
        "displayAvailableBalance",
        "ineligibleBalances",
        "isLastUsed",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "availableBalance",
    )
    private val nullableListOfIneligibleBalanceAdapter:
        JsonAdapter<List<IneligibleBalance>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            IneligibleBalance::class.java,
        ),
        emptySet(),
        "ineligibleBalances",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isLastUsed",
    )

    @Volatile
    private var constructorRef: Constructor<BalancePaymentInstrument>? = null

    override fun fromJson(reader: JsonReader): BalancePaymentInstrument {
        reader.beginObject()
        // Each property read clears its bit; bits still set make the default constructor use defaults.
        var mask = -1
        var type: String? = null
        var currency: String? = null
        var availableBalance: BigDecimal? = null
        var displayAvailableBalance: BigDecimal? = null
        var ineligibleBalances: List<IneligibleBalance>? = null
        // Starts as false, not null, because the reflective path passes it to a primitive boolean
        // parameter, where null would make newInstance throw.
        var isLastUsed: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    // A key repeated in the input overwrites the earlier value; clearing a bit
                    // that is already clear changes nothing.
                    mask = mask and 1.inv()
                }
                1 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    availableBalance = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableBalance", "availableBalance", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    displayAvailableBalance = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayAvailableBalance", "displayAvailableBalance", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Unlike the other fields, an explicit JSON null is kept here rather than
                    // rejected.
                    ineligibleBalances = nullableListOfIneligibleBalanceAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    isLastUsed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLastUsed", "isLastUsed", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields do not fail the read.
                    skipUnknown(reader)
                }
            }
        }
        reader.endObject()

        // -64 is -1 with the six low bits cleared, meaning every key was read, so the casts below
        // cannot fail; ineligibleBalances needs no cast because null is allowed.
        return if (mask == -64) {
            BalancePaymentInstrument(
                type = type as String,
                currency = currency as String,
                availableBalance = availableBalance as BigDecimal,
                displayAvailableBalance = displayAvailableBalance as BigDecimal,
                ineligibleBalances = ineligibleBalances,
                isLastUsed = isLastUsed as Boolean,
            )
        } else {
            // Matches the constructor Kotlin generates for default arguments: the six properties,
            // then the int mask, then the marker type.
            val localConstructor: Constructor<BalancePaymentInstrument> = constructorRef
                ?: BalancePaymentInstrument::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    BigDecimal::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Set bits tell the constructor which arguments to replace with defaults. For
            // {"type":"A","isLastUsed":true} the mask is -1 & ~1 & ~32 = -34, so currency, both
            // balances and ineligibleBalances take their defaults, and the placeholders passed for
            // them are ignored.
            localConstructor.newInstance(
                type,
                currency,
                availableBalance,
                displayAvailableBalance,
                ineligibleBalances,
                isLastUsed,
                mask,
                null,
            )
        }
    }

    /**
     * Called only for the -1 branch; selectName leaves an unmatched name unconsumed, so the name
     * must be skipped before its value.
     */
    private fun skipUnknown(reader: JsonReader) {
        reader.skipName()
        reader.skipValue()
    }

    /**
     * Rejects a null root value; callers that may pass null must use nullSafe(), as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value_: BalancePaymentInstrument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("availableBalance")
        bigDecimalAdapter.toJson(writer, value_.availableBalance)
        writer.name("displayAvailableBalance")
        bigDecimalAdapter.toJson(writer, value_.displayAvailableBalance)
        writer.name("ineligibleBalances")
        nullableListOfIneligibleBalanceAdapter.toJson(writer, value_.ineligibleBalances)
        writer.name("isLastUsed")
        booleanAdapter.toJson(writer, value_.isLastUsed)
        writer.endObject()
    }

    override fun toString() = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("BalancePaymentInstrument")
        append(')')
    }
}
