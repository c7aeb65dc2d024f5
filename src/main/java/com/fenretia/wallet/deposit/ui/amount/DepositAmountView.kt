/*
 * Contract between the deposit amount presenter and the screen that shows it. The presenter
 * decides what appears, such as the chosen currency, the amount, errors, the limits disclaimer,
 * deposit options and the purpose picker, and when to move on to option selection; the
 * implementing screen only renders. hideProgress and hideLoading come from DepositView and are
 * redeclared here unchanged.
 */
package com.fenretia.wallet.deposit.ui.amount

import deposit.verification.DepositView
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.disclaimer.DisclaimerView.DisclaimerType
import app.currency.EvraRelModel
import app.deposit.amount.DepositAmountUiModel
import kyc2.KycConfiguration
import app.deposit8.OptionSelectionIntent

interface DepositAmountView : DepositView {

    fun clearErrors()

    fun showHelperText(helperText: String)

    fun showCurrency(
        currency: Currency,
        evraRelModel: EvraRelModel,
        balanceInfo: String
    )

    fun showDepositScreen()
    fun dismissLoading()

    /**
     * Nullable, so null is a third state besides true and false.
     */
    fun setGamblingPurpose(isGamblingPurpose: Boolean?)
    fun setAmount(amount: String)

    fun showAmount(amount: String, isGlobalCollectSupported: Boolean)
    fun showError(errorMessage: String?)
    override fun hideProgress()
    /**
     * updateAccountLimitsDisclaimer passes its isNetEller flag as requiresUsKycVerification.
     */
    fun showDisclaimer(text: String, clickableText: String, type: DisclaimerType, requiresUsKycVerification: Boolean)
    fun clearAmount()
    fun showCurrencySelector()

    fun setAmountDecimalLimits(beforeDecimal: Int, afterDecimal: Int)

    /**
     * Callers that omit shouldShowUnavailableMethodDialog pass false.
     */
    fun navigateToOptionSelectionScreen(
        optionSelectionIntent: OptionSelectionIntent,
        amount: String,
        currencyId: String,
        shouldShowUnavailableMethodDialog: Boolean = false,
    )

    fun showKeyboard()
    fun close()
    fun setContinueEnabled(isEnabled: Boolean)
    fun setDisclaimerVisible(isVisible: Boolean)
    fun showKycRequirements(kycConfiguration: KycConfiguration)
    override fun hideLoading()

    /**
     * Takes a nullable model, unlike showDepositOptions, which requires one.
     */
    fun updateDepositOptions(uiModel: DepositAmountUiModel?)
    fun showDepositOptions(uiModel: DepositAmountUiModel)

    fun hideDisclaimer()
    fun showMaintenanceMessage()
    fun showAmountInput()
    fun setPurposeSelected(isPurposeSelected: Boolean)

    // Called by the amount screen's presenter as well; the fragment implements them.
    fun showPurposePicker()
    fun hidePurposePicker()
    fun setTorviDexVisible(isVisible: Boolean)
    fun selectFirstRadioOption()
    fun selectSecondRadioOption()
    fun clearPurposeSelection()
    fun launchUsLimits()
    fun warmUp()
    fun showTooltip()
}
