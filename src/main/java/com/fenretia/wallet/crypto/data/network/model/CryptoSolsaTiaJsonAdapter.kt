/*
 * Converts a CryptoSolsaTia to and from a JSON object of eleven keys, with one Moshi adapter per
 * value type shared by all properties of that type. Reading fills local variables and clears one
 * bit of mask0 for each key found. After the object ends, the mask decides between the plain
 * constructor and the reflective constructor that supplies the data class defaults for absent
 * keys. That constructor is looked up once and cached in constructorRef. Writing emits every key
 * in declaration order, mapping isActive and isBlockBalance to active and blockBalance.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Calendar

/**
 * [com.squareup.moshi.JsonAdapter] for [CryptoSolsaTia].
 */
public class CryptoSolsaTiaJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoSolsaTia>() {
    /**
     * An index in this list is the selectName result, the constructor parameter position and the
     * mask0 bit cleared when that key is read; for example, periodDay is index 7 and clears bit
     * 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cryptoCurrency", "funds",
            "accumulatedCrypto", "active", "createdOn", "nextExecutionTime", "periodDay",
            "periodType", "blockBalance", "blockBalanceAmount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cryptoCurrency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "funds")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isActive")

    /**
     * The nullable adapters accept a JSON null and return null, so the reads of createdOn,
     * nextExecutionTime and blockBalanceAmount have no unexpectedNull check.
     */
    private val nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter(Calendar::class.java,
            emptySet(), "createdOn")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "periodDay")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "blockBalanceAmount")

    @Volatile
    private var constructorRef: Constructor<CryptoSolsaTia>? = null

    public override fun fromJson(reader: JsonReader): CryptoSolsaTia {
        // Primitive locals start at placeholder values and reference locals at null. For any key
        // that stays absent, the value passed is ignored because its mask bit is still set.
        var id: Long = 0L
        var cryptoCurrency: String? = null
        var funds: BigDecimal? = null
        var accumulatedCrypto: BigDecimal? = null
        var isActive: Boolean = false
        var createdOn: Calendar? = null
        var nextExecutionTime: Calendar? = null
        var periodDay: Int = 0
        var periodType: String? = null
        var isBlockBalance: Boolean = false
        var blockBalanceAmount: BigDecimal? = null
        // mask0 starts with all 32 bits set, and bit i is cleared when the key at options index i
        // is read. A bit still set among the low 11 therefore marks a property whose default must
        // be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // cryptoCurrency
                    cryptoCurrency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cryptoCurrency",
                            "cryptoCurrency", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // funds
                    funds = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("funds", "funds", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // accumulatedCrypto
                    accumulatedCrypto = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("accumulatedCrypto",
                            "accumulatedCrypto", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // isActive
                    isActive = booleanAdapter.fromJson(reader) ?: throw
                            // The Kotlin name isActive differs from the JSON key active, so both
                            // are passed for the error message.
                            Util.unexpectedNull("isActive", "active",
                            reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // createdOn
                    createdOn = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // nextExecutionTime
                    nextExecutionTime = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // periodDay
                    periodDay = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("periodDay",
                            "periodDay", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // periodType
                    periodType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("periodType",
                            "periodType", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // isBlockBalance
                    isBlockBalance = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isBlockBalance",
                            "blockBalance", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // blockBalanceAmount
                    blockBalanceAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has only the low 11 bits clear, so equality means all eleven keys were read.
        // A repeated key clears the same bit again, and the last value read wins.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CryptoSolsaTia(
                    id,
                    cryptoCurrency as String,
                    funds as BigDecimal,
                    accumulatedCrypto as BigDecimal,
                    isActive,
                    createdOn,
                    nextExecutionTime,
                    periodDay,
                    periodType as String,
                    isBlockBalance,
                    blockBalanceAmount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CryptoSolsaTia::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, BigDecimal::class.java, BigDecimal::class.java,
                    Boolean::class.javaPrimitiveType, Calendar::class.java, Calendar::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    BigDecimal::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // mask0 is passed so the constructor substitutes defaults for its set bits; for
            // example, JSON missing only periodDay gives mask0 0xfffff880, and periodDay becomes
            // 0. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    id,
                    cryptoCurrency,
                    funds,
                    accumulatedCrypto,
                    isActive,
                    createdOn,
                    nextExecutionTime,
                    periodDay,
                    periodType,
                    isBlockBalance,
                    blockBalanceAmount,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: CryptoSolsaTia?) {
        // Writing a null value throws instead of emitting JSON null; writing null is left to a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("cryptoCurrency")
        stringAdapter.toJson(writer, value_.cryptoCurrency)
        writer.name("funds")
        bigDecimalAdapter.toJson(writer, value_.funds)
        writer.name("accumulatedCrypto")
        bigDecimalAdapter.toJson(writer, value_.accumulatedCrypto)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("createdOn")
        // Nullable properties go through the nullable adapters, so a null createdOn,
        // nextExecutionTime or blockBalanceAmount is handed to the writer as a null value.
        nullableCalendarAdapter.toJson(writer, value_.createdOn)
        writer.name("nextExecutionTime")
        nullableCalendarAdapter.toJson(writer, value_.nextExecutionTime)
        writer.name("periodDay")
        intAdapter.toJson(writer, value_.periodDay)
        writer.name("periodType")
        stringAdapter.toJson(writer, value_.periodType)
        writer.name("blockBalance")
        booleanAdapter.toJson(writer, value_.isBlockBalance)
        writer.name("blockBalanceAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.blockBalanceAmount)
        writer.endObject()
    }

    /**
     * 42 is only the initial builder capacity; the builder grows if the label needs more room.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CryptoSolsaTia").append(')') }
}
