/*
 * Drives the Plaid onboarding screen by resolving terms-and-conditions and privacy-policy URLs and
 * handing them to the view, and by starting and stopping screen recording. A URL passed in by the
 * caller is used as is; only when it is null are both links fetched from ExternalLinksSharedApi
 * for the chosen EFT or ACH option. Each fetch runs in a launched coroutine inside runCatching, so
 * a failed fetch leaves the view unchanged instead of showing an error. onScreenShown records an
 * analytics event and preloads the links.
 */
package com.fenretia.wallet.plaid.ui.onboarding

import com.fenretia.wallet.base.ui.BasePresenter
import b60.ScreenRecordingInteractor
import l60.trackEvent
import p50.PlaidOption
import r40.ExternalLinksSharedApi
import tw.PlaidOnboardingContract
import tw.PlaidOnboardingView
import app.auth3.ModelProvider as PresenterFacade

class PlaidOnboardingPresenter(
    private val externalLinksSharedApi: ExternalLinksSharedApi,
    private val screenRecordingInteractor: ScreenRecordingInteractor,
    presenterFacade: PresenterFacade,
) : BasePresenter<PlaidOnboardingView>(presenterFacade), PlaidOnboardingContract {

    private data class ExternalLinks(val termsAndConditionsUrl: String, val privacyPolicyUrl: String)

    /**
     * A non-null privacyUrl skips the fetch entirely; otherwise both links are loaded and only the
     * privacy one is kept.
     */
    private suspend fun getPrivacyPolicyUrl(plaidOption: PlaidOption, privacyUrl: String?): String {
        return privacyUrl ?: loadExternalLinks(plaidOption).privacyPolicyUrl
    }

    private suspend fun getTermsAndConditionsUrl(
        plaidOption: PlaidOption,
        termsUrl: String?
    ): String {
        return termsUrl ?: loadExternalLinks(plaidOption).termsAndConditionsUrl
    }

    private fun initExternalLinks(plaidOption: PlaidOption) {
        launchInScope {
            // On failure getOrNull yields null, so showExternalLinks is never called and the view
            // keeps whatever it had.
            runCatching { loadExternalLinks(plaidOption) }.getOrNull()?.let { externalLinks ->
                applyOnView {
                    showExternalLinks(
                        externalLinks.termsAndConditionsUrl,
                        externalLinks.privacyPolicyUrl
                    )
                }
            }
        }
    }

    /**
     * Every call fetches again; nothing here caches the result between clicks.
     */
    private suspend fun loadExternalLinks(plaidOption: PlaidOption): ExternalLinks {
        // First is the terms and conditions URL, second the privacy policy URL
        val links = when (plaidOption) {
            PlaidOption.EFT -> externalLinksSharedApi.getEftExternalLinks()
            PlaidOption.ACH -> externalLinksSharedApi.getAchExternalLinks()
        }
        return ExternalLinks(
            termsAndConditionsUrl = links.first,
            privacyPolicyUrl = links.second
        )
    }

    private fun onAddEftAccountClicked(plaidOption: PlaidOption, termsUrl: String?) {
        launchInScope {
            runCatching { getTermsAndConditionsUrl(plaidOption, termsUrl) }.getOrNull()
                ?.let { urlTerms ->
                    applyOnView { showEftTermsAndConditions(urlTerms) }
                }
        }
    }

    override fun onAddAccountClicked(plaidOption: PlaidOption, termsUrl: String?) {
        trackEvent(analyticsTracker, "ach_edu_scr_add_acc_btn")
        // EFT must resolve a terms URL before the view shows terms, while ACH calls addAchAccount
        // directly with no terms step.
        when (plaidOption) {
            PlaidOption.EFT -> onAddEftAccountClicked(plaidOption, termsUrl)
            PlaidOption.ACH -> applyOnView { addAchAccount() }
        }
    }

    override fun onTermsClicked(termsUrl: String?, index: Int, plaidOption: PlaidOption) {
        launchInScope {
            // The index is passed unchanged to openLink; this presenter does not read it.
            runCatching { getTermsAndConditionsUrl(plaidOption, termsUrl) }.getOrNull()?.let { urlTerms ->
                applyOnView { openLink(urlTerms, index) }
            }
        }
    }

    override fun stopScreenRecording() {
        screenRecordingInteractor.stopRecording()
    }

    override fun onAddAchAccountConfirmed(confirmed: Boolean) {
        // A false confirmation does nothing, with no view call and no tracking.
        if (confirmed) {
            // Add ACH
            applyOnView { addAchAccount() }
        }
    }

    override fun startScreenRecording(name: String) {
        // The screen name is set before startRecording, so the recording starts with the name
        // already applied.
        screenRecordingInteractor.setScreenName(name)
        screenRecordingInteractor.startRecording()
    }

    override fun onPrivacyPolicyClicked(privacyUrl: String?, index: Int, plaidOption: PlaidOption) {
        launchInScope {
            runCatching { getPrivacyPolicyUrl(plaidOption, privacyUrl) }.getOrNull()?.let { urlPrivacy ->
                applyOnView { openLink(urlPrivacy, index) }
            }
        }
    }

    override fun onScreenShown(plaidOption: PlaidOption) {
        trackEvent(analyticsTracker, "ach_edu_scr")
        initExternalLinks(plaidOption)
    }
}
