/*
 * Actions the portfolio widget presenter drives: rendering and clearing portfolio data, toggling
 * the balance and transaction controls, showing errors, and opening the buy, sell, regulatory and
 * details screens.
 */
package app.crypto.portfolio

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput as RegulatoryConfig
import portfolio.widget.PortfolioWidgetDataUiModel
import app.auth3.ProgressErrorView

interface PortfolioWidgetView : ProgressErrorView {
    fun showPortfolio(portfolioData: PortfolioWidgetDataUiModel)

    fun openBuyFlow()

    fun openSellFlow()

    fun openRegulatoryFlow(config: RegulatoryConfig)

    fun setTransactionsEnabled(isEnabled: Boolean)

    fun openPortfolioDetails()

    fun clearPortfolio()

    fun setBalanceVisible(hasBalance: Boolean)

    fun showError()
}
