/*
 * Reads and writes a CryptoMarket as a JSON object through Moshi. The constructor builds a table
 * of nine JSON keys and takes one delegate adapter per value type from the given Moshi. fromJson
 * walks the object key by key and uses that table to route each value into a local variable. Once
 * the object closes, it checks that the three required values arrived and only then builds the
 * result. toJson writes the same nine keys back in table order, so the delegates and the key table
 * are the only state shared by both directions.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CryptoMarketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoMarket>() {
    /**
     * selectName returns a key's position in this table, and the when branches in fromJson depend
     * on that order. For example, "sellPrice" is index 4 and fills sellRate. Four JSON keys differ
     * from the property names they feed: name, buyPrice, sellPrice and change.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    /**
     * Resolved for the same String type as stringAdapter. The only difference is in fromJson,
     * which stores a null from this adapter but throws on a null from stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?>
    private val intAdapter: JsonAdapter<Int>
    private val nullableListOfHistoricalRateAdapter: JsonAdapter<List<HistoricalRate>?>
    private val nullableCryptoMarketMaintenanceResponseAdapter: JsonAdapter<CryptoMarketMaintenanceResponse?>
    /**
     * Each moshi.adapter call throws if the Moshi instance cannot supply an adapter for that type,
     * so a missing BigDecimal or HistoricalRate adapter stops construction rather than a later
     * read. The third argument names the property in any such lookup error.
     */
    init {
        val jsonReader = "baseCurrency"
        this.options = JsonReader.Options.of(jsonReader, "name", "quoteCurrency", "buyPrice", "sellPrice", "change", "rateScale", "historicalRates", "maintenance")
        val nativeArray = emptySet<Annotation>()
        val stringAdapter = "baseCurrency"
        this.stringAdapter = moshi.adapter(String::class.java, nativeArray, stringAdapter)
        val nativeArray2 = emptySet<Annotation>()
        val nullableStringAdapter = "baseCurrencyName"
        this.nullableStringAdapter = moshi.adapter(String::class.java, nativeArray2, nullableStringAdapter)
        val nativeArray3 = emptySet<Annotation>()
        val buyRateAdapter = "buyRate"
        this.nullableBigDecimalAdapter = moshi.adapter(BigDecimal::class.java, nativeArray3, buyRateAdapter)
        val nativeArray4 = emptySet<Annotation>()
        val rateScaleAdapter = "rateScale"
        // Integer.TYPE is the primitive int class, so this asks Moshi for its plain int adapter
        // rather than one for a boxed Integer.
        this.intAdapter = moshi.adapter(Integer.TYPE!!, nativeArray4, rateScaleAdapter)
        // A Class object alone cannot carry the List element type, so the parameterized type tells
        // Moshi to decode each element as a HistoricalRate.
        val parameterizedType = Types.newParameterizedType(List::class.java, HistoricalRate::class.java)
        val nativeArray5 = emptySet<Annotation>()
        val historicalRatesAdapter = "historicalRates"
        this.nullableListOfHistoricalRateAdapter = moshi.adapter(parameterizedType, nativeArray5, historicalRatesAdapter)
        val nativeArray6 = emptySet<Annotation>()
        val maintenanceAdapter = "maintenance"
        this.nullableCryptoMarketMaintenanceResponseAdapter = moshi.adapter(CryptoMarketMaintenanceResponse::class.java, nativeArray6, maintenanceAdapter)
    }
    /**
     * Every value starts as null and is set only when its key appears. A repeated key overwrites
     * the earlier value, and optional keys that never appear reach the constructor as null.
     */
    override fun fromJson(reader: JsonReader): CryptoMarket {
        reader.beginObject()
        var baseCurrency: String? = null
        var baseCurrencyName: String? = null
        var quoteCurrency: String? = null
        var buyRate: BigDecimal? = null
        var sellRate: BigDecimal? = null
        var dailyChange: BigDecimal? = null
        var rateScale: Int? = null
        var historicalRates: List<HistoricalRate>? = null
        var maintenance: CryptoMarketMaintenanceResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    // This includes property names such as buyRate, which the table does not list.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val file = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required string throws at once, with the reader's path in
                    // the exception. An absent key is caught only after the loop.
                    if (file == null == true) {
                        val unexpectedNull = Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
                        throw unexpectedNull
                    }
                    baseCurrency = file
                }
                1 -> baseCurrencyName = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    val file2 = this.stringAdapter.fromJson(reader)
                    if (file2 == null == true) {
                        val unexpectedNull2 = Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
                        throw unexpectedNull2
                    }
                    quoteCurrency = file2
                }
                // The three rates are optional, so a null or absent value stays null.
                3 -> buyRate = this.nullableBigDecimalAdapter.fromJson(reader)
                4 -> sellRate = this.nullableBigDecimalAdapter.fromJson(reader)
                5 -> dailyChange = this.nullableBigDecimalAdapter.fromJson(reader)
                6 -> {
                    val file3 = this.intAdapter.fromJson(reader)
                    if (file3 == null == true) {
                        val unexpectedNull3 = Util.unexpectedNull("rateScale", "rateScale", reader)
                        throw unexpectedNull3
                    }
                    rateScale = file3
                }
                7 -> historicalRates = this.nullableListOfHistoricalRateAdapter.fromJson(reader)
                8 -> maintenance = this.nullableCryptoMarketMaintenanceResponseAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // Consumes the closing brace. The required-key checks run only after the whole object has
        // been read.
        reader.endObject()
        // Required keys are checked in this order, so input missing both baseCurrency and
        // quoteCurrency reports baseCurrency. For example,
        // {"baseCurrency":"BTC","quoteCurrency":"EUR"} passes these two checks and fails at
        // rateScale.
        if (baseCurrency == null) {
            val missingProperty = Util.missingProperty("baseCurrency", "baseCurrency", reader)
            throw missingProperty
        }
        if (quoteCurrency == null) {
            val missingProperty2 = Util.missingProperty("quoteCurrency", "quoteCurrency", reader)
            throw missingProperty2
        }

        // rateScale has no fallback value, so its absence throws even when every other key is
        // present.
        if (rateScale != null) {
            return CryptoMarket(baseCurrency, baseCurrencyName, quoteCurrency, buyRate, sellRate, dailyChange, rateScale, historicalRates, maintenance)
        } else {
            val missingProperty3 = Util.missingProperty("rateScale", "rateScale", reader)
            throw missingProperty3
        }
    }
    /**
     * Uses the same keys that fromJson selects, so this output can be read back by fromJson. Null
     * optional values are handed to their delegate adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoMarket?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("baseCurrency")
            this.stringAdapter.toJson(writer, value_.baseCurrency)
            writer.name("name")
            this.nullableStringAdapter.toJson(writer, value_.baseCurrencyName)
            writer.name("quoteCurrency")
            this.stringAdapter.toJson(writer, value_.quoteCurrency)
            writer.name("buyPrice")
            this.nullableBigDecimalAdapter.toJson(writer, value_.buyRate)
            writer.name("sellPrice")
            this.nullableBigDecimalAdapter.toJson(writer, value_.sellRate)
            writer.name("change")
            this.nullableBigDecimalAdapter.toJson(writer, value_.dailyChange)
            writer.name("rateScale")
            this.intAdapter.toJson(writer, Integer.valueOf(value_.rateScale))
            writer.name("historicalRates")
            this.nullableListOfHistoricalRateAdapter.toJson(writer, value_.historicalRates)
            writer.name("maintenance")
            this.nullableCryptoMarketMaintenanceResponseAdapter.toJson(writer, value_.maintenance)
            writer.endObject()
        } else {
            // Wrapping this adapter with nullSafe() handles a null root before this method runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
    override fun toString(): String {
        // The capacity of 34 is exactly 21 characters for the prefix, plus 12 for the class name,
        // plus 1 for the closing parenthesis.
        val sb = StringBuilder(34).append("GeneratedJsonAdapter(").append("CryptoMarket")
        sb.append(')')
        val wrappedValue = sb.toString()
        return wrappedValue
    }
}
