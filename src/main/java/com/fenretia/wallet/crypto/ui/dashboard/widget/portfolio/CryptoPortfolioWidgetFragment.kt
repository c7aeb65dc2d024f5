/*
 * Renders the crypto portfolio card on the dashboard and forwards taps to
 * PortfolioWidgetPresenter. The presenter answers by calling the view methods here to switch
 * between a loading skeleton, the content and a hidden error state, or to open the buy, sell,
 * details, more-options and regulatory screens. The presenter is initialised on each resume. The
 * buy and sell handlers are bound once in onViewCreated, while the card and second-button handlers
 * are bound again on each showPortfolio because the more-options tap needs the current hasCoins
 * value. Regulatory results come back through an activity-result launcher and go straight to the
 * presenter.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import annotations.MethodMarker
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.crypto.databinding.FragmentCryptoPortfolioWidgetBinding
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.crypto.ui.dashboard.portfolio.CryptoPortfolioActivity
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import app.crypto.option.CryptoOptionAction
import portfolio.widget.PortfolioWidgetDataUiModel
import app.crypto.portfolio.PortfolioMviFragment
import app.crypto.portfolio.PortfolioWidgetPresenter
import app.crypto.portfolio.PortfolioWidgetView

internal class CryptoPortfolioWidgetFragment :
    PortfolioMviFragment<PortfolioWidgetView, PortfolioWidgetPresenter, FragmentCryptoPortfolioWidgetBinding>(),
    PortfolioWidgetView {

    override val presenterClass = PortfolioWidgetPresenter::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoPortfolioWidgetBinding =
        FragmentCryptoPortfolioWidgetBinding::inflate

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started; each result is handed to presenter.onRegulatoryResult.
     */
    private val regulatoryLauncher = registerForActivityResult(
        CryptoRegulatoryActivity.RegulatoryContract()
    ) { result: RegulatoryResult ->
        presenter.onRegulatoryResult(result)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the portfolio reloads whenever the dashboard returns to the
        // foreground.
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    /**
     * Only the first (buy) and third (sell) buttons are toggled; the second button stays enabled.
     */
    override fun setTransactionsEnabled(isEnabled: Boolean) = with(viewBinding) {
        firstButton.isEnabled = isEnabled
        thirdButton.isEnabled = isEnabled
    }

    override fun showPortfolio(portfolioData: PortfolioWidgetDataUiModel) =
        with(viewBinding) {
            c_2.C(portfolio) { presenter.onPortfolioCardTapped() }
            portfolio.setAmount(
                portfolioData.portfolioTotalData.totalValue,
                portfolioData.portfolioTotalData.decimalSeparator
            )
            portfolio.setChange(portfolioData.portfolioTotalData.totalValueGainLoss)
            portfolio.resetChange()
            portfolio.setChangeState(portfolioData.portfolioTotalData.valueChangeState)
            // A user with no coins gets the card's new-user state.
            portfolio.setNewUser(!portfolioData.hasCoins)
            // Bound again on each call so the lambda captures the hasCoins value of the latest
            // data.
            c_2.C(secondButton) {
                presenter.onMoreTapped(portfolioData.hasCoins)
            }
        }

    override fun openPortfolioDetails() =
        CryptoPortfolioActivity.start(requireContext())

    override fun openBuyFlow() =
        CryptoSearchActivity.start(requireContext(), CryptoOptionAction.BUY)

    override fun openSellFlow() =
        CryptoSearchActivity.start(requireContext(), CryptoOptionAction.SELL)

    override fun openRegulatoryFlow(config: RegulatoryActivityInput) =
        regulatoryLauncher.launch(config)

    /**
     * Opens the more-options screen with the dashboard source, passing null as the argument after
     * the context and forwarding hasBalance.
     */
    override fun setBalanceVisible(hasBalance: Boolean) =
        CryptoMoreOptionsActivity.start(requireContext(), null, hasBalance, CryptoMoreOptionsActivity.MoreOptionsSource.DASHBOARD)

    /**
     * Shows the root, the card and the buttons and hides the skeleton, the reverse of
     * showProgress.
     */
    override fun clearPortfolio() = with(viewBinding) {
        root.isVisible = true
        portfolio.isVisible = true
        buttonGroup.isVisible = true
        skeleton.isGone = true
    }

    override fun showError() = with(viewBinding) {
        // Hides the whole widget instead of showing an error message, so a failure leaves no gap
        // on the dashboard.
        root.isGone = true
    }

    /**
     * Keeps the root visible but swaps the card and buttons for the skeleton placeholder while
     * data loads.
     */
    override fun showProgress() = with(viewBinding) {
        root.isVisible = true
        portfolio.isGone = true
        buttonGroup.isGone = true
        skeleton.isVisible = true
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            c_2.C(firstButton) { presenter.onBuyClicked() }
            c_2.C(thirdButton) { presenter.onSellClicked() }
        }
    }

    companion object {
        @MethodMarker
        fun newInstance() = CryptoPortfolioWidgetFragment()
    }
}
