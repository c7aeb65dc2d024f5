/*
 * View contract for the crypto balance screen. It covers opening deposit, transfer and exchange,
 * three button animations, square button setup, and showing balances and a currency, on top of
 * inherited progress and error display.
 */
package elroza

import app.auth3.ProgressErrorView
import balance.ui.BalanceViewUiModel
import com.fenretia.wallet.commons.api.model.Currency
import squarebutton.SquareButtonsConfig

/**
 * Crypto balance operations view
 */
interface CryptoBalanceView : ProgressErrorView {
    fun openDeposit()
    fun openTransfer()
    fun playFirstButtonAnimation()
    fun playSecondButtonAnimation()
    fun openExchange()
    fun playThirdButtonAnimation()
    fun setSquareButtonsConfig(squareButtonsConfig: SquareButtonsConfig)
    /**
     * selectedBalanceIndex is a position in the list passed alongside it and marks the selected
     * balance.
     */
    fun showBalances(balanceViewUiModels: List<BalanceViewUiModel>, selectedBalanceIndex: Int)
    fun showCurrency(currency: Currency)
}
