/*
 * Models the analytics screen as a sealed state (idle, three data levels, or empty), so a when
 * over it can be exhaustive.
 */
package app.analytics5

import app.cashflow.CashflowType

sealed class AnalyticsState {
    object Idle : AnalyticsState()
    data class LevelOne(val uiModel: AnalyticsUiModel, val chartType: ChartType,
                        val evraRelModel: EvraRelModel) : AnalyticsState()

    data class LevelTwo(val uiModel: AnalyticsUiModel, val chartType: ChartType,
                        val evraRelModel: EvraRelModel) : AnalyticsState()

    /**
     * Unlike the other two levels, LevelThree also carries a cashflow type.
     */
    data class LevelThree(val uiModel: AnalyticsUiModel,
                          val chartType: ChartType,
                          val type: CashflowType,
                          val evraRelModel: EvraRelModel) : AnalyticsState()

    data class Empty(val type: String) : AnalyticsState()
}
