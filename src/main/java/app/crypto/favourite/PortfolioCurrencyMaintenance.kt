/*
 * Pairs disclaimer visibility with a chart state. With the defaults, the disclaimer is hidden and
 * the chart loads its data.
 */
package app.crypto.favourite

data class PortfolioCurrencyMaintenance(
    val disclaimerState: DisclaimerState = DisclaimerState.Hidden,
    val chartState: ChartState = ChartState.LoadData
) {
    /**
     * Only Maintenance carries an error message; LoadData holds nothing.
     */
    sealed class ChartState {
        data object LoadData : ChartState()

        data class Maintenance(
            val errorMessage: String
        ) : ChartState()
    }

    sealed class DisclaimerState {
        data object Hidden : DisclaimerState()

        data object Visible : DisclaimerState()
    }
}
