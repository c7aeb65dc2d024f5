package com.fenretia.wallet.crypto.ui.consent

import receive.PendingReceiveState
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.ConsentRepository
import com.fenretia.wallet.shared.tracker.TrackingManager
import contract.ConsentPresenter
import contract.ConsentView
import javax.inject.Inject as a_2
import links.LinksSharedApi

internal class CryptoConsentUsPresenter @a_2 constructor(
    presenterFacade: PresenterFacade,
    private val consentRepo: ConsentRepository,
    private val linksSharedApi: LinksSharedApi,
    private val usageEventInteractor: CryptoUsageEventInteractor,
) : BasePresenter<ConsentView>(presenterFacade), ConsentPresenter {

    override fun recordConsent() {
        usageEventInteractor.onConsentAccepted()
        applyOnView { showRecordedConsent() }
        // Terms are shown only after recordConsent returns, whatever its outcome. The accepted
        // event and the recorded-consent view run before that call completes.
        launch {
            val result = consentRepo.recordConsent()
            applyOnView { showTerms() }
            onPendingReceiveResult(result)
        }
    }

    override fun onLinkClick(url: String) = applyOnView { openUrl(url) }

    override fun onCreate() {
        usageEventInteractor.onConsentScreenShown()
        launch {
            linksSharedApi.getConsentInfo().let { responseInfo ->
                applyOnView { showConsentInfo(responseInfo.title, responseInfo.description) }
            }
        }
    }

    /**
     * result.success is tri-state. Null only sets the checkbox checked, with no tracking and no
     * outcome screen. True and false each track their own screen name before showing success or
     * failure.
     */
    private fun onPendingReceiveResult(result: PendingReceiveState) {
        when (result.success) {
            null -> applyOnView { setCheckboxChecked(true) }
            true -> {
                TrackingManager.trackScreen(
                    screenName(),
                    "crypto_pending_receive_success_screen",
                )
                applyOnView { showPendingReceiveSuccess() }
            }
            false -> {
                TrackingManager.trackScreen(
                    screenName(),
                    "crypto_pending_receive_failure_screen",
                )
                applyOnView { showPendingReceiveFailure() }
            }
        }
    }

    override fun onConsentChanged(checked: Boolean) {
        applyOnView { setChecked(checked) }
    }

    /**
     * Declining only unchecks the box. No consent is recorded and no usage event is sent.
     */
    override fun onDeclineClicked() {
        applyOnView { setCheckboxChecked(false) }
    }

    override fun onDoneClicked() {
        applyOnView { close() }
    }
}
