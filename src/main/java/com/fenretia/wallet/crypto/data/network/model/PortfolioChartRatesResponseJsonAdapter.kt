/*
 * Converts PortfolioChartRatesResponse to and from JSON with Moshi while keeping the data class's
 * default values. Reading tracks which of the two fields arrived in a bit mask. When both arrived
 * it calls the normal constructor; otherwise it reflectively calls the defaults constructor with
 * the mask, so absent fields get their defaults. That constructor is looked up once and cached in
 * constructorRef. Writing emits both keys every time.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PortfolioChartRatesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PortfolioChartRatesResponse>() {
    /**
     * Caches the reflective constructor; Volatile makes a stored lookup visible to other threads,
     * and a race at worst repeats the lookup and stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<PortfolioChartRatesResponse>? = null

    private val options: Options = Options.of("data", "portfolioValue")
    /**
     * The JSON key data maps to the chartRates property, which is why errors name chartRates and
     * data separately.
     */
    private val listOfArrayOfNumberAdapter: JsonAdapter<List<Array<Number>>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Types.arrayOf(Number::class.java)),
            emptySet(),
            "chartRates",
        )

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "portfolioValue",
        )


    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("PortfolioChartRatesResponse").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PortfolioChartRatesResponse {
        reader.beginObject()

        var chartRates: List<Array<Number>>? = null
        var portfolioValue: BigDecimal? = null
        // One bit per constructor parameter; a cleared bit means the value was read from JSON
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    chartRates =
                        listOfArrayOfNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chartRates",
                            "data",
                            reader,
                        )
                    // Clearing bit 0 marks chartRates as supplied: -1 becomes -2.
                    mask = mask and 1.inv()
                }

                1 -> {
                    portfolioValue =
                        bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "portfolioValue",
                            "portfolioValue",
                            reader,
                        )
                    // Clearing bit 1 marks portfolioValue as supplied: -2 becomes -4, or -1
                    // becomes -3 when data is absent.
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with both low bits cleared, meaning both fields were read, so the casts cannot
        // fail and no reflection is needed.
        if (mask == -4) {
            return PortfolioChartRatesResponse(
                chartRates = chartRates as List<Array<Number>>,
                portfolioValue = portfolioValue as BigDecimal,
            )
        }

        // Missing values are filled in by the data class's synthetic defaults constructor
        val localConstructor: Constructor<PortfolioChartRatesResponse> =
            this.constructorRef
                ?: PortfolioChartRatesResponse::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        BigDecimal::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // For example, if only data is present the mask is -2, so bit 1 is still set and the
        // constructor puts BigDecimal.ZERO in place of the null portfolioValue; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(chartRates, portfolioValue, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PortfolioChartRatesResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")
        listOfArrayOfNumberAdapter.toJson(writer, value.chartRates)

        writer.name("portfolioValue")
        bigDecimalAdapter.toJson(writer, value.portfolioValue)

        writer.endObject()
    }
}
