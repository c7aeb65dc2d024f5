/*
 * Bundles the per-coin rows, the totals and the maintenance state into one portfolio model.
 */
package app.crypto.favourite

data class PortfolioDataUiModel(
    val portfolioCoinsData: List<PortfolioCoinUiModel>,
    val portfolioTotalData: PortfolioTotalDataUiModel,
    val portfolioCurrencyMaintenance: PortfolioCurrencyMaintenance
)
