/*
 * Drives the card confirmation of the fiat send-money summary screen, adding 3-D Secure steps to
 * the shared summary presenter. Fingerprint collection fetches credentials from the repository,
 * initializes the authenticator and looks up the card bin. It then pushes the Collecting state
 * back to the view with the fingerprint result attached. When authentication is required, the
 * current state supplies an instrument value, a challenge intent is built from the payload, and
 * the view moves to an S3d state before launching it. Each coroutine shows progress first and
 * hides it on success and on failure.
 */
package com.fenretia.wallet.p2p.ui.send.summary.fiat

import app.cardmanagement.mapper.CardTypeParser
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.p2p.data.network.model.S3dCredentials
import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig
import com.fenretia.wallet.p2p.ui.send.summary.SendMoneySummaryPresenter
import com.fenretia.wallet.p2p.ui.send.summary.SummaryState
import consent.resolver.ConsentWarningTextResolver
import app.contacts.ConsentMapper
import app.disclaimer.DisclaimerMapper2 as DisclaimerMapper
import app.errors.ErrorCode
import levels.VipLevelsInteractor
import app.payment.auth.PaymentAuthResult
import app.payment.auth.ThreeDsAuthenticator
import app.auth3.ModelProvider
import app.p2p.repository.RecentCardsHolder
import app.p2p.repository.SendMoneyRepository
import session.CurrencyRepository
import session.SessionStorage
import session.WalletAccountSource as WalletAccountRepository
import java.math.BigDecimal

internal class SendMoneySummaryFiatPresenter(
    sendMoneyRepository: SendMoneyRepository,
    currencyRepository: CurrencyRepository,
    sessionStorage: SessionStorage,
    p2pSessionStorage: RecentCardsHolder,
    walletAccountRepository: WalletAccountRepository,
    levelsSharedApi: VipLevelsInteractor,
    p2pMapper: DisclaimerMapper,
    cardTypeMapper: CardTypeParser,
    warningMessageMapper: ConsentWarningTextResolver,
    sendMoneyConsentMapper: ConsentMapper,
    sendMoneyS3dHelper: ThreeDsAuthenticator,
    presenterFacade: ModelProvider,
    remoteConfig: P2pRemoteConfig
) : SendMoneySummaryPresenter<SendMoneySummaryFiatView>(
    sendMoneyRepository,
    currencyRepository,
    sessionStorage,
    p2pSessionStorage,
    walletAccountRepository,
    levelsSharedApi,
    p2pMapper,
    cardTypeMapper,
    warningMessageMapper,
    sendMoneyConsentMapper,
    sendMoneyS3dHelper,
    remoteConfig,
    presenterFacade
), SendMoneySummaryFiatController {

    override fun onS3dAuthRequired(state: SummaryState, slipId: String, payload: String?) {
        // Send supplies its instrument id, while both finalize states pass their cvv field, which
        // reaches handleS3dAuthV2 as its cvv argument. Any other state shows a generic error and
        // returns.
        val paymentInstrumentId: String = when (state) {
            is SummaryState.Confirm.Send -> state.paymentInstrumentId
            is SummaryState.Confirm.FinalizeSca -> state.cvv
            is SummaryState.Confirm.FinalizeHighRisk -> state.cvv
            else -> {
                showGenericError()
                return
            }
        }
        // A null payload ends the call with no challenge and no error shown.
        payload?.let { handleS3dAuthV2(slipId, paymentInstrumentId, it) }
    }

    override fun collectDeviceFingerprintId(
        state: SummaryState.Confirm.ConfirmCardInput.Collecting,
        uploadSenderCurrency: String,
        uploadSenderAmount: BigDecimal
    ) {
        applyOnView { showProgress() }

        launch {
            runCatching {
                // A null hasUploadGamingPurpose is sent as false.
                val s3dCredentials: S3dCredentials = sendMoneyRepository.getS3dCredentials(
                    uploadSenderCurrency,
                    uploadSenderAmount,
                    state.paymentOptionId,
                    state.paymentInstrumentId,
                    state.hasUploadGamingPurpose ?: false
                )
                // The authenticator gets the fetched credentials before the bin lookup runs. Any
                // exception from the fetch, initialize or lookup goes to onFailure.
                sendMoneyS3dHelper.initialize(s3dCredentials)
                sendMoneyS3dHelper.lookupCard(state.bin)
            }.onSuccess { deviceFingerprintId ->
                applyOnView {
                    hideProgress()
                }
                // The lookup result, possibly null, becomes the fingerprint id attached to the
                // state.
                sendDeviceFingerprintCollected(state, deviceFingerprintId)
            }.onFailure { throwable ->
                applyOnView {
                    hideProgress()
                }
                handleFingerprintError(throwable, state)
            }
        }
    }


    override fun onPaymentStateChanged(paymentState: SummaryState) {
        // Only ConfirmCardInput states with a non-null paymentInstrumentId submit it, with the
        // fixed code 1006. The lambda names this value bin, but it is the instrument id.
        if (paymentState is SummaryState.Confirm.ConfirmCardInput) {
            paymentState.paymentInstrumentId?.let { bin ->
                applyOnView { submitInstrument(bin, 1006) }
            }
        }
    }

    override fun onChangePaymentOption() {
        applyOnView { openPaymentOptions() }
    }

    private fun handleS3dAuthV2(slipId: String, cvv: String, payload: String){
        applyOnView { showProgress() }

        launch {
            runCatching {
                sendMoneyS3dHelper.createChallengeIntent(payload)
            }.onSuccess { result ->
                applyOnView {
                    hideProgress()
                    // The S3d state is shown before the launch with a null third argument. If the
                    // created intent is null, the state still changes but nothing is launched.
                    showPaymentState(SummaryState.Confirm.S3d(slipId, cvv, null))
                    // 1005 is the request code of the 3-D Secure challenge
                    result?.let { launchIntentSender(1005, it) }
                }
            }.onFailure {
                applyOnView { hideProgress() }
                // Called outside applyOnView, after progress is hidden.
                showGenericError()
            }
        }
    }

    private fun sendDeviceFingerprintCollected(state: SummaryState.Confirm.ConfirmCardInput.Collecting, deviceFingerprintId: String?) {
        applyOnView {
            // copy keeps every other Collecting field and replaces only deviceFingerprintData. The
            // null-id case from handleFingerprintError takes this same path.
            showPaymentState(
                state.copy(
                    deviceFingerprintData = PaymentAuthResult.Collected(
                        deviceFingerprintId
                    )
                )
            )
            showInProgress()
        }
    }

    /**
     * A DataException with any other reason, or any other throwable, shows the generic error.
     * Progress has already been hidden by the caller.
     */
    private fun handleFingerprintError(
        throwable: Throwable,
        state: SummaryState.Confirm.ConfirmCardInput.Collecting
    ) {
        // An empty response still continues the payment, without a fingerprint id
        if (throwable is DataException && ErrorCode.EMPTY_RESPONSE == throwable.reason) {
            sendDeviceFingerprintCollected(state, null)
        } else {
            showGenericError()
        }
    }
}
