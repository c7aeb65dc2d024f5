/*
 * Lists the screen operations the deposit presenters drive. BaseDepositPresenter reaches startKyc,
 * openPlaidFlow, launchTorteBex, openUrl, openIncreaseLimit and onInstrumentSelected from
 * disclaimer taps. DepositFragment implements them by delegating to navigators, launchers or its
 * host.
 */
package deposit.verification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.plaid.PlaidOption
import deposit3.DepositAmountFlowParams
import kyc2.KycConfiguration
import kyc2.KycRequirement

interface DepositView: ProgressErrorView {
    fun closeFlow()
    fun setIcon(@DrawableRes icon: Int)
    fun onInstrumentSelected(instrumentId: String)
    fun startKyc(kycConfiguration: KycConfiguration, startingPoint: KycRequirement)
    fun openPlaidFlow(plaidOption: PlaidOption)
    fun openUrl(url: String)
    fun openIncreaseLimit(depositInstrumentId: String, currencyId: String)
    fun launchTorteBex(plaidOption: PlaidOption, instrumentId: String)
    fun showDepositFlow(depositAmountFlowParams: DepositAmountFlowParams)
    fun continueDepositFlow(depositAmountFlowParams: DepositAmountFlowParams)
    fun startDepositFlow(depositAmountFlowParams: DepositAmountFlowParams)
    fun setTitle(@StringRes title: Int)
}
