/*
 * Presenter for the fiat amount step of sending money, turning option and preview states into
 * calls on the view. showState waits until options are loaded, then handlePreviewState shows the
 * amount range and hands the preview's required actions and fee to loadCurrencyAndUpdateView. That
 * method formats the fee inside launchInScope and passes it to processRequiredActions, where the
 * first action type that handleRequiredAction recognises picks one of the private show routines.
 * showConfirmation prepares the recipient header and balance, and requests options for the
 * recipient's currency. Balance and fee lookups run inside launchInScope and reach the view only
 * through applyOnView.
 */
package com.fenretia.wallet.p2p.ui.send.amount.content.fiat

import android.content.res.Resources
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.RequiredAction
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.amount.content.SendMoneyAmountContentPresenter
import com.fenretia.wallet.p2p.ui.send.amount.content.UiState
import navigation.NavigationFeatureGate
import app.enums.LegalEntityType
import app.p2p.errors.P2pErrorHandler
import Ch.AmountContentFiatPresenterContract
import Ch.AmountContentFiatView
import Ch.AmountContentViewStateFiat
import activityresult.CurrencyFormatter
import kyc.KycRules
import app.auth3.ModelProvider
import app.p2p.recipient.Recipient2
import app.p2p.repository.SendMoneyRepository
import app.p2p.sender.AccountBalance
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountSource
import app.resource.ResourceIdsSecondary
import java.math.BigDecimal

