package com.fenretia.wallet.crypto.ui.consent

import com.fenretia.wallet.crypto.data.network.model.CryptoConsent as PendingReceiveState
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import app.crypto.repository.CryptoConsentRepository as ConsentRepository
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentPresenter
import com.fenretia.wallet.crypto.ui.consent.CryptoConsentUsContract.ConsentView
import com.fenretia.wallet.web.domain.ExternalLinksRepository
import javax.inject.Inject
import legal.CryptoDocumentType
import legal.LegalDisclosure

internal class CryptoConsentUsPresenter @Inject constructor(
    presenterFacade: PresenterFacade,
    private val consentRepo: ConsentRepository,
    private val linksRepository: ExternalLinksRepository,
    private val usageEventInteractor: CryptoUsageEventInteractor,
) : BasePresenter<ConsentView>(presenterFacade), ConsentPresenter {

    override fun onConfirmClicked() {
        usageEventInteractor.trackRiskWarningConsent()
        applyOnView { showProgress() }
        // The progress is hidden only after the consent request returns, whatever its outcome. The
        // accepted event runs before that call completes; a refused request shows the error dialog.
        launch {
            val result = runCatching { consentRepo.recordConsentWithUserOptions() }
            applyOnView { hideProgress() }
            result.onSuccess(::onPendingReceiveResult).onFailure { applyOnView { showErrorDialog() } }
        }
    }

    override fun onUrlClicked(url: String) = applyOnView { openUrl(url) }

    override fun onCreate() {
        usageEventInteractor.trackRiskWarningDisplayed()
        // Confirm stays off until the consent box is checked.
        applyOnView { setConfirmButtonEnabled(false) }
        launch {
            val riskDisclosures = linksRepository.loadExternalLink(
                LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT)
            )
            val termsAndConditions = linksRepository.loadExternalLink(LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS))
            applyOnView { setUrls(riskDisclosures, termsAndConditions) }
        }
    }

    /**
     * hasCompletedTransfers is tri-state. Null only closes the screen with the consent granted,
     * with no tracking and no outcome dialog. True and false each track their own screen name
     * before showing success or failure.
     */
    private fun onPendingReceiveResult(result: PendingReceiveState) {
        when (result.hasCompletedTransfers) {
            null -> applyOnView { finishWithResult(true) }
            true -> {
                AnalyticsTracker.track(analyticsTracker(), "crypto_pending_receive_success_screen")
                applyOnView { showGoHomeDialog() }
            }
            false -> {
                AnalyticsTracker.track(analyticsTracker(), "crypto_pending_receive_failure_screen")
                applyOnView { showErrorDialog() }
            }
        }
    }

    override fun onConsentChecked(isChecked: Boolean) {
        applyOnView { setConfirmButtonEnabled(isChecked) }
    }

    /**
     * Leaving closes the screen without the consent. No consent is recorded and no usage event is sent.
     */
    override fun onBackClicked() {
        applyOnView { finishWithResult(false) }
    }

    override fun onDialogClosed() {
        applyOnView { navigateToHome() }
    }
}
