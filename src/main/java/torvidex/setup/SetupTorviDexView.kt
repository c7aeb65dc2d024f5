/*
 * Declares the presenter side of TorviDex setup, tied to SetupTorviDexScreen through
 * DepositPresenter. Its calls pass amounts as strings together with the currency, deposit limits
 * and the saved setup state, and they route payment method choices from the screen.
 */
package torvidex.setup

import androidx.annotation.IdRes
import app.balance.TorviDexBalanceConfig as TorviDexBalance
import app.balance.SelectedPaymentMethodState
import app.balance.SetupTorviDexState
import app.deposit.model.DepositAmountLimits
import com.fenretia.wallet.commons.api.model.Currency
import deposit.verification.DepositPresenter
import deposit6.OptionType

interface SetupTorviDexView : DepositPresenter<SetupTorviDexScreen> {

    /**
     * Both config and state may be null here, unlike showBalanceState, which needs both.
     */
    fun showBalanceConfig(balanceConfig: TorviDexBalance?, state: SetupTorviDexState?)

    fun showThresholdLimits(
        threshold: String,
        currency: Currency?,
        depositAmountLimits: DepositAmountLimits?
    )

    fun showDepositConfirmation(instrumentId: String, depositOptionType: OptionType, amount: String, state: SetupTorviDexState)

    fun showSetupState(state: SetupTorviDexState)

    fun showTorviDexState(state: SetupTorviDexState?)

    fun showAmount(
        amount: String,
        currency: Currency?,
        depositAmountLimits: DepositAmountLimits?,
        selectedPaymentMethodState: SelectedPaymentMethodState?
    )

    fun showAmountCurrency(
        amount: String,
        currency: String
    )

    fun showBalanceState(balanceConfig: TorviDexBalance, state: SetupTorviDexState)

    fun showDepositOption(depositOptionType: OptionType, amount: String, state: SetupTorviDexState)

    /**
     * The choice is named by an Android view id resource, and IdRes lets lint check the value
     * passed in.
     */
    fun selectPaymentMethod(@IdRes radioButtonId: Int, state: SelectedPaymentMethodState?, amount: String)

    fun showProgress()

    fun hideProgress()
}