internal class SendMoneyAmountContentFiatPresenter(
    presenterFacade: ModelProvider,
    sendMoneyRepo: SendMoneyRepository,
    private val moneyTransferEligibilityResolver: NavigationFeatureGate,
    private val kycStatusHelper: KycRules,
    private val sessionStorage: SessionStorage,
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: WalletAccountSource,
    private val resources: Resources
) : SendMoneyAmountContentPresenter<AmountContentFiatView, AmountContentViewStateFiat>(
    presenterFacade,
    sendMoneyRepo
), AmountContentFiatPresenterContract {

    /**
     * Puts an already formatted amount into the available-balance string resource, so callers must
     * apply decimal places first.
     */
    private fun formatAmount(amount: String): String =
        resources.getString(ResourceIdsSecondary.availableBalanceFormat, amount)

    /**
     * Accepts every amount whatever the bounds, including a null amount.
     */
    override fun validateAmount(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal): Boolean = true

    /**
     * The amount is formatted with the decimal places of the fee currency, and that text is what
     * the action handlers receive as the fee.
     */
    private fun loadCurrencyAndUpdateView(
        requiredActions: List<RequiredAction>,
        amount: BigDecimal,
        currencyId: String
    ) {
        launchInScope {
            // runCatching and the safe call both end in null decimal places, whether the lookup
            // throws or the currency is missing, and that null goes on to formatDecimal.
            val fee = runCatching {
                currencyRepository.getCurrencyById(currencyId)?.decimalPlaces
            }.getOrNull().let {
                CurrencyFormatter.formatDecimal(amount, it)
            }
            processRequiredActions(requiredActions, fee)
        }
    }

    /**
     * Returns true only when the type maps to a view routine; a null type or any type not listed
     * reaches else and returns false, so the caller tries the next action.
     */
    private fun handleRequiredAction(actionType: RequiredAction.ActionType?, fee: String): Boolean {
        when (actionType) {
            RequiredAction.ActionType.CONTINUE_CARD_NO_GAMBLING -> showFeeAndUpdate(fee)
            RequiredAction.ActionType.CHANGE_CARD_MC_RESERVE -> showFeeAndUpdate(fee)
            RequiredAction.ActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED -> showFeeAndUpdate(fee)
            RequiredAction.ActionType.DISABLE_ZERO_BALANCE -> showKycAction()
            RequiredAction.ActionType.DEPOSIT -> showDepositAction()
            RequiredAction.ActionType.DISABLE_ZERO_AMOUNT -> showZeroAmountAction(fee)
            RequiredAction.ActionType.DISABLE_BELOW_MIN_AMOUNT -> showCardLimitAction()
            RequiredAction.ActionType.DISABLE_LIMIT_EXCEEDED -> showLimitExceededAction()
            RequiredAction.ActionType.DISABLE_MAX_AMOUNT_EXCEEDED -> showMaxAmountAction()
            RequiredAction.ActionType.KYC_VERIFY -> showAddCardAction()
            RequiredAction.ActionType.ADD_CARD -> showFeeAndResetView(fee)
            RequiredAction.ActionType.VERIFY_CARD,
            RequiredAction.ActionType.CONTINUE_BALANCE_NO_GAMBLING,
            RequiredAction.ActionType.CONTINUE_INELIGIBLE_BALANCE,
            RequiredAction.ActionType.CONFIRM,
            RequiredAction.ActionType.CONTINUE -> showFeeAndUpdate(fee)

            else -> return false
        }
        return true
    }

    /**
     * Order decides the outcome: for [unknown, DEPOSIT, CONFIRM] the unknown type returns false,
     * DEPOSIT is handled and the loop returns, so CONFIRM is never applied. An empty list, or one
     * with no handled type, falls through to the default block.
     */
    private fun processRequiredActions(requiredActions: List<RequiredAction>, fee: String) {
        for (requiredAction in requiredActions) {
            if (handleRequiredAction(requiredAction.getActionType(), fee)) return
        }
        // No required action was handled: fall back to the default state
        applyOnView {
            showReview()
            showFeeInfo()
            dismiss()
            showSuccess()
            showLoading()
        }
    }

    override fun showProgress() = applyOnView { showCurrencyPicker() }

    override fun showError() = applyOnView { showPreviewButton() }

    /**
     * super runs first, then the recipient header, balance, company check and options request
     * follow, with the options requested in the recipient's currency.
     */
    override fun showConfirmation(senderData: AccountBalance, recipient: Recipient2) {
        super.showConfirmation(senderData, recipient)
        // An empty initials value hides the keyboard instead of showing initials.
        if (recipient.initials.isEmpty()) applyOnView { hideKeyboard() } else applyOnView { showInitials(recipient.initials) }
        showAvailableBalance(recipient.currency)
        checkIncomeAccount()
        applyOnView { showCancelDialog() }
        onRecipientFeeUpdated(recipient)
        requestOptions(senderData, recipient, recipient.currency)
    }

    /**
     * Base error handling runs before the session error handler receives the same throwable.
     */
    override fun handleOptionsError(throwable: Throwable, senderData: AccountBalance, decimalPlaces: Int) {
        super.handleOptionsError(throwable, senderData, decimalPlaces)
        P2pErrorHandler.handleSessionError(throwable, this)
    }

    /**
     * Does nothing when the session holds no navigation target; otherwise the target's KYC
     * configuration is shown with RC_KYC_WIZARD as the request code.
     */
    override fun showNextStep() {
        sessionStorage.navigationTarget?.also { target ->
            applyOnView { showKycConfiguration(kycStatusHelper.getKycConfiguration(target), RC_KYC_WIZARD) }
        }
    }

    /**
     * Any options state other than Loaded gets the default view calls, and the preview state is
     * ignored until options have loaded.
     */
    override fun showState(viewState: AmountContentViewStateFiat) {
        when (val optionsState = viewState.optionsState) {
            is UiState.Loaded -> handlePreviewState(optionsState.result, viewState.previewState)
            else -> {
                applyOnView {
                    hidePreview()
                    showFeeInfo()
                    dismiss()
                    showSuccess()
                    showLoading()
                }
            }
        }
    }

    /**
     * A loaded preview supplies its own range, total fee and fee currency, while InitialState
     * falls back to the options' range with a zero amount, so the fee text is zero formatted to
     * the fee currency's decimal places.
     */
    private fun handlePreviewState(
        options: Options,
        previewState: UiState<SendPreviewResponse>
    ) {
        when (previewState) {
            is UiState.Loaded -> {
                applyOnView {
                    showAmountRange(previewState.result.minAmount, previewState.result.maxAmount)
                }
                loadCurrencyAndUpdateView(
                    previewState.result.requiredActions,
                    previewState.result.feeDetails.totalFeeAmount,
                    previewState.result.feeDetails.feeCurrency
                )
            }
            is UiState.Error, is UiState.EmptyState -> applyOnView { showLoading() }
            is UiState.InitialState -> {
                applyOnView {
                    showAmountRange(options.minAmount, options.maxAmount)
                    // This runs from inside the applyOnView block, so whether it runs depends on
                    // that block being invoked, unlike the Loaded branch, which calls it directly.
                    loadCurrencyAndUpdateView(options.requiredActions, BigDecimal.ZERO, options.feeDetails.feeCurrency)
                }
            }
        }
    }

    /**
     * Shared by the card-change, continue, confirm and verify-card action types, so changing it
     * changes all of them.
     */
    private fun showFeeAndUpdate(fee: String) {
        applyOnView {
            showReview()
            showFee(fee)
            dismiss()
            showSuccess()
            hideProgress2()
        }
    }

    /**
     * Differs from showFeeAndUpdate only by calling showLoadingState where that one calls
     * showSuccess.
     */
    private fun showFeeAndResetView(fee: String) {
        applyOnView {
            showReview()
            showFee(fee)
            dismiss()
            showLoadingState()
            hideProgress2()
        }
    }

    private fun showKycAction() {
        applyOnView {
            hidePreview()
            clearAmount()
            showEmptyState()
            showAmountHint()
            hideProgress2()
        }
    }

    private fun showDepositAction() {
        applyOnView {
            showReview()
            showPreviewButton()
            showEmptyState()
            showAmountHint()
            hideProgress2()
        }
    }

    private fun showZeroAmountAction(fee: String) {
        applyOnView {
            showReview()
            showFee(fee)
            dismiss()
            showSuccess()
            showLoading()
        }
    }

    private fun showCardLimitAction() {
        applyOnView {
            showReview()
            hidePreview()
            showSuccess()
            showLoading()
        }
    }

    private fun showLimitExceededAction() {
        applyOnView {
            showReview()
            clearAmount()
            showMaxAmount()
            showSuccess()
            showLoading()
        }
    }

    private fun showMaxAmountAction() {
        applyOnView {
            showReview()
            showPreviewButton()
            showMaxAmount()
            showSuccess()
            showLoading()
        }
    }

    private fun showAddCardAction() {
        applyOnView {
            showReview()
            showPreviewButton()
            showAmountError()
            showConfirmation()
            hideProgress2()
        }
    }

    /**
     * A successful lookup that returns no account counts as a zero available balance, formatted
     * with the currency's decimal places; a thrown lookup blanks the balance text.
     */
    private fun showAvailableBalance(currency: Currency) {
        launchInScope {
            val account = runCatching { accountRepository.fetchWalletAccountByCurrency(currency.id) }
            when {
                account.isSuccess -> {
                    val balanceStr = CurrencyFormatter.formatDecimal(
                        account.getOrNull()?.available ?: BigDecimal.ZERO, currency.decimalPlaces
                    )
                    val balance = formatAmount(balanceStr)
                    applyOnView { showBalance(balance) }
                }
                account.isFailure -> applyOnView { showBalance("") }
            }
        }
    }

    /**
     * The isDebugBuild check alone decides between the date selector and the not-eligible error
     * dialog.
     */
    override fun onDismissed() {
        if (moneyTransferEligibilityResolver.isDebugBuild()) {
            applyOnView { showDateSelector() }
        } else {
            showErrorDialog(R.string.error, ResourceIdsSecondary.moneyTransferNotEligibleMessage)
        }
    }

    /**
     * A missing customer, account or company yields null, which never equals INC, so no error is
     * shown.
     */
    private fun checkIncomeAccount() {
        val company = sessionStorage.customer?.account?.company
        if (company == LegalEntityType.INC) applyOnView { showMaxAmountError() }
    }

    companion object {
        /**
         * Request code passed with the KYC configuration in showNextStep.
         */
        private const val RC_KYC_WIZARD = 1012
    }
}
