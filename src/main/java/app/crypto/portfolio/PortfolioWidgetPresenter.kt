/*
 * Contract between the crypto portfolio widget's view and its presenter, covering loading, card
 * and menu taps, buying, selling and regulatory results.
 */
package app.crypto.portfolio

import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import app.mvp.MvpPresenter

interface PortfolioWidgetPresenter : MvpPresenter<PortfolioWidgetView> {
    fun init()
    fun onPortfolioCardTapped()
    fun onMoreTapped(hasBalance: Boolean)
    fun onRegulatoryResult(result: RegulatoryResult)
    fun onBuyClicked()
    fun onSellClicked()
}
