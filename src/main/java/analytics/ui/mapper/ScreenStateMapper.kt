/*
 * Picks the state level from which navigation params are set. Dimension and option together give
 * LevelThree, which alone also receives params.type. Dimension without option gives LevelTwo. No
 * dimension gives LevelOne whether or not option is set. Every level gets the same uiModel,
 * chartType and currency model.
 */
package analytics.ui.mapper

import app.analytics5.AnalyticsParams
import app.analytics5.AnalyticsState
import app.analytics5.AnalyticsUiModel
import app.analytics5.EvraRelModel

class ScreenStateMapper {
    fun toScreenState(
        params: AnalyticsParams,
        uiModel: AnalyticsUiModel,
        evraRelModel: EvraRelModel,
    ): AnalyticsState {
        return when {
            params.dimension != null && params.option != null -> AnalyticsState.LevelThree(
                uiModel = uiModel,
                chartType = params.chartType,
                type = params.type,
                evraRelModel = evraRelModel,
            )

            params.dimension != null && params.option == null -> AnalyticsState.LevelTwo(
                uiModel = uiModel,
                chartType = params.chartType,
                evraRelModel = evraRelModel,
            )

            else -> AnalyticsState.LevelOne(
                uiModel = uiModel,
                chartType = params.chartType,
                evraRelModel = evraRelModel,
            )
        }
    }
}
