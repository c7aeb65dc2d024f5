/*
 * Shows the account balances and three action buttons as the view side of CryptoBalancePresenter.
 * The presenter pushes the button configs, the balance list and the button animations into the
 * fragment, and it asks the fragment to start the deposit, send money, transfer and exchange
 * flows. The fragment reports button taps to the presenter as ButtonAction tags and balance
 * changes as the carousel's current index. Each flow is started through an injected launcher that
 * is given the hosting activity.
 */
package com.fenretia.wallet.dashboard.ui.elroza

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.MethodMarker
import app.deposit3.DepositLauncher
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.balance.BalanceView
import com.fenretia.wallet.components.button.SquareLabelButtonView
import exchange.ExchangeNavigator
import balance.ui.BalanceViewUiModel
import javax.inject.Inject
import elroza.CryptoBalancePresenter
import elroza.CryptoBalanceView
import elroza.HiltBaseFragment
import sendmoney.ActivityLauncher
import sendmoney.SendMoneyNavigator
import squarebutton.ButtonAction
import squarebutton.SquareButtonConfig
import squarebutton.SquareButtonsConfig
import ui.binding3.BalanceLayoutBinding

class ElroZaFragment : HiltBaseFragment<CryptoBalanceView, CryptoBalancePresenter, BalanceLayoutBinding>(),
    CryptoBalanceView {

    @Inject
    lateinit var depositFlow: DepositLauncher

    @Inject
    lateinit var sendMoneyFlow: SendMoneyNavigator

    @Inject
    lateinit var transferFlow: ActivityLauncher

    @Inject
    lateinit var exchangeFlow: ExchangeNavigator

    /**
     * The same inflater is returned by createViewBindingInflater, so the base class builds
     * BalanceLayoutBinding from it.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BalanceLayoutBinding = BalanceLayoutBinding::inflate

    override val presenterClass = CryptoBalancePresenter::class.java

    override fun createViewBindingInflater() = inflater

    /**
     * The first, second and third configs map to firstButton, secondButton and thirdButton in that
     * fixed order.
     */
    override fun setSquareButtonsConfig(squareButtonsConfig: SquareButtonsConfig) {
        with(viewBinding) {
            bindSquareButton(firstButton, squareButtonsConfig.firstButtonConfig)
            bindSquareButton(secondButton, squareButtonsConfig.secondButtonConfig)
            bindSquareButton(thirdButton, squareButtonsConfig.thirdButtonConfig)
        }
    }

    override fun onResume() {
        super.onResume()
        // Init runs on every resume and not only on first creation, so it also runs again after
        // the user comes back from a flow this fragment started.
        presenter.init()
    }

    private fun bindSquareButton(squareButton: SquareLabelButtonView, config: SquareButtonConfig) {
        squareButton.setLottieAnimationIcon(config.lottieResId)
        squareButton.configure(config.type, config.size)
        squareButton.setLabel(config.title)
        // The tag carries the button's action, and onSquareButtonClick reads it back, so
        // config.tag must be a ButtonAction or the cast there throws.
        squareButton.tag = config.tag
        squareButton.isEnabled = config.isEnabled
        c_2.C(squareButton) {
            onSquareButtonClick(squareButton, it)
        }
    }

    private fun onSquareButtonClick(view: SquareLabelButtonView, v: View) {
        // Only the tag of the bound button is used to choose the action.
        presenter.onTagSelected(view.tag as ButtonAction)
    }

    override fun openDeposit() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity, and the same holds for the other open methods.
        val activity = requireActivity()
        depositFlow.start(activity)
    }

    /**
     * This opens the send money flow for the given currency.
     */
    override fun showCurrency(currency: Currency) {
        val activity = requireActivity()
        sendMoneyFlow.openSendMoneyForCurrency(activity, currency)
    }

    override fun openTransfer() {
        transferFlow.launch(requireActivity())
    }

    override fun openExchange() {
        exchangeFlow.openExchange(requireActivity())
    }

    override fun showBalances(balanceViewUiModels: List<BalanceViewUiModel>, selectedBalanceIndex: Int) {
        val balance = viewBinding.balance
        // On each selection the callback passes the carousel's current index to the presenter, so
        // the index refers to a position in balanceViewUiModels.
        balance.bindBalances(balanceViewUiModels, selectedBalanceIndex) {
            handleBalanceSelected(balance)
        }
    }

    private fun handleBalanceSelected(balance: BalanceView) {
        presenter.onAccountSelected(balance.currentItem)
    }

    /**
     * Each play method animates the icon of one fixed button, in the same order used by
     * setSquareButtonsConfig.
     */
    override fun playFirstButtonAnimation() {
        viewBinding.firstButton.playIconAnimation()
    }

    override fun playSecondButtonAnimation() {
        viewBinding.secondButton.playIconAnimation()
    }

    override fun playThirdButtonAnimation() {
        viewBinding.thirdButton.playIconAnimation()
    }

    companion object {
        /**
         * The fragment is created with no arguments, because its dependencies are injected and its
         * data comes from the presenter.
         */
        @MethodMarker
        fun newInstance() = ElroZaFragment()
    }
}
