/*
 * Declares the screen side that the TorviDex setup presenter drives. It covers amounts, threshold
 * and payment method state, dialogs, helper and error text, the confirm button and navigation. It
 * extends DepositView, so its methods come on top of that contract.
 */
package torvidex.setup

import app.balance.PaymentMethodUiModel
import app.balance.PurposeState
import app.balance.SelectedPaymentMethodState
import app.balance.SetupTorviDexAmountsState
import app.balance.SetupTorviDexAmountsUiModel
import deposit.verification.DepositView
import app.deposit8.OptionSelectionIntent
import java.math.BigDecimal

interface SetupTorviDexScreen : DepositView {
    fun showSetupResult(state: SetupTorviDexAmountsState, uiModel: SetupTorviDexAmountsUiModel)

    fun showDialog()

    fun showErrorDialog(errorMessage: String)

    fun hideDialog()

    fun hideKeyboard()

    fun showStateView(state: PurposeState)

    fun showPaymentMethod(
        state: SelectedPaymentMethodState?,
        uiModel: PaymentMethodUiModel?
    )

    /**
     * Takes a nullable amount, because the starting amounts state built in the presenter has no
     * threshold amount.
     */
    fun showThresholdAmount(thresholdAmount: BigDecimal?)

    fun showConfirmButton()

    fun hideConfirmButton()

    fun showGlobalCollectAmount(amount: String, isGlobalCollectSupported: Boolean)

    fun showAmountError(errorMessage: String)

    fun showAmountHelperText(helperText: String)

    fun showThresholdHelperText(helperText: String)

    fun showAddAmount(addAmount: BigDecimal?)

    fun dismissDialog()

    fun setSubmitEnabled(isEnabled: Boolean)

    /**
     * The amount travels as a string and the currency as its id.
     */
    fun navigateToOptions(optionSelectionIntent: OptionSelectionIntent, amount: String, currencyId: String)

    fun navigateBack()

    fun showSetupSuccess()
}
