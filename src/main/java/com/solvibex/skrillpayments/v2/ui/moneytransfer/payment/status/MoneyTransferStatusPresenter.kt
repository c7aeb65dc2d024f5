/*
 * Runs the status screen shown after a money transfer payment. On start it syncs KYC status, asks
 * an interactor to resolve the payment status, tracks the result for analytics, maps it and hands
 * it to the view. The view then calls back with the resolved status, and the presenter routes each
 * kind to one of these: closing, retrying, account verification, bank details, a payment points
 * map or another payment method. Async work runs inside launchCoroutine with runCatching, and
 * failures go to onError. Before a payment flow reopens, the shared MoneyTransferData is changed:
 * its timestamp is removed and its payment option type is set.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.payment.status

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import android.app.Activity
import bankdetailsmapper.BankDetailsMapper
import threedsecure.dsl.ChallengeCallback
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import interactors.GetBankDetailsInteractor
import interactors.PayAnotherWayInteractor
import interactors.PayWithBankTransferInteractor
import interactors.PayWithBankTransferInteractor.PayWithBankTransferResult
import interactors.ResolvePaymentStatusInteractor
import interactors.ResolvePaymentStatusInteractor.PaymentStatusCode
import interactors.ResolvedPaymentStatus
import interactors.VerifyAccountInteractor
import interactors.VerifyAccountInteractor.VerifyAccountResult
import kyc.KycSharedApi
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import moneytransferdata.PaymentOptionType
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor
import statuscontract.MoneyTransferStatusContract
import statuscontract.MoneyTransferStatusView
import statuscontract.PaymentStatus
import statusmapper.MoneyTransferStatusMapper
import transfermethods.PaymentMethodUiModel
import transfermethods.TransferMethodsMapper
import verification.VerificationInput

/**
 * The first two constructor arguments go to the base presenter. The rest are kept privately and
 * used only by the status handlers below.
 */
class MoneyTransferStatusPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val bankDetailsMapper: BankDetailsMapper,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val resolvePaymentStatusInteractor: ResolvePaymentStatusInteractor,
    private val moneyTransferStatusMapper: MoneyTransferStatusMapper,
    private val verifyAccountInteractor: VerifyAccountInteractor,
    private val getBankDetailsInteractor: GetBankDetailsInteractor,
    private val payAnotherWayInteractor: PayAnotherWayInteractor,
    private val payWithBankTransferInteractor: PayWithBankTransferInteractor,
    private val kycSharedApi: KycSharedApi
) : MoneyTransferPresenter<MoneyTransferStatusView>(presenterFacade, screenRecordingInteractor), MoneyTransferStatusContract {

    /**
     * The same constant is passed to startVerification and compared in handleActivityResult, so
     * the verification result is recognised only while both use it.
     */
    companion object {
        // Request code of the account verification screen
        private const val KYC_REQUEST_CODE = 40
    }

    /**
     * Builds an event that carries only its name and sends it through the analyticsTracker
     * inherited from the base presenter.
     */
    private fun trackEvent(name: String) {
        analyticsTracker.track(AnalyticsEvent.AnalyticsEventBuilder().eventName(name).build())
    }

    /**
     * After verification succeeds, the flow continues to bank transfer only if the stored
     * "paymentOptionType" string equals the BANKWIRE value. Any other value closes the screen.
     */
    private fun applyPaymentOptionView(moneyTransferData: MoneyTransferData) {
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        if (PaymentOptionType.BANKWIRE.value == paymentOptionType) {
            applyOnView { continueWithBankTransfer() }
        } else {
            applyOnView { close() }
        }
    }

    /**
     * Only the KYC request code is acted on, and any other request code is ignored.
     * onActivityResult has already dropped results other than RESULT_OK.
     */
    private fun handleActivityResult(requestCode: Int, moneyTransferData: MoneyTransferData) {
        if (requestCode == KYC_REQUEST_CODE) {
            applyPaymentOptionView(moneyTransferData)
        }
    }

    /**
     * ViewBankDetails loads bank details, and PsCash opens the map for its PAN number.
     * Action.Other just closes.
     */
    private fun handleStatusAction(action: ResolvedPaymentStatus.Action, moneyTransferData: MoneyTransferData) {
        when (action) {
            ResolvedPaymentStatus.Action.ViewBankDetails -> viewBankDetails(moneyTransferData)
            is ResolvedPaymentStatus.Action.PsCash -> showPsCashMap(action.paysafecashPanNumber)
            ResolvedPaymentStatus.Action.Other -> applyOnView { close() }
        }
    }

    /**
     * A Retry decline goes to bank transfer with its retryFlag. Every other card-issuer decline
     * falls through to payAnotherWay.
     */
    private fun handleCardIssuerStatus(
        status: ResolvedPaymentStatus.DeclinedByCardIssuer,
        moneyTransferData: MoneyTransferData,
        isPayItLaterAvailable: Boolean
    ) {
        when (status) {
            is ResolvedPaymentStatus.DeclinedByCardIssuer.Retry -> payWithBankTransfer(status.retryFlag, moneyTransferData)
            else -> payAnotherWay(isPayItLaterAvailable, moneyTransferData)
        }
    }

    /**
     * Opens the map with the payment points title resource and then records the tap event.
     */
    private fun showPsCashMap(paysafecashPanNumber: String) {
        applyOnView { showPaymentPointsMap(paysafecashPanNumber, R.string.payment_points) }
        trackEvent("smt_06_status_pscash_map_tapped")
    }

    /**
     * When pay-it-later is available, the options are shown at once without fetching. Otherwise
     * the methods are fetched, mapped to options and then to UI models in the sender currency.
     */
    private fun payAnotherWay(isPayItLaterAvailable: Boolean, moneyTransferData: MoneyTransferData) {
        if (isPayItLaterAvailable) {
            applyOnView { showPayAnotherWayOptions() }
        } else {
            applyOnView { showLoading() }
            launchCoroutine {
                // Both mapping steps are guarded (runCatching plus mapCatching), so a throwing
                // mapper reaches onError like a failed fetch.
                runCatching {
                    val interactorResult = payAnotherWayInteractor.getPaymentMethods(moneyTransferData)
                    transferMethodsMapper.mapPaymentOptions(interactorResult)
                }.mapCatching { paymentMethods ->
                    transferMethodsMapper.mapToUiModels(paymentMethods, moneyTransferData.getString("senderCurrency"))
                }
                    .onSuccess { paymentMethods ->
                        applyOnView {
                            hideLoading()
                            // The view's list is cleared before the fresh methods are set, and
                            // only then are the options shown.
                            clearPaymentMethods()
                            setPaymentMethods(paymentMethods)
                            showPayAnotherWayOptions()
                        }
                    }.onFailure(::onError)
            }
        }
    }

    /**
     * The timestamp is dropped and the type is set to BANKWIRE before the interactor call, so the
     * interactor and any screen opened afterwards receive data marked as bank wire.
     */
    private fun payWithBankTransfer(retryFlag: Boolean?, moneyTransferData: MoneyTransferData) {
        moneyTransferData.removeValue("timestamp")
        moneyTransferData.setPaymentOptionType(PaymentOptionType.BANKWIRE)
        applyOnView { showLoading() }
        launchCoroutine {
            runCatching {
                payWithBankTransferInteractor.payWithBankTransfer(retryFlag, moneyTransferData)
            }.onSuccess { result ->
                applyOnView { hideLoading() }
                // Shown opens the details and Pending opens the pending screen. Error reopens
                // payment with the bank-wire data, and None leaves the screen as it is.
                when (result) {
                    is PayWithBankTransferResult.Shown -> applyOnView { openBankTransferDetails(moneyTransferData) }
                    is PayWithBankTransferResult.Pending -> applyOnView { openBankTransferPending(moneyTransferData) }
                    is PayWithBankTransferResult.Error -> applyOnView { openPayment(moneyTransferData) }
                    PayWithBankTransferResult.None -> Unit
                }
            }.onFailure(::onError)
        }
    }

    /**
     * Wallet, Bank and Card each verify with their own input. Any other PendingKyc subtype, such
     * as Generic or Unspecified, closes the screen.
     */
    private fun handleWalletStatus(status: ResolvedPaymentStatus.PendingKyc) {
        when (status) {
            is ResolvedPaymentStatus.PendingKyc.Wallet -> verifyAccount(status.input)
            is ResolvedPaymentStatus.PendingKyc.Bank -> verifyAccount(status.input)
            is ResolvedPaymentStatus.PendingKyc.Card -> verifyAccount(status.input)
            else -> applyOnView { close() }
        }
    }

    /**
     * Runs synchronously on the caller's thread. Only an Error result starts verification, using
     * its message and KYC_REQUEST_CODE; any other result changes nothing here.
     */
    private fun verifyAccount(input: VerificationInput) {
        val result = verifyAccountInteractor.verifyAccount(input)
        if (result is VerifyAccountResult.Error) {
            applyOnView { startVerification(result.message, KYC_REQUEST_CODE) }
        }
    }

    private fun viewBankDetails(moneyTransferData: MoneyTransferData) {
        applyOnView { showLoading() }
        launchCoroutine {
            // The interactor call and the mapping below are both guarded, so a null
            // transferReference reaches onFailure.
            runCatching {
                getBankDetailsInteractor.getBankDetails(moneyTransferData)
            }
                .mapCatching { interactorResult ->
                    bankDetailsMapper.map(checkNotNull(moneyTransferData.transferReference), interactorResult)
                }
                .onSuccess { bankDetails ->
                    applyOnView { hideLoading() }
                    // Hiding the loading indicator and showing the details are two separate view
                    // calls, in this order.
                    applyOnView { showBankDetails(bankDetails) }
                }
                .onFailure(::onError)
        }
    }

    /**
     * Unlike the other flows, loading is shown inside the coroutine, as the first step of the
     * guarded block.
     */
    private fun resolvePaymentStatus(moneyTransferData: MoneyTransferData, paymentStatus: PaymentStatus) {
        launchCoroutine {
            runCatching {
                applyOnView { showLoading() }
                // The view's PaymentStatus is first converted to the interactor's
                // PaymentStatusCode.
                resolvePaymentStatusInteractor.resolvePaymentStatus(moneyTransferData, paymentStatus.toPaymentStatusCode())
            }
                .map { resolvedStatus: ResolvedPaymentStatus ->
                    trackStatus(resolvedStatus)
                    // Tracking happens before mapping, so each resolved status is recorded once,
                    // before the view sees it.
                    moneyTransferStatusMapper.map(resolvedStatus, moneyTransferData)
                }
                .onSuccess { paymentResolution ->
                    applyOnView {
                        hideLoading()
                        showPaymentStatus(paymentResolution, moneyTransferData)
                    }
                }
                .onFailure {
                    // Failures are recorded as analytics errors before the generic error handling
                    // runs.
                    analyticsTracker.trackError(it)
                    onError(it)
                }
        }
    }

    /**
     * Maps each entry one to one, for example EXTRA_STATUS_NOT_FUNDED to NOT_FUNDED. The when is
     * exhaustive, so a new PaymentStatus entry will not compile until it is mapped here.
     */
    private fun PaymentStatus.toPaymentStatusCode(): PaymentStatusCode =
        when (this) {
            PaymentStatus.EXTRA_STATUS_SUCCESSFUL -> PaymentStatusCode.SUCCESSFUL
            PaymentStatus.EXTRA_STATUS_VERIFICATION_PENDING -> PaymentStatusCode.VERIFICATION_PENDING
            PaymentStatus.EXTRA_STATUS_PENDING -> PaymentStatusCode.PENDING
            PaymentStatus.EXTRA_STATUS_DECLINED -> PaymentStatusCode.DECLINED
            PaymentStatus.EXTRA_STATUS_ACCERTIFY_DENY -> PaymentStatusCode.ACCERTIFY_DENY
            PaymentStatus.EXTRA_STATUS_NOT_FUNDED -> PaymentStatusCode.NOT_FUNDED
            PaymentStatus.EXTRA_STATUS_CANCELED -> PaymentStatusCode.CANCELED
            PaymentStatus.EXTRA_STATUS_AWAITING_PAYMENT -> PaymentStatusCode.AWAITING_PAYMENT
            PaymentStatus.EXTRA_STATUS_DECLINED_BY_CARD_ISSUER -> PaymentStatusCode.DECLINED_BY_CARD_ISSUER
        }

    /**
     * Action statuses get no event here; PsCash is tracked only when its map is opened.
     */
    private fun trackStatus(status: ResolvedPaymentStatus) {
        when (status) {
            is ResolvedPaymentStatus.Success -> trackEvent("smt_06_status_success")
            is ResolvedPaymentStatus.PendingKyc -> trackEvent("smt_06_status_pending_kyc")
            ResolvedPaymentStatus.Pending -> trackEvent("smt_06_status_pending")
            is ResolvedPaymentStatus.Declined -> trackEvent("smt_06_status_declined")
            ResolvedPaymentStatus.Canceled -> trackEvent("smt_06_status_payment_canceled")
            is ResolvedPaymentStatus.DeclinedByCardIssuer -> trackEvent("smt_06_status_decline_by_card_issuer")
            is ResolvedPaymentStatus.Action -> Unit
        }
    }

    /**
     * syncKycStatus completes before resolution is launched, so the status is resolved after the
     * KYC sync. resolvePaymentStatus starts its own coroutine.
     */
    override fun onStart(moneyTransferData: MoneyTransferData, status: PaymentStatus) {
        launchStartCoroutine {
            kycSharedApi.syncKycStatus()
            resolvePaymentStatus(moneyTransferData, status)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, moneyTransferData: MoneyTransferData) {
        // Cancelled or failed results are ignored, so the screen stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            handleActivityResult(requestCode, moneyTransferData)
        }
    }

    /**
     * isPayItLaterAvailable is used only for card-issuer declines.
     */
    override fun onPaymentStatus(
        status: ResolvedPaymentStatus,
        result: ChallengeCallback?,
        moneyTransferData: MoneyTransferData,
        isPayItLaterAvailable: Boolean
    ) {
        // A Success that carries a challenge callback is passed to the view to handle. Without a
        // callback, the screen closes.
        when (status) {
            is ResolvedPaymentStatus.Success -> if (result != null) {
                applyOnView { handleChallenge(result) }
            } else {
                applyOnView { close() }
            }

            // Canceled asks the view to retry, while Pending and the three Declined cases close
            // the screen.
            ResolvedPaymentStatus.Canceled -> applyOnView { retryPayment() }
            ResolvedPaymentStatus.Pending,
            ResolvedPaymentStatus.Declined.Expired,
            ResolvedPaymentStatus.Declined.Rejected,
            ResolvedPaymentStatus.Declined.Other -> applyOnView { close() }

            is ResolvedPaymentStatus.PendingKyc -> handleWalletStatus(status)
            is ResolvedPaymentStatus.Action -> handleStatusAction(status, moneyTransferData)
            is ResolvedPaymentStatus.DeclinedByCardIssuer -> handleCardIssuerStatus(
                status = status,
                moneyTransferData = moneyTransferData,
                isPayItLaterAvailable = isPayItLaterAvailable
            )
        }
    }

    /**
     * Bank wire goes through the bank transfer interactor with no retry flag. The other listed
     * types reset the timestamp and option type and open payment directly.
     */
    override fun onPaymentMethodSelected(moneyTransferData: MoneyTransferData, paymentMethodUiModel: PaymentMethodUiModel) {
        when (paymentMethodUiModel.paymentOptionType) {
            PaymentOptionType.BANKWIRE -> payWithBankTransfer(null, moneyTransferData)
            PaymentOptionType.CREDIT_CARD,
            PaymentOptionType.DEBIT_CARD,
            PaymentOptionType.ACH,
            PaymentOptionType.INSTANT_BANK_TRANSFER,
            PaymentOptionType.SOFORT,
            PaymentOptionType.PAYSAFECASH -> {
                moneyTransferData.removeValue("timestamp")
                moneyTransferData.setPaymentOptionType(paymentMethodUiModel.paymentOptionType)
                applyOnView { openPayment(moneyTransferData) }
            }
        }
    }

    /**
     * Resetting simply closes the screen.
     */
    override fun onReset() {
        applyOnView { close() }
    }

    /**
     * Routes statuses differently from onPaymentStatus. Success shows transfer details and Expired
     * asks the view to handle expiry. A Retry card decline offers other methods instead of bank
     * transfer, and the last group of subtypes does nothing.
     */
    override fun onStatusChanged(status: ResolvedPaymentStatus, moneyTransferData: MoneyTransferData, isPayItLaterAvailable: Boolean) {
        when (status) {
            is ResolvedPaymentStatus.Success -> applyOnView { showTransferDetails(moneyTransferData) }
            ResolvedPaymentStatus.Canceled,
            ResolvedPaymentStatus.Pending,
            is ResolvedPaymentStatus.PendingKyc.Wallet,
            is ResolvedPaymentStatus.PendingKyc.Bank,
            is ResolvedPaymentStatus.PendingKyc.Card,
            is ResolvedPaymentStatus.Action.PsCash,
            ResolvedPaymentStatus.Action.ViewBankDetails,
            is ResolvedPaymentStatus.DeclinedByCardIssuer.Other -> applyOnView { close() }
            ResolvedPaymentStatus.Declined.Expired -> applyOnView { handleExpiredPayment() }
            is ResolvedPaymentStatus.DeclinedByCardIssuer.Retry -> payAnotherWay(isPayItLaterAvailable, moneyTransferData)
            is ResolvedPaymentStatus.PendingKyc.Generic,
            ResolvedPaymentStatus.PendingKyc.Unspecified,
            ResolvedPaymentStatus.Declined.Rejected,
            ResolvedPaymentStatus.Declined.Other,
            ResolvedPaymentStatus.Action.Other,
            ResolvedPaymentStatus.DeclinedByCardIssuer.Unavailable -> Unit
        }
    }
}
