/*
 * Declares what the deposit amount screen must be able to render, on top of what
 * DepositPresenter<AdditionalDetailsContract> adds. That covers deposit options and confirmation,
 * the purpose picker and currency spinner, amounts and currencies, KYC and limit results, loading,
 * the agreement flag and a disclaimer link. Most rendering calls pass the current
 * DepositAmountUiModel, amount and currency together, so an implementation can redraw from the
 * arguments alone. The UI model and currency are nullable in these calls, so implementations must
 * cope with their absence.
 */
package app.deposit

import app.deposit.amount.DepositAmountUiModel
import app.deposit.amount.PurposeDetails
import app.limits.model.LimitChangeType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.deposit.ui.amount.DepositAmountView as AdditionalDetailsContract
import com.fenretia.wallet.deposit.ui.amount.currency.CurrencySearchResult as CryptoAcademyPresenterApi
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import deposit.InitialDepositState
import deposit.verification.DepositPresenter
import deposit6.OptionType
import androidx.annotation.IdRes

interface DepositAmountView : DepositPresenter<AdditionalDetailsContract> {

    fun showDepositOptions(
        uiModel: DepositAmountUiModel?,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    )

    /**
     * Takes the same data as showDepositOptions plus the id of the chosen instrument.
     */
    fun showDepositConfirmation(
        uiModel: DepositAmountUiModel?,
        instrumentId: String,
        depositOptionType: OptionType,
        amount: String,
        currency: Currency?,
        purposeDetails: PurposeDetails
    )

    fun setPurposePickerVisibility(isPurposePickerVisible: Boolean, isPurposeSelected: Boolean)

    fun setCurrencySpinnerEnabled(isCurrencySpinnerEnabled: Boolean)

    fun showInitialAmount(
        uiModel: DepositAmountUiModel?
    )

    fun showCurrency(
        amount: String,
        currencyId: String
    )

    fun showDepositAmount(
        @IdRes radioButtonId: Int,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String,
        currency: Currency?,
        isPurposePickerVisible: Boolean
    )

    fun showKycResult(kycActivityResult: KycActivityResult)

    /**
     * amount and isGamblingPurpose may be null here, unlike in showDepositOptions, where amount is
     * required.
     */
    fun showActivityResult(
        result: LimitChangeType,
        depositAmountUiModel: DepositAmountUiModel?,
        amount: String?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    )

    fun showAmountAndPurpose(
        amount: String?,
        depositAmountUiModel: DepositAmountUiModel?,
        currency: Currency?,
        isGamblingPurpose: Boolean?,
        isPurposePickerVisible: Boolean
    )

    fun showAmountDetails(
        depositAmountUiModel: DepositAmountUiModel?,
        isPurposePickerVisible: Boolean,
        isGamblingPurpose: Boolean?,
        amount: String,
        currencyId: String
    )

    fun showCurrencyResult(
        activityResult: CryptoAcademyPresenterApi,
        currency: Currency?
    )

    /**
     * Every argument is nullable, so restoration must handle having no saved state at all.
     */
    fun restoreState(
        initialDepositState: InitialDepositState?,
        selectedUiModel: DepositAmountUiModel?,
        savedCurrency: Currency?
    )


    fun showUsKycRequired(requiresUsKycVerification: Boolean)

    fun showLimitsDialog()

    fun dismissLoading()

    fun hideLoading()

    fun setAgreementAccepted(isAgreementAccepted: Boolean)

    fun showDisclaimerLink(link: String, instrumentId: String, currencyId: String)
}
