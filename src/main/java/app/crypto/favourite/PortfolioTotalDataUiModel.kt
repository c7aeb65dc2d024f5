/*
 * Holds the formatted portfolio total and its gain or loss, plus the decimal separator and
 * decimal-place count kept beside totalValue.
 */
package app.crypto.favourite

import com.fenretia.wallet.components.freeatoms.ValueChangeView

data class PortfolioTotalDataUiModel(
    val totalValue: String,
    val decimalSeparator: String,
    val totalValueGainLoss: String,
    val valueChangeState: ValueChangeView.ValueChangeState,
    val decimalPlaces: Int
)
