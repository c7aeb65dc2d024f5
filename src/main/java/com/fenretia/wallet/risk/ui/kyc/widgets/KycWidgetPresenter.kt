/*
 * Drives the KYC widget view by loading verification progress from kycRepository, mapping it
 * through kycWidgetMapper into a KycState and rendering one view action per step, plus an optional
 * tag. Re-verification creates a session through kycSdkRepository and passes its id and hash to
 * the view to start the SDK, whose outcome returns through onKycSdkResult. Tag status updates
 * either clear the widget or, depending on the entry point, hide progress or fetch a forced fresh
 * status. Requests run inside launchCoroutine, and view calls go through applyOnView.
 */
package com.fenretia.wallet.risk.ui.kyc.widgets

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.risk.domain.repository.KycRepository
import kyc.view.KycWidgetContract
import kyc.view.KycWidgetView
import app.auth3.ModelProvider
import kyc2.KycResult
import app.kyc.ui.KycProgressMapper
import app.kyc2.KycSdkInput
import app.kyc2.KycResult as KycSdkResult
import app.risk.repository.KycSessionRepository
import app.kyc.KycState
import app.kyc.TagState

class KycWidgetPresenter(
    presenterFacade: ModelProvider,
    private val kycRepository: KycRepository,
    private val kycWidgetMapper: KycProgressMapper,
    private val kycSdkRepository: KycSessionRepository
) : BasePresenter<KycWidgetView>(presenterFacade), KycWidgetContract {

    /**
     * Only Pending reaches the view, as showKycSuccess; Canceled and Success leave it unchanged.
     */
    override fun showHighRiskResult(kycHighRiskTransactionResult: KycResult) {
        when (kycHighRiskTransactionResult) {
            KycResult.Canceled, KycResult.Success -> Unit
            KycResult.Pending -> applyOnView {
                showKycSuccess()
            }
        }
    }

    /**
     * A null status falls into the else branch, so it hides KYC progress like any status other
     * than FILLED_PENDING.
     */
    override fun updateTagStatus(widgetTagStatus: TagView.Status?) {
        when (widgetTagStatus) {
            TagView.Status.FILLED_PENDING -> applyOnView {
                clearKycWidget()
            }
            else -> applyOnView { hideKycProgress() }
        }
    }

    /**
     * Same FILLED_PENDING check as updateTagStatus, but every other status, null included, starts
     * a request for a fresh KYC status instead of only hiding progress.
     */
    override fun updateWidgetTagStatus(widgetTagStatus: TagView.Status?) {
        when (widgetTagStatus) {
            TagView.Status.FILLED_PENDING -> applyOnView {
                clearKycWidget()
            }
            else -> startVerificationWithFreshStatus()
        }
    }

    /**
     * Only success renders; runCatching has no onFailure here, so a failed progress request leaves
     * the widget as it was and reports nothing.
     */
    override fun initKycWidget() {
        launchCoroutine {
            runCatching {
                kycRepository.getKycVerificationProgress()
            }.onSuccess { response ->
                renderWidgetState(kycWidgetMapper.mapProgress(response))
            }
        }
    }

    /**
     * The spinner is shown before the request and hidden here only on success; the failure path
     * hands the error to handleError alone.
     */
    override fun onReverifyButtonClicked() {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            runCatching {
                kycSdkRepository.createKycSession(KycSessionRequest("re_kyc"))
            }.onSuccess { sessionCreateResponse ->
                applyOnView {
                    hideProgress()
                    // The response's session id and secure code hash are the SDK's whole input;
                    // its outcome later arrives at onKycSdkResult.
                    startKycSdk(KycSdkInput(sessionCreateResponse.sessionId, sessionCreateResponse.secureCodeHash))
                }
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    /**
     * Only a Failure surfaces, as a general error; Canceled and Completed change nothing.
     */
    override fun onKycSdkResult(kycSdkResult: KycSdkResult) {
        when (kycSdkResult) {
            KycSdkResult.Canceled, KycSdkResult.Completed -> Unit
            is KycSdkResult.Failure -> applyOnView {
                showGeneralError()
            }
        }
    }

    override fun openCase(caseId: String) {
        applyOnView {
            openKycUrl(caseId)
        }
    }

    /**
     * Each KycStep branch shows the widget first, makes one step-specific call, then renders its
     * tag; Idle has no widget, so it only offers a retry. For example, VerifyAddress yields
     * showKycWidget, showKycProgress, then renderTag.
     */
    private fun renderWidgetState(kycState: KycState) {
        when (kycState) {
            is KycState.KycStep.InUse -> applyOnView {
                showKycWidget(kycState.kycWidget)
                showKycError()
                renderTag(kycState.kycWidget.tag)
            }
            is KycState.KycStep.PendingTransactions -> applyOnView {
                showKycWidget(kycState.kycWidget)
                showKycStart()
                renderTag(kycState.kycWidget.tag)
            }
            is KycState.KycStep.EddCase -> applyOnView {
                showKycWidget(kycState.kycWidget)
                openKycCase(kycState.caseId)
                renderTag(kycState.kycWidget.tag)
            }
            is KycState.KycStep.VerifyAddress -> applyOnView {
                showKycWidget(kycState.kycWidget)
                showKycProgress()
                renderTag(kycState.kycWidget.tag)
            }
            is KycState.KycStep.ReKyc -> applyOnView {
                showKycWidget(kycState.kycWidget)
                hideKycStart()
                renderTag(kycState.kycWidget.tag)
            }
            is KycState.Idle -> applyOnView {
                showKycRetry()
            }
        }
    }

    /**
     * TagNone makes no view call here, so this method never hides a tag shown earlier.
     */
    private fun renderTag(tagState: TagState) = when (tagState) {
        is TagState.TagActive -> applyOnView { showWidgetTag(tagState) }
        TagState.TagNone -> Unit
    }

    private fun startVerificationWithFreshStatus() {
        applyOnView {
            showProgress()
        }
        launchCoroutine {
            try {
                // force = true asks for a fresh status, not a stored one.
                val status = kycRepository.getKycStatus(force = true)!!
                applyOnView {
                    hideProgress()
                    showKycStatus(status)
                }
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }

    companion object
}
