/*
 * Carries what the portfolio widget shows: whether any coins are held, plus the portfolio total
 * data.
 */
package portfolio.widget

import app.crypto.favourite.PortfolioTotalDataUiModel

data class PortfolioWidgetDataUiModel(
    val hasCoins: Boolean,
    val portfolioTotalData: PortfolioTotalDataUiModel
)
