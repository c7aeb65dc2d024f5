/*
 * Converts CryptoWidgetResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson collects each known key into a nullable local and skips unknown keys. It builds the
 * object only after the whole JSON object is read, so key order in the input does not matter.
 * Required fields throw when the value is an explicit null or the key is absent, while change and
 * maintenance stay null in both cases. toJson writes all seven keys in a fixed order through the
 * same delegate adapters.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class CryptoWidgetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoWidgetResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns and that the when in
     * fromJson matches, so reordering them needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quoteCurrency", "baseCurrency",
        "change", "buyPrice", "name", "historicalRates", "maintenance")

    /**
     * One String adapter is shared by quoteCurrency, baseCurrency and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "quoteCurrency")

    /**
     * Two adapters for the same BigDecimal class are kept, one per field, and the callers enforce
     * nullness: change accepts null, while buyPrice throws.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "change")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "buyPrice")

    private val listOfHistoricalRateAdapter: JsonAdapter<List<HistoricalRate>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HistoricalRate::class.java),
            emptySet(), "historicalRates")

    private val nullableCryptoMarketMaintenanceResponseAdapter:
        JsonAdapter<CryptoMarketMaintenanceResponse?> = moshi.adapter(CryptoMarketMaintenanceResponse::class.java,
        emptySet(), "maintenance")

    /**
     * Capacity 42 is the exact length: 21 characters of prefix, 20 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CryptoWidgetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CryptoWidgetResponse {
        var quoteCurrency: String? = null
        var baseCurrency: String? = null
        var change: BigDecimal? = null
        var buyPrice: BigDecimal? = null
        var name: String? = null
        var historicalRates: List<HistoricalRate>? = null
        var maintenance: CryptoMarketMaintenanceResponse? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value, since each branch only assigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options, so both its name and its value are
                    // skipped and the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> quoteCurrency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
                1 -> baseCurrency = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
                2 -> change = nullableBigDecimalAdapter.fromJson(reader)
                3 -> buyPrice = bigDecimalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buyPrice", "buyPrice", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                5 -> historicalRates = listOfHistoricalRateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("historicalRates", "historicalRates", reader)
                6 -> maintenance = nullableCryptoMarketMaintenanceResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required local that is still null here means the key never appeared, which
        // Util.missingProperty reports. An explicit null was already caught in the loop by
        // unexpectedNull.
        return CryptoWidgetResponse(
            quoteCurrency = quoteCurrency ?: throw Util.missingProperty("quoteCurrency",
                "quoteCurrency", reader),
            baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency",
                "baseCurrency", reader),
            change = change,
            buyPrice = buyPrice ?: throw Util.missingProperty("buyPrice", "buyPrice",
                reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            historicalRates = historicalRates ?: throw
                    Util.missingProperty("historicalRates", "historicalRates", reader),
            maintenance = maintenance
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrency)
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("change")
        nullableBigDecimalAdapter.toJson(writer, value_.change)
        writer.name("buyPrice")
        bigDecimalAdapter.toJson(writer, value_.buyPrice)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("historicalRates")
        listOfHistoricalRateAdapter.toJson(writer, value_.historicalRates)
        writer.name("maintenance")
        nullableCryptoMarketMaintenanceResponseAdapter.toJson(writer, value_.maintenance)
        writer.endObject()
    }
}
