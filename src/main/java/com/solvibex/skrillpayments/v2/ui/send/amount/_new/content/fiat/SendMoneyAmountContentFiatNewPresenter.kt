/*
 * Drives the fiat send-amount screen by turning the options and preview load states in the view
 * state into the amount input, message, button label and continue-button state of the view.
 * renderViewState only moves on to handlePreviewState once the options load has succeeded. From
 * there, the required actions returned with the options or the preview pick one of the show
 * layouts, and the first action with a type wins. Selecting a sender and recipient prepares the
 * screen, then starts loadSendOptions from the base presenter. Tapping send checks eligibility
 * before going to confirmation.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new.content.fiat

import com.solvibex.skrillpayments.R
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.data.repository.SendMoneyRepository2
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.me.Company
import com.solvibex.skrillpayments.v2.data.model.send.OptionsV2
import com.solvibex.skrillpayments.v2.data.model.send.RequiredAction
import com.solvibex.skrillpayments.v2.data.model.send.SendMoneyFee
import com.solvibex.skrillpayments.v2.data.model.send.SendPreviewResponseV2
import com.solvibex.skrillpayments.v2.ui.kyc.KycStatusHelper
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferEligibilityResolver
import com.solvibex.skrillpayments.v2.ui.send.amount._new.content.SendMoneyAmountContentNewPresenter
import com.solvibex.skrillpayments.v2.ui.send.amount._new.content.SendMoneyAmountContentState
import com.solvibex.skrillpayments.v2.ui.send.amount.content.RecipientData
import com.solvibex.skrillpayments.v2.ui.send.amount.content.SenderData
import com.solvibex.skrillpayments.v2.ui.send.error.handler.SendErrorHandler

import java.math.BigDecimal

/**
 * Adds fiat-specific rendering and required-action handling on top of the shared amount presenter,
 * and uses session data for the KYC status and the company notice.
 */
