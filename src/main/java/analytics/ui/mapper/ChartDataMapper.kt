package analytics.ui.mapper

import app.analytics5.ChartType
import app.cashflow.AnalyticsDimension
import app.cashflow.AnalyticsType
import app.cashflow.CashflowType
import app.resources2.ColorResources

/**
 * Picks chart color mappings from the chart type, the cashflow type and the dimension.
 * buildChartData wraps the chosen list in a ColorAllocator.
 */
class ChartDataMapper {

    /**
     * Maps the given [types] into a list of color mappings for CASHFLOW context.
     */
    private fun cashflowColorMappings(
        types: List<AnalyticsType>,
    ): List<ColorMapping> =
        types.map {
            // Keys are matched as exact strings, so any other key, including "income" in a
            // different case, gets the other color. The result keeps the order and size of types.
            when (it.key) {
                "INCOME" -> ColorMapping(ColorResources.incomeColor)
                "SPENDING" -> ColorMapping(ColorResources.spendingColor)
                else -> ColorMapping(ColorResources.otherColor)
            }
        }

    /**
     * A fixed seven-entry palette that is not tied to any type key. A new deque is built on every
     * call, so each allocator gets its own copy.
     */
    private fun incomeColorMappings() = ArrayDeque(
        listOf(
            ColorMapping(ColorResources.incomeColor1),
            ColorMapping(ColorResources.incomeColor2),
            ColorMapping(ColorResources.incomeColor3),
            ColorMapping(ColorResources.incomeColor4),
            ColorMapping(ColorResources.incomeColor5),
            ColorMapping(ColorResources.neutralColor),
            ColorMapping(ColorResources.otherColor),
        ),
    )

    private fun spendingColorMappings() = ArrayDeque(
        listOf(
            ColorMapping(ColorResources.spendingColor),
            ColorMapping(ColorResources.withdrawalColor),
            ColorMapping(ColorResources.spendingColor3),
            ColorMapping(ColorResources.cryptoColor),
            ColorMapping(ColorResources.spendingColor5),
            ColorMapping(ColorResources.neutralColor),
            ColorMapping(ColorResources.otherColor),
        ),
    )

    /**
     * Maps each [AnalyticsType] to its color mapping based on the [AnalyticsDimension] named by its key.
     */
    private fun typeColorMappings(
        types: List<AnalyticsType>,
    ): List<ColorMapping> =
        types.map {
            // valueOf is case-sensitive. Keys that are not an AnalyticsDimension name become null
            // and fall through to the other color instead of throwing.
            val dimension = try {
                AnalyticsDimension.valueOf(it.key)
            } catch (e: IllegalArgumentException) {
                null
            }

            val colorRes = dimensionColorRes(dimension)
            // Unlike the fixed palettes, these mappings carry the type key they were built for.
            ColorMapping(colorRes, it.key)
        }

    /**
     * Builds the color mappings for the COLUMN chart type:
     * a single color for spending or income, one color per type for cashflow.
     */
    private fun columnColorMappings(
        typeKey: CashflowType,
        types: List<AnalyticsType>,
    ): ArrayDeque<ColorMapping> =
        when (typeKey) {
            // A spending or income column chart gets a single mapping, however many types there
            // are.
            CashflowType.SPENDING -> ArrayDeque(listOf(ColorMapping(ColorResources.spendingColor)))
            CashflowType.INCOME -> ArrayDeque(listOf(ColorMapping(ColorResources.incomeColor)))
            CashflowType.CASHFLOW -> ArrayDeque(cashflowColorMappings(types))
        }

    /**
     * Builds the color mappings for PIE charts.
     * When [dimension] is set, spending and income use their fixed palettes.
     * When no dimension, spending and income types are colored by their own dimension keys.
     * Cashflow always uses the cashflow rules.
     */
    private fun pieColorMappings(
        types: List<AnalyticsType>,
        typeKey: CashflowType,
        dimension: AnalyticsDimension?,
    ): ArrayDeque<ColorMapping> =
        if (dimension != null) {
            when (typeKey) {
                CashflowType.SPENDING -> spendingColorMappings()
                CashflowType.INCOME -> incomeColorMappings()
                CashflowType.CASHFLOW -> ArrayDeque(cashflowColorMappings(types))
            }
        } else {
            when (typeKey) {
                // Without a dimension, each type is colored by its own key, so the same dimension
                // always gets the same color.
                CashflowType.SPENDING, CashflowType.INCOME -> ArrayDeque(typeColorMappings(types))
                CashflowType.CASHFLOW -> ArrayDeque(cashflowColorMappings(types))
            }
        }

    /**
     * The when covers every enum value plus null, so adding a dimension forces a color choice
     * here.
     */
    private fun dimensionColorRes(dimension: AnalyticsDimension?): Int =
        when (dimension) {
            AnalyticsDimension.PREPAID_CARD -> ColorResources.spendingColor
            AnalyticsDimension.DEPOSIT -> ColorResources.incomeColor
            AnalyticsDimension.WITHDRAWAL -> ColorResources.withdrawalColor
            AnalyticsDimension.P2P -> ColorResources.p2pColor
            AnalyticsDimension.CRYPTO -> ColorResources.cryptoColor
            AnalyticsDimension.WCO -> ColorResources.wcoColor
            AnalyticsDimension.UNKNOWN, null -> ColorResources.otherColor
        }

    /**
     * Returns the color resource ID for a given [AnalyticsDimension].
     */
    fun colorResForDimensionKey(dimension: AnalyticsDimension): Int {
        return dimensionColorRes(dimension)
    }

    /**
     * Public API - builds a [ColorAllocator] with color mappings for a chart.
     */
    fun buildChartData(
        types: List<AnalyticsType>,
        typeKey: CashflowType,
        dimension: String?,
        chartType: ChartType,
    ): ColorAllocator {
        val mappings = when (chartType) {
            // Column charts ignore dimension entirely.
            ChartType.COLUMN -> columnColorMappings(typeKey, types)
            ChartType.PIE -> {
                // A null dimension stays null and leads to per-key coloring. An unrecognised
                // non-null string becomes UNKNOWN, so it still selects the fixed palettes.
                val parsedDimension = dimension?.let {
                    try {
                        AnalyticsDimension.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        AnalyticsDimension.UNKNOWN
                    }
                }
                pieColorMappings(types, typeKey, parsedDimension)
            }
        }
        return ColorAllocator(mappings)
    }
}
