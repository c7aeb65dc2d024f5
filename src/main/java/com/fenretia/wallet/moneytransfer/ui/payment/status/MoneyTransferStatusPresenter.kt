/*
 * Drives the money-transfer status screen by turning transfer-flow states, KYC results and
 * payment-method choices into view calls such as dismiss, showFailure, showProgress or navigation.
 * Network work runs in launchOnIO blocks: fetching the payment status, bank details or alternative
 * payment methods, or starting a bank transfer. Each block shows progress, passes any throwable to
 * handleError and returns; otherwise it hides progress and updates the view. showExtraStatus is
 * the entry point that clears the KYC cache, resolves the status, tracks an analytics event for it
 * and pushes the mapped UI model to the view. MoneyTransferData is the state shared across calls:
 * the presenter writes a timestamp and the payment method into it before handing it on.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.status

import app.p2p.transfer.BankTransferMapper
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.BankDetails
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.TransferMethodsMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import app.auth3.ModelProvider
import app.kyc.verification.MoneyTransferBankwireInteractor
import app.kyc.verification.PayAnotherWayInteractor
import app.kyc.verification.PayWithBankTransferInteractor
import app.kyc.verification.PayWithBankTransferInteractor.PayWithBankTransferOutcome
import app.kyc.verification.RemittanceVerificationRouter
import app.kyc.verification.RemittanceVerificationRouter.VerificationFlowResult
import app.kyc.verification.ResolvePaymentStatusInteractor
import app.kyc.verification.ResolvePaymentStatusInteractor.PaymentStatus
import app.kyc.verification.TransferFlowState
import app.kyc.verification.TransferFlowState.Agreement
import app.kyc.verification.TransferFlowState.BankDepositState
import app.kyc.verification.TransferFlowState.RemittanceFailure
import kyc2.KycResult
import kyc2.KycTrigger
import kyc.KycRepository2
import legal.LegalDisclosure
import app.auth.SessionRefresher
import app.p2p.model.PaymentMethodType
import app.moneytransfer.base.MoneyTransferBasePresenter
import resources.StringIds
import app.moneytransfer.status.TransferStatusMapper
import app.moneytransfer.model.Discount

/**
 * Presenter for [PaymentStatusActions] view
 *
 * @param payWithBankTransferInteractor Executes pay with bank transfer logic
 * @param payAnotherWayInteractor Executes pay another way logic
 * @param verifyAccountInteractor Executes verify account logic
 * @param getBankDetailsInteractor Gets bank details
 * @param bankDetailsMapper Maps [BankDetails] to BankDetailsHolder
 * @param presenterFacade General presenter dependencies
 * @param moneyTransferStatusMapper Maps status to TransferStatusUiModel
 * @param resolvePaymentStatusInteractor Executes get money transfer status logic
 */
