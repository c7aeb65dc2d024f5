/*
 * Describes one coin row of the portfolio. The amounts arrive already formatted as strings,
 * alongside a ValueChangeView state for the gain or loss and the coin's maintenance kind.
 */
package app.crypto.favourite

import com.fenretia.wallet.components.freeatoms.ValueChangeView

data class PortfolioCoinUiModel(
    val baseCurrencyId: String,
    val baseCurrencyDisplayCode: String,
    val quoteCurrencyId: String,
    val amount: String,
    val cryptoAmount: String,
    val gainLossAmount: String,
    val valueChangeState: ValueChangeView.ValueChangeState,
    val maintenance: MaintenanceType
)
