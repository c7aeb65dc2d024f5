/*
 * Carries chart points together with the formatted change and its state.
 */
package app.crypto.favourite

import app.chart.model2.FastChartEntry
import com.fenretia.wallet.components.freeatoms.ValueChangeView

data class ChartDataUiModel(
    val entries: List<FastChartEntry>,
    val change: String,
    val changeState: ValueChangeView.ValueChangeState
)
