/*
 * Converts TradeBalancesResponse to and from JSON, using the TradeBalance adapter for
 * tradingBalance and a List<Balance> adapter for ineligibleBalances. Only ineligibleBalances has a
 * default, so the bit mask in fromJson tracks just that key. If that key was read, the primary
 * constructor is used; otherwise the cached reflective defaults constructor supplies null.
 * tradingBalance is required on both paths.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TradeBalancesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeBalancesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tradingBalance", "ineligibleBalances")

    private val tradeBalanceAdapter: JsonAdapter<TradeBalance> = moshi.adapter(TradeBalance::class.java,
            emptySet(), "tradingBalance")

    /**
     * The parameterized type makes Moshi build a list adapter that decodes each element with the
     * Balance adapter, and the list itself may be null.
     */
    private val nullableListOfBalanceAdapter: JsonAdapter<List<Balance>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Balance::class.java), emptySet(),
            "ineligibleBalances")

    @Volatile
    private var constructorRef: Constructor<TradeBalancesResponse>? = null

    override fun fromJson(reader: JsonReader): TradeBalancesResponse {
        var tradingBalance: TradeBalance? = null
        var ineligibleBalances: List<Balance>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // tradingBalance gets no mask bit because it has no default, and it is checked
                    // for absence only after the object ends.
                    tradingBalance = tradeBalanceAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tradingBalance", "tradingBalance", reader)
                }
                1 -> {
                    ineligibleBalances = nullableListOfBalanceAdapter.fromJson(reader)
                    // Setting the value outright instead of clearing a bit gives the same result,
                    // because bit 1, for the second constructor parameter, is the only bit that
                    // matters. A JSON null here still counts as read and stays null.
                    mask0 = 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If ineligibleBalances was absent, mask0 is still -1, so bit 1 is set and the reflective
        // path lets the constructor default it to null.
        if (mask0 == 0xfffffffd.toInt()) {
            // Non-null value `tradingBalance` is serialized AND not declared as `@Nullable`
            if (tradingBalance == null) {
                throw Util.missingProperty("tradingBalance", "tradingBalance", reader)
            }
            return TradeBalancesResponse(
                    tradingBalance = tradingBalance,
                    ineligibleBalances = ineligibleBalances
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a cached reflective
            // constructor
            val localConstructor: Constructor<TradeBalancesResponse> = this.constructorRef ?:
                    TradeBalancesResponse::class.java.getDeclaredConstructor(TradeBalance::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it
            }
            // Checked before the call so that a missing tradingBalance is reported as a missing
            // JSON property, the same way the direct path reports it.
            val tradingBalanceNonNull = tradingBalance ?: throw
                    Util.missingProperty("tradingBalance", "tradingBalance", reader)
            return localConstructor.newInstance(
                    tradingBalanceNonNull,
                    ineligibleBalances,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TradeBalancesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingBalance")
        tradeBalanceAdapter.toJson(writer, value_.tradingBalance)
        writer.name("ineligibleBalances")
        nullableListOfBalanceAdapter.toJson(writer, value_.ineligibleBalances)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TradeBalancesResponse").append(')')
    }
}