class SendMoneyAmountContentFiatNewPresenter(
    tracker: Tracker,
    sendMoneyRepo: SendMoneyRepository2,
    private val eligibilityResolver: MoneyTransferEligibilityResolver,
    private val kycStatusHelper: KycStatusHelper,
    private val sessionStorage: SessionStorage
) : SendMoneyAmountContentNewPresenter<SendMoneyAmountContentFiatView, SendMoneyAmountContentFiatViewState>(
    tracker,
    sendMoneyRepo
),
    SendMoneyAmountContentFiatPresenter {

    companion object {
        /**
         * Request code passed with navigateForResult when opening the KYC status destination from
         * onKycStatusClicked.
         */
        const val RC_KYC_STATUS = 1012
    }

    override fun renderViewState(vs: SendMoneyAmountContentFiatViewState) {
        val contentState = vs.optionsState
        // Every options state except SuccessState locks the screen: input disabled and cleared,
        // message hidden, continue disabled. ContentState is included here, so options data is
        // only read once the load has succeeded.
        when (contentState) {
            is SendMoneyAmountContentState.LoadingState,
            is SendMoneyAmountContentState.ErrorState,
            is SendMoneyAmountContentState.ContentState -> executeOnView {
                it.disableAmountInput()
                it.clearAmountState()
                it.hideAmountMessage()
                it.setContinueButtonLabel()
                it.disableContinueButton()
            }
            is SendMoneyAmountContentState.SuccessState -> handlePreviewState(contentState.data, vs.previewState)
        }
    }

    override fun onBackClicked() {
        executeOnView { it.navigateBack() }
    }

    override fun onCloseClicked() {
        executeOnView { it.closeScreen() }
    }

    override fun onInfoClicked() {
        executeOnView { it.showInfo() }
    }

    override fun onKycStatusClicked() {
        // When the session holds no KYC status, the tap does nothing and no navigation happens.
        sessionStorage.getKycStatus()?.let { status ->
            executeOnView { it.navigateForResult(kycStatusHelper.getKycDestination(status), RC_KYC_STATUS) }
        }
    }

    override fun handleSendError(throwable: Throwable, senderData: SenderData, decimalPlaces: Int) {
        // The base presenter handles the error first, then SendErrorHandler receives the same
        // throwable with this presenter.
        super.handleSendError(throwable, senderData, decimalPlaces)
        SendErrorHandler.handleError(throwable, this)
    }

    override fun onSendClicked() {
        // Eligibility is checked on every tap, and an ineligible transfer shows an error dialog
        // instead of confirmation.
        if (eligibilityResolver.isEligible()) {
            executeOnView { it.proceedToConfirmation() }
        } else {
            showDialog(
                R.string.error,
                R.string.p2p_cant_send_to_this_person_dialog_message
            )
        }
    }

    override fun isAmountInRange(amount: BigDecimal?, minAmount: BigDecimal, maxAmount: BigDecimal): Boolean {
        return true
    }

    override fun onSenderAndRecipientSelected(senderData: SenderData, recipientData: RecipientData) {
        super.onSenderAndRecipientSelected(senderData, recipientData)
        // A default-constructed fee is shown straight away and is replaced when handlePreviewState
        // renders the options or preview fee.
        executeOnView { it.showSendMoneyFee(SendMoneyFee()) }
        // An empty display name hides the name row rather than showing a blank label.
        if (recipientData.displayName.isEmpty()) {
            executeOnView { it.hideRecipientName() }
        } else {
            executeOnView { it.showRecipientName(recipientData.displayName) }
        }

        showIncCompanyNotice()
        executeOnView { it.focusAmountInput() }
        // The recipient identifier is passed separately, alongside the full recipient data.
        loadSendOptions(senderData, recipientData, recipientData.identifier)
    }

    private fun handleRequiredActions(requiredActions: List<RequiredAction>) {
        // Actions are tried in list order, and the first one with a non-null type decides the
        // layout while the rest are ignored. For example, [null type, DEPOSIT, KYC_VERIFY] shows
        // only the deposit layout. An empty list, or one whose types are all null, reaches the
        // fallback below.
        for (action in requiredActions) {
            val handledAction = handleRequiredActionType(action.typeEnum)

            if (handledAction) {
                return
            }
        }
        // No known action: keep the amount editable but block continuing
        executeOnView {
            it.enableAmountInput()
            it.clearAmountState()
            it.hideAmountMessage()
            it.setContinueButtonLabel()
            it.disableContinueButton()
        }
    }

    /**
     * Returns false only for a null type. Any non-null type returns true after the when, so a type
     * not listed there still stops the loop in handleRequiredActions without changing the view.
     */
    private fun handleRequiredActionType(actionType: RequiredAction.RequiredActionType?): Boolean {
        if (actionType == null) return false

        when (actionType) {
            RequiredAction.RequiredActionType.DISABLE_LIMIT_EXCEEDED -> {
                showLimitExceeded()
            }
            RequiredAction.RequiredActionType.DEPOSIT -> {
                showDeposit()
            }
            RequiredAction.RequiredActionType.DISABLE_ZERO_AMOUNT -> {
                showZeroAmount()
            }
            // Plain continue, confirm and both change-card types share the same enabled-continue
            // layout.
            RequiredAction.RequiredActionType.CONTINUE,
            RequiredAction.RequiredActionType.CONFIRM,
            RequiredAction.RequiredActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED,
            RequiredAction.RequiredActionType.CHANGE_CARD_MC_RESERVE -> {
                showConfirm()
            }
            RequiredAction.RequiredActionType.ADD_CARD -> {
                showAddCard()
            }
            RequiredAction.RequiredActionType.KYC_VERIFY -> {
                showKycVerify()
            }
            RequiredAction.RequiredActionType.DISABLE_ZERO_BALANCE -> {
                showZeroBalance()
            }
            RequiredAction.RequiredActionType.DISABLE_MAX_AMOUNT_EXCEEDED -> {
                showMaxAmountExceeded()
            }
        }

        return true
    }

    private fun handlePreviewState(
        options: OptionsV2,
        previewState: SendMoneyAmountContentState<SendPreviewResponseV2>
    ) {
        // Loading and error only disable continue and leave the limits, fee and message as they
        // were. ContentState takes limits, fee and actions from the options, while SuccessState
        // takes them from the preview response.
        when (previewState) {
            is SendMoneyAmountContentState.LoadingState,
            is SendMoneyAmountContentState.ErrorState -> executeOnView { it.disableContinueButton() }
            is SendMoneyAmountContentState.ContentState -> executeOnView {
                it.setAmountLimits(
                    options.minAmount,
                    options.maxAmount
                )
                it.showSendMoneyFee(options.feeDetails.sendMoneyFee)
                // In this branch the required actions are handled from inside the view callback,
                // unlike the SuccessState branch below.
                handleRequiredActions(options.requiredActions)
            }
            is SendMoneyAmountContentState.SuccessState -> {
                executeOnView {
                    it.setAmountLimits(
                        previewState.data.minAmount,
                        previewState.data.maxAmount
                    )
                    it.showSendMoneyFee(previewState.data.feeDetails.sendMoneyFee)
                }
                handleRequiredActions(previewState.data.requiredActions)
            }
        }
    }

    /**
     * Unlike the max-amount case, this uses the dedicated limit-exceeded state, although both show
     * the limit message and disable continue.
     */
    private fun showLimitExceeded() {
        executeOnView {
            it.enableAmountInput()
            it.showLimitExceededState()
            it.showLimitMessage()
            it.setContinueButtonLabel()
            it.disableContinueButton()
        }
    }

    /**
     * Continue stays enabled, but relabelled for deposit, so the amount error does not block the
     * button.
     */
    private fun showDeposit() {
        executeOnView {
            it.enableAmountInput()
            it.showAmountErrorState()
            it.showDepositMessage()
            it.setDepositButtonLabel()
            it.enableContinueButton()
        }
    }

    /**
     * Shows the same limit message as showLimitExceeded but with the generic amount error state.
     */
    private fun showMaxAmountExceeded() {
        executeOnView {
            it.enableAmountInput()
            it.showAmountErrorState()
            it.showLimitMessage()
            it.setContinueButtonLabel()
            it.disableContinueButton()
        }
    }

    /**
     * No error styling and no message, yet continue stays disabled.
     */
    private fun showZeroAmount() {
        executeOnView {
            it.enableAmountInput()
            it.showDefaultAmountState()
            it.hideAmountMessage()
            it.setContinueButtonLabel()
            it.disableContinueButton()
        }
    }

    /**
     * The only required-action layout that disables amount input; continue stays enabled with the
     * deposit label.
     */
    private fun showZeroBalance() {
        executeOnView {
            it.disableAmountInput()
            it.showZeroBalanceState()
            it.showDepositMessage()
            it.setDepositButtonLabel()
            it.enableContinueButton()
        }
    }

    /**
     * Continue stays enabled under the add-card label, with the amount shown in its default state.
     */
    private fun showAddCard() {
        executeOnView {
            it.enableAmountInput()
            it.showDefaultAmountState()
            it.hideAmountMessage()
            it.setAddCardButtonLabel()
            it.enableContinueButton()
        }
    }

    private fun showConfirm() {
        executeOnView {
            it.enableAmountInput()
            it.showDefaultAmountState()
            it.hideAmountMessage()
            it.setContinueButtonLabel()
            it.enableContinueButton()
        }
    }

    /**
     * Pairs the amount error state with the KYC message and a verify label while keeping continue
     * enabled.
     */
    private fun showKycVerify() {
        executeOnView {
            it.enableAmountInput()
            it.showAmountErrorState()
            it.showKycMessage()
            it.setVerifyButtonLabel()
            it.enableContinueButton()
        }
    }

    private fun showIncCompanyNotice() {
        // A null customer, account or company skips the notice, and it is shown only when the
        // company is Company.INC.
        sessionStorage.getCustomerComposite()?.account?.company?.let { company ->
            if (company == Company.INC) {
                executeOnView { it.showIncDisclaimer() }
            }
        }
    }
}