internal class MoneyTransferStatusPresenter(
    presenterFacade: ModelProvider,
    private val bankDetailsMapper: BankTransferMapper,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val resolvePaymentStatusInteractor: ResolvePaymentStatusInteractor,
    private val moneyTransferStatusMapper: TransferStatusMapper,
    private val verifyAccountInteractor: RemittanceVerificationRouter,
    private val getBankDetailsInteractor: MoneyTransferBankwireInteractor,
    private val payAnotherWayInteractor: PayAnotherWayInteractor,
    private val payWithBankTransferInteractor: PayWithBankTransferInteractor,
    private val kycSharedApi: KycRepository2,
    private val liteOnBoardingSharedApi: SessionRefresher,
) : MoneyTransferBasePresenter<PaymentStatusActions>(presenterFacade),
    PaymentStatusView {

    /**
     * Pending leads to routeAfterKyc, which either copies the reference or dismisses. Success
     * dismisses directly. Canceled makes no view call, so the screen stays as it is.
     */
    override fun onKycResult(result: KycResult, moneyTransferData: MoneyTransferData) {
        when (result) {
            KycResult.Pending -> {
                routeAfterKyc(moneyTransferData = moneyTransferData)
            }

            KycResult.Success -> {
                view { dismiss() }
            }

            KycResult.Canceled -> Unit
        }
    }

    /**
     * Only InProgress acts, and it routes exactly like KycResult.Pending. Canceled, Completed,
     * NetverifyError and Failed make no view call.
     */
    override fun onKycActivityResult(result: KycActivityResult, moneyTransferData: MoneyTransferData) {
        when (result) {
            KycActivityResult.InProgress -> {
                routeAfterKyc(moneyTransferData = moneyTransferData)
            }
            KycActivityResult.Canceled -> Unit
            KycActivityResult.Completed -> Unit
            KycActivityResult.NetverifyError -> Unit
            KycActivityResult.Failed -> Unit
        }
    }

    /**
     * Compares the string stored under KEY_PAYMENT_OPTION_TYPE with
     * PaymentMethodType.BANKWIRE.value. A bank-wire transfer gets copyReference, and every other
     * stored value gets dismiss.
     */
    private fun routeAfterKyc(moneyTransferData: MoneyTransferData) {
        when (moneyTransferData.getString(KEY_PAYMENT_OPTION_TYPE)) {
            PaymentMethodType.BANKWIRE.value -> {
                view { copyReference() }
            }
            else -> {
                view { dismiss() }
            }
        }
    }

    // region [MoneyTransferStatusPresenter]

    override fun showPaymentMethod(moneyTransferData: MoneyTransferData, paymentMethodUiModel: PaymentMethodUiModel) {
        // BANKWIRE goes through the full bank-transfer flow. The other listed types only stamp the
        // time, record the chosen method on the shared data and call showFailure with it. The
        // PAYSAFECASH branch and the card and bank branch have identical bodies.
        when (paymentMethodUiModel.type) {
            PaymentMethodType.BANKWIRE -> {
                // Passes null for the native-deposit flag, whereas the BankDeposit state passes
                // its own isNativeBankDepositEnabled, so the interactor receives no flag value on
                // this path.
                onPayWithBankTransferClicked(isNativeBankDepositFeatureFlagEnabled = null, moneyTransferData = moneyTransferData)
            }
            PaymentMethodType.PAYSAFECASH -> {
                // The timestamp is stored as a string of epoch milliseconds, and the payment
                // method is set after it; the view receives the data with both values in place.
                moneyTransferData.putParam(KEY_TIMESTAMP, System.currentTimeMillis().toString())

                moneyTransferData.setPaymentMethod(paymentMethodUiModel.type)

                view { showFailure(moneyTransferData) }
            }

            PaymentMethodType.INSTANT_BANK_TRANSFER,
            PaymentMethodType.ACH,
            PaymentMethodType.SOFORT,
            PaymentMethodType.CREDIT_CARD,
            PaymentMethodType.DEBIT_CARD -> {
                moneyTransferData.putParam(KEY_TIMESTAMP, System.currentTimeMillis().toString())

                moneyTransferData.setPaymentMethod(paymentMethodUiModel.type)

                view { showFailure(moneyTransferData) }
            }
        }
    }

    /**
     * Displays discount or loading progress for different statuses
     *
     * @param status Money transfer status
     * @param discount Available discount
     * @param moneyTransferData Money transfer data
     */
    override fun showDiscountedStatus(
        status: TransferFlowState,
        discount: Discount?,
        moneyTransferData: MoneyTransferData,
        isPayWithBottomSheetInitialized: Boolean,
    ) {
        // Success either shows the discount or dismisses. Unavailable shows loading, and the four
        // idle or failed states dismiss. RemittanceFailure, Agreement and BankDepositState are
        // delegated to their own handlers.
        when (status) {
            is TransferFlowState.Success -> {
                // For example, Success with a discount keeps the screen open on showDiscount.
                // Success with a null discount dismisses instead.
                discount?.let { found -> view { showDiscount(found) } }
                    ?: run { view { dismiss() } }
            }

            TransferFlowState.Unavailable -> {
                view { showLoading() }
            }

            TransferFlowState.Idle,
            TransferFlowState.Pending.Failed,
            TransferFlowState.Pending.TransferFailed,
            TransferFlowState.Pending.Retry -> {
                view { dismiss() }
            }

            is TransferFlowState.RemittanceFailure -> {
                handleKycStatus(status)
            }

            is TransferFlowState.Agreement -> {
                handleStatusResult(status, moneyTransferData)
            }

            is TransferFlowState.BankDepositState -> {
                handleCardIssuerStatus(status, moneyTransferData, isPayWithBottomSheetInitialized)

            }
        }
    }

    /**
     * A BankDeposit state starts the bank transfer with its own native-deposit flag. Redirection2
     * and BankDepositUnavailable fall back to offering another payment method, which only
     * navigates back if the bottom sheet is already initialized.
     */
    private fun handleCardIssuerStatus(
        status: BankDepositState,
        moneyTransferData: MoneyTransferData,
        isPayWithBottomSheetInitialized: Boolean
    ) {
        when (status) {
            is BankDepositState.BankDeposit -> {
                this.onPayWithBankTransferClicked(status.isNativeBankDepositEnabled, moneyTransferData)
            }

            is BankDepositState.Redirection2,
            BankDepositState.BankDepositUnavailable -> {
                this.onPayAnotherWayClicked(isPayWithBottomSheetInitialized, moneyTransferData)
            }
        }
    }

    /**
     * Accepted loads and shows the bank deposit details. Paysafecash opens its agreement and
     * records the map-tapped analytics event.
     */
    private fun handleStatusResult(status: TransferFlowState.Agreement, moneyTransferData: MoneyTransferData) {
        when (status) {
            TransferFlowState.Agreement.Accepted -> {
                this.onViewBankDetailsClicked(moneyTransferData)
            }

            is TransferFlowState.Agreement.Paysafecash -> {
                this.openAgreement(status.agreementUrl)
            }
        }
    }

    override fun dismissProgress() {
        view { dismiss() }
    }

    /**
     * Differs from showDiscountedStatus for the same states. Success shows the pending screen
     * instead of a discount, Pending.Failed offers a retry, and BankDeposit goes to the
     * pay-another-way path rather than the bank transfer. The last group of states makes no view
     * call at all.
     */
    override fun showStatusResult(
        status: TransferFlowState,
        moneyTransferData: MoneyTransferData,
        isPayWithBottomSheetInitialized: Boolean
    ) {
        when (status) {
            is TransferFlowState.Success -> {
                view { showPendingScreen(moneyTransferData) }
            }
            TransferFlowState.Pending.Failed -> {
                view { showRetry() }
            }

            is TransferFlowState.BankDepositState.Redirection2,
            TransferFlowState.Unavailable,
            TransferFlowState.Idle,
            is RemittanceFailure.General,
            is RemittanceFailure.Bankwire,
            is RemittanceFailure.PaysafecashVerification,
            is RemittanceFailure.HighRiskTransaction,
            is Agreement.Paysafecash,
            Agreement.Accepted -> {
                view { dismiss() }
            }

            is BankDepositState.BankDeposit -> {
                this.onPayAnotherWayClicked(isPayWithBottomSheetInitialized, moneyTransferData)
            }

            is TransferFlowState.RemittanceFailure.Actionless,
            is TransferFlowState.RemittanceFailure.Blocked,
            TransferFlowState.Pending.TransferFailed,
            TransferFlowState.Pending.Retry,
            TransferFlowState.BankDepositState.BankDepositUnavailable -> {
            }
        }
    }

    /**
     * Clears the cached KYC data and then resolves the payment status.
     */
    override fun showExtraStatus(moneyTransferData: MoneyTransferData, status: ExtraStatus) {
        // clearKycCache runs first in this coroutine, and resolvePaymentStatus then starts its own
        // separate launchOnIO job.
        launchCoroutine {
            kycSharedApi.clearKycCache()
            resolvePaymentStatus(moneyTransferData, status)
        }
    }

    /**
     * Inside the view block, the two-argument openAgreement resolves to the view's method, not to
     * this one-argument private function, so there is no recursion.
     */
    private fun openAgreement(agreementUrl: LegalDisclosure) {
        view { openAgreement(agreementUrl, StringIds.agreementTitle) }
        trackAnalytics(ANALYTICS_TRANSFER_STATUS_PAYSAFECASH_MAP_TAPPED)
    }

    // endregion

    // region [Private]

    private fun onPayAnotherWayClicked(isBottomSheetInitialized: Boolean, moneyTransferData: MoneyTransferData) {
        // When the bottom sheet already exists, the existing sheet is reused: no progress is shown
        // and no network call is made.
        if (isBottomSheetInitialized) {
            view { navigateBack() }
            return
        }
        view { showProgress() }
        launchOnIO {
            val models = try {
                // Statuses for the transfer become payment-method options, and these become UI
                // models priced in the sender currency read from the shared data.
                val paymentStatuses = payAnotherWayInteractor.getPaymentStatuses(moneyTransferData)
                val paymentMethods = transferMethodsMapper.getPaymentMethodsFromOptions(paymentStatuses)
                transferMethodsMapper.getPaymentMethodUiModels(
                    paymentMethods,
                    moneyTransferData.getString(KEY_SENDER_CURRENCY)
                )
            } catch (throwable: Throwable) {
                handleError(throwable)
                return@launchOnIO
            }

            // All four view calls run in one block in this order: hide progress, refresh, show the
            // new methods, then navigate back.
            view {
                hideProgress()
                refreshScreen()
                showPaymentMethods(models)
                navigateBack()
            }
        }
    }

    private fun onPayWithBankTransferClicked(
        isNativeBankDepositFeatureFlagEnabled: Boolean?,
        moneyTransferData: MoneyTransferData
    ) {
        // The timestamp and the BANKWIRE method are written to the shared data before the network
        // call, so they stay set even when execute throws and handleError runs.
        moneyTransferData.putParam(KEY_TIMESTAMP, System.currentTimeMillis().toString())

        moneyTransferData.setPaymentMethod(PaymentMethodType.BANKWIRE)

        view { showProgress() }
        launchOnIO {

            val bankTransferResponse = try {
                payWithBankTransferInteractor.execute(
                    isNativeBankDepositFeatureFlagEnabled,
                    moneyTransferData
                )
            } catch (throwable: Throwable) {
                handleError(throwable)
                return@launchOnIO
            }

            view { hideProgress() }

            // NoAction leaves the screen with progress hidden. Calculator refreshes the session
            // before showing transfer details. OpenSenderDetails calls showSuccess and OpenSummary
            // calls showFailure, both with the updated data.
            when (bankTransferResponse) {
                PayWithBankTransferOutcome.NoAction -> {
                    // idle
                }

                is PayWithBankTransferOutcome.Calculator -> {
                    liteOnBoardingSharedApi.refreshSession()
                    view { showTransferDetails(moneyTransferData) }
                }

                is PayWithBankTransferOutcome.OpenSenderDetails -> {
                    view { showSuccess(moneyTransferData) }
                }

                is PayWithBankTransferOutcome.OpenSummary -> {
                    view { showFailure(moneyTransferData) }
                }
            }
        }
    }

    /**
     * General, Bankwire and PaysafecashVerification each carry a RequiredRemittanceVerification
     * that goes to the verification router. HighRiskTransaction starts KYC with
     * PROVIDE_KYC_DETAILS, while Blocked and Actionless dismiss.
     */
    private fun handleKycStatus(status: RemittanceFailure) {
        when (status) {
            is RemittanceFailure.General -> {
                handleVerificationRequirement(status.requiredRemittanceVerification)
            }

            is RemittanceFailure.Bankwire -> {
                handleVerificationRequirement(status.requiredRemittanceVerification)
            }

            is RemittanceFailure.PaysafecashVerification -> {
                handleVerificationRequirement(status.requiredRemittanceVerification)
            }

            is RemittanceFailure.HighRiskTransaction -> {
                view { startKyc(KycTrigger.PROVIDE_KYC_DETAILS) }
            }

            is RemittanceFailure.Blocked -> {
                view { dismiss() }
            }

            is RemittanceFailure.Actionless -> {
                view { dismiss() }
            }
        }
    }

    private fun handleVerificationRequirement(requiredRemittanceVerification: RequiredRemittanceVerification) {
        // resolve is called directly on the calling thread, with no coroutine around it.
        val result = verifyAccountInteractor.resolve(requiredRemittanceVerification)
        // NotRequired makes no view call. OpenVerificationFlow hands its KYC configuration to the
        // view.
        when (result) {
            VerificationFlowResult.NotRequired -> {
                // idle
            }

            is VerificationFlowResult.OpenVerificationFlow -> {
                view {
                    openKycConfiguration(result.kycConfiguration)
                }
            }
        }
    }

    private fun onViewBankDetailsClicked(moneyTransferData: MoneyTransferData) {
        view { showProgress() }
        launchOnIO {
            // A missing reference number throws IllegalStateException here. This check sits inside
            // the try, so that exception is passed to handleError().
            val (bankDetails, transferId) = try {
                // A null from getBankDetails also fails checkNotNull with IllegalStateException.
                // It reaches handleError in the same way as a missing reference, and the Pair is
                // then destructured into details and reference.
                checkNotNull(getBankDetailsInteractor.getBankDetails(moneyTransferData)) to
                    checkNotNull(moneyTransferData.getBankDepositReferenceNumber())
            } catch (throwable: Throwable) {
                handleError(throwable)
                return@launchOnIO
            }
            // The reference number is passed first and the bank details second. This mapping runs
            // after the try block.
            val bankDetailsHolder = bankDetailsMapper.toTransferRequest(
                transferId,
                bankDetails
            )
            view {
                hideProgress()
                showBankDeposit(bankDetailsHolder)
            }
        }
    }

    /**
     * Unlike the other network paths, showProgress is called inside the IO job and inside the try.
     * For example, EXTRA_STATUS_DECLINED becomes PaymentStatus.DECLINED, and the resulting state
     * is tracked, mapped and shown.
     */
    private fun resolvePaymentStatus(moneyTransferData: MoneyTransferData, status: ExtraStatus) {
        launchOnIO {
            val payQuoteResource = try {
                view { showProgress() }
                resolvePaymentStatusInteractor.execute(moneyTransferData, status.toInteractorStatus())
            } catch (throwable: Throwable) {
                // Of the network calls in this class, only this one also reports the throwable to
                // analyticsTracker before handleError() handles it.
                analyticsTracker.trackError(throwable)
                handleError(throwable)
                return@launchOnIO
            }
            // The interactor result is a TransferFlowState. It is tracked for analytics before
            // being mapped, so the event is recorded even if mapping fails.
            trackStatusEvent(payQuoteResource)
            val moneyTransferStatusUiModel = moneyTransferStatusMapper.mapStatus(payQuoteResource, moneyTransferData)
            view {
                hideProgress()
                showUiModel(moneyTransferStatusUiModel, moneyTransferData)
            }
        }
    }

    /**
     * Maps each ExtraStatus one to one onto the PaymentStatus with the same suffix. Because the
     * when is an expression, adding an ExtraStatus value stops compilation until a mapping is
     * added here.
     */
    private fun ExtraStatus.toInteractorStatus(): PaymentStatus {
        return when (this) {
            ExtraStatus.EXTRA_STATUS_SUCCESSFUL -> {
                PaymentStatus.SUCCESSFUL
            }
            ExtraStatus.EXTRA_STATUS_VERIFICATION_PENDING -> {
                PaymentStatus.VERIFICATION_PENDING
            }
            ExtraStatus.EXTRA_STATUS_PENDING -> {
                PaymentStatus.PENDING
            }
            ExtraStatus.EXTRA_STATUS_DECLINED -> {
                PaymentStatus.DECLINED
            }
            ExtraStatus.EXTRA_STATUS_ACCERTIFY_DENY -> {
                PaymentStatus.ACCERTIFY_DENY
            }
            ExtraStatus.EXTRA_STATUS_NOT_FUNDED -> {
                PaymentStatus.NOT_FUNDED
            }
            ExtraStatus.EXTRA_STATUS_CANCELED -> {
                PaymentStatus.CANCELED
            }
            ExtraStatus.EXTRA_STATUS_AWAITING_PAYMENT -> {
                PaymentStatus.AWAITING_PAYMENT
            }
            ExtraStatus.EXTRA_STATUS_VERIFICATION_PENDING_HIGH_RISK -> {
                PaymentStatus.VERIFICATION_PENDING_HIGH_RISK
            }
            ExtraStatus.EXTRA_STATUS_DECLINED_BY_CARD_ISSUER -> {
                PaymentStatus.DECLINED_BY_CARD_ISSUER
            }
        }
    }

    /**
     * Sends one event per state family, and Agreement sends none. For example, Pending.Retry sends
     * the declined event, Idle sends the pending event, and every BankDepositState sends the
     * card-issuer decline event.
     */
    private fun trackStatusEvent(status: TransferFlowState) {
        when (status) {
            is TransferFlowState.Pending -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_DECLINED)
            }
            TransferFlowState.Idle -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_PENDING)
            }
            is TransferFlowState.Success -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_SUCCESS)
            }
            is TransferFlowState.RemittanceFailure -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_PENDING_KYC)
            }
            TransferFlowState.Unavailable -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_PAYMENT_CANCELED)
            }

            is TransferFlowState.Agreement -> {
            }

            is BankDepositState -> {
                trackAnalytics(ANALYTICS_TRANSFER_STATUS_DECLINE_BY_CARD_ISSUER)
            }
        }
    }

    /**
     * The event carries only its name, with no other properties set on the builder.
     */
    private fun trackAnalytics(eventName: String) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder()
                .eventName(eventName)
                .build()
        )
    }

    /**
     * Holds the parameter keys for MoneyTransferData and the analytics event names used by this
     * presenter.
     */
    companion object {

        /**
         * Read only in routeAfterKyc. This class never writes it, while KEY_TIMESTAMP is written
         * before each showFailure or bank-transfer path.
         */
        private const val KEY_PAYMENT_OPTION_TYPE = "paymentOptionType"
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_SENDER_CURRENCY = "senderCurrency"

        /**
         * Each name is sent through trackAnalytics. The tapped event comes only from
         * openAgreement, and the others come from trackStatusEvent.
         */
        private const val ANALYTICS_TRANSFER_STATUS_SUCCESS = "smt_06_status_success"
        private const val ANALYTICS_TRANSFER_STATUS_PAYMENT_CANCELED = "smt_06_status_payment_canceled"
        private const val ANALYTICS_TRANSFER_STATUS_PENDING_KYC = "smt_06_status_pending_kyc"
        private const val ANALYTICS_TRANSFER_STATUS_DECLINE_BY_CARD_ISSUER = "smt_06_status_decline_by_card_issuer"
        private const val ANALYTICS_TRANSFER_STATUS_DECLINED = "smt_06_status_declined"
        private const val ANALYTICS_TRANSFER_STATUS_PENDING = "smt_06_status_pending"
        private const val ANALYTICS_TRANSFER_STATUS_PAYSAFECASH_MAP_TAPPED = "smt_06_status_pscash_map_tapped"
    }

    // endregion
}
