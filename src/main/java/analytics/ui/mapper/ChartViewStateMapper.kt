/*
 * Turns each analytics state level into a chart item, chosen by the state's chartType: a Pie built
 * from the type segments or a Column built from the per-period cashflow. All text comes already
 * formatted from the state's uiModel, and the injected formatter only builds the segments and the
 * column data, with the EvraRelModel passed as the currency. LevelOne and LevelTwo let the column
 * data draw its own title (shouldShowTitle true, no title container). LevelThree hides that title
 * and puts the formatted amount and period into the item's own title container instead.
 */
package analytics.ui.mapper

import app.analytics5.AnalyticsState
import app.analytics5.ChartType
import app.analytics5.isZeroCashflow
import com.fenretia.wallet.belvolio.ui.BelvoLioItem

class ChartViewStateMapper(
    private val chartUiMapper: CashflowFormatter,
) {

    /** Maps a [AnalyticsState.LevelOne] into an [BelvoLioItem] based on its [AnalyticsState.LevelOne.chartType]. */
    fun mapBaseState(state: AnalyticsState.LevelOne): BelvoLioItem = when (state.chartType) {
        ChartType.PIE -> BelvoLioItem.Pie(
            segments = chartUiMapper.toSegments(state.uiModel.types, state.evraRelModel),
            topText = state.uiModel.type,
            centerText = state.uiModel.formattedAmount,
            bottomText = state.uiModel.formattedPeriod,
        )
        ChartType.COLUMN -> BelvoLioItem.Column(
            data = chartUiMapper.buildChartData(
                formattedPeriod = state.uiModel.formattedPeriod,
                amount = state.uiModel.amount,
                currency = state.evraRelModel,
                cashflowByPeriod = state.uiModel.cashflowByPeriod,
                shouldShowTitle = true,
            ),
            shouldShowTitleContainer = false,
        )
    }

    /**
     * True only when all three hold: the context is not cashflow-with-types, the types list is
     * empty, and the per-period cashflow is not zero according to isZeroCashflow. For example,
     * with isCashflowWithTypes false and no types, any non-zero period gives true. If every period
     * is zero, the result is false and mapWithTypes falls through to the chartType branch.
     */
    private fun isEmptyState(state: AnalyticsState.LevelThree, isCashflowWithTypes: Boolean): Boolean =
        !isCashflowWithTypes && state.uiModel.types.isEmpty()
                && !state.uiModel.cashflowByPeriod.isZeroCashflow()

    /**
     * Maps a [AnalyticsState.LevelThree] into an [BelvoLioItem], resolving the final
     * view state based on whether data exists.
     *
     * Priority:
     * 1. Empty state — no types and a non-zero cashflow (excluding cashflow-with-types context): COLUMN chart with totals
     * 2. PIE chart
     * 3. COLUMN chart (with totals)
     */
    fun mapWithTypes(state: AnalyticsState.LevelThree, isCashflowWithTypes: Boolean): BelvoLioItem {
        // In this case a Column with totals is returned even when chartType is PIE, so an empty
        // type list never reaches toSegments here.
        if (isEmptyState(state, isCashflowWithTypes)) {
            return BelvoLioItem.Column(
                data = chartUiMapper.buildChartData(
                    formattedPeriod = state.uiModel.formattedPeriod,
                    amount = state.uiModel.amount,
                    currency = state.evraRelModel,
                    cashflowByPeriod = state.uiModel.cashflowByPeriod,
                    shouldShowTitle = false,
                ),
                shouldShowTitleContainer = true,
                title = state.uiModel.formattedAmount,
                subtitle = state.uiModel.formattedPeriod,
            )
        }
        // Reached when data exists or the cashflow is zero. The COLUMN branch builds exactly the
        // same item as the empty-state case above; only PIE differs.
        return when (state.chartType) {
            ChartType.PIE -> BelvoLioItem.Pie(
                segments = chartUiMapper.toSegments(state.uiModel.types, state.evraRelModel),
                topText = state.uiModel.type,
                centerText = state.uiModel.formattedAmount,
                bottomText = state.uiModel.formattedPeriod,
            )
            ChartType.COLUMN -> BelvoLioItem.Column(
                data = chartUiMapper.buildChartData(
                    formattedPeriod = state.uiModel.formattedPeriod,
                    amount = state.uiModel.amount,
                    currency = state.evraRelModel,
                    cashflowByPeriod = state.uiModel.cashflowByPeriod,
                    shouldShowTitle = false,
                ),
                shouldShowTitleContainer = true,
                title = state.uiModel.formattedAmount,
                subtitle = state.uiModel.formattedPeriod,
            )
        }
    }

    /** Maps a [AnalyticsState.LevelTwo] into an [BelvoLioItem] based on its [AnalyticsState.LevelTwo.chartType]. */
    fun mapDimensionState(state: AnalyticsState.LevelTwo): BelvoLioItem = when (state.chartType) {
        ChartType.PIE -> BelvoLioItem.Pie(
            segments = chartUiMapper.toSegments(state.uiModel.types, state.evraRelModel),
            topText = state.uiModel.type,
            centerText = state.uiModel.formattedAmount,
            bottomText = state.uiModel.formattedPeriod,
        )
        ChartType.COLUMN -> BelvoLioItem.Column(
            data = chartUiMapper.buildChartData(
                formattedPeriod = state.uiModel.formattedPeriod,
                amount = state.uiModel.amount,
                currency = state.evraRelModel,
                cashflowByPeriod = state.uiModel.cashflowByPeriod,
                shouldShowTitle = true,
            ),
            shouldShowTitleContainer = false,
        )
    }
}
