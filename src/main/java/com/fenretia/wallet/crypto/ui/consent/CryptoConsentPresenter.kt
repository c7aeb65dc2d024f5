/*
 * Drives the crypto consent screen, whose content depends on whether the session phone number
 * belongs to a US territory. US customers get the risk disclosure with the accept button disabled
 * until the consent box is checked. Everyone else gets a title chosen by the account's legal
 * entity and an unavailable state. Accepting records the consent through the repository, then
 * picks the result screen from hasCompletedTransfers. Dismissing reports consent as not granted,
 * and analytics events are sent along each path.
 */
package com.fenretia.wallet.crypto.ui.consent

import activityresult.CountryCodes
import androidx.annotation.StringRes
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.data.network.model.CryptoConsent
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import app.enums.LegalEntityType
import legal.CryptoDocumentType
import legal.LegalDisclosure
import app.auth3.ModelProvider
import app.crypto.repository.CryptoConsentRepository
import app.fxrate.StringIds
import session.SessionStorage

internal class CryptoConsentPresenter(
    presenterFacade: ModelProvider,
    private val consentRepo: CryptoConsentRepository,
    private val sessionStorage: SessionStorage,
    private val usageEventInteractor: CryptoUsageEventInteractor,
) : BasePresenter<CryptoConsentView>(presenterFacade),
    CryptoConsentActions {

    override fun init() {
        // Runs before the region check, so the warning-displayed event is tracked on both
        // branches.
        usageEventInteractor.trackRiskWarningDisplayed()
        val customerPhoneNumber = sessionStorage.getPhoneNumber()
        // The region comes only from the stored phone number, not from the customer's account
        // data.
        val isUsRegion = CountryCodes.isUsTerritory(customerPhoneNumber)
        if (isUsRegion) {
            applyOnView {
                setStatementLabels(
                    riskStatement = StringIds.crypto_consent_statement_risk,
                    termsOfUse = StringIds.crypto_consent_statement_terms,
                    moreInfo = StringIds.crypto_consent_statement_trading
                )
                setLinkTexts(
                    riskDisclosures = StringIds.crypto_consent_statement_risk,
                    termsAndConditions = StringIds.crypto_consent_statement_terms
                )
                showRiskDisclosure()
                // The button stays disabled until onConsentChanged(true) arrives from the
                // checkbox.
                setAcceptEnabled(false)
            }
        } else {
            val customer = sessionStorage.customer
            // A missing customer, account or company falls back to UNKNOWN, which gets the default
            // title.
            val legalEntity = customer?.account?.company ?: LegalEntityType.UNKNOWN
            val titleRes = getTitleResForCompany(legalEntity)
            applyOnView {
                setTitle(titleRes)
                setStatementLabels(
                    riskStatement = StringIds.kyc_signup_checklist_nidonteat,
                    termsOfUse = StringIds.kyc_signup_checklist_nobodyelse,
                    moreInfo = StringIds.kyc_signup_checklist_over18
                )
                showUnavailable()
            }
        }
    }

    @StringRes
    private fun getTitleResForCompany(company: LegalEntityType): Int {
        // As a returned expression, this when must cover every LegalEntityType, so a new type
        // needs a branch here before the code compiles.
        return when (company) {
            LegalEntityType.EEA, LegalEntityType.NETELLER_EEA -> StringIds.crypto_consent_title_eea
            LegalEntityType.LTD, LegalEntityType.INC, LegalEntityType.NETELLER, LegalEntityType.UNKNOWN ->
                StringIds.crypto_consent_title_default
        }
    }

    override fun onConsentChanged(isChecked: Boolean) {
        applyOnView { setAcceptEnabled(isChecked) }
    }

    override fun attachView(view: CryptoConsentView) {
        super.attachView(view)
        // Sends the screen event on every attach, so re-attaching the same presenter tracks it
        // again.
        AnalyticsTracker.track(analyticsTracker(), "crypto_consent_screen")
    }

    override fun onTermsClicked(@StringRes titleResId: Int) {
        // The title resource from the view is passed back unchanged as the title of the opened
        // document screen.
        val disclosure = LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TERMS)
        applyOnView { openAgreement(disclosure, titleResId) }
    }

    override fun onTradingRiskClicked(@StringRes titleResId: Int) {
        val disclosure =
            LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT)
        applyOnView { openAgreement(disclosure, titleResId) }
    }

    override fun onAcceptClicked() {
        // Tracked before the request, so the consent event is counted even when recording fails.
        usageEventInteractor.trackRiskWarningConsent()
        applyOnView { showProgress() }
        launchWithErrorHandling {
            val consent = consentRepo.recordConsentWithUserOptions()
            // hideProgress is reached only after recordConsentWithUserOptions returns normally.
            applyOnView { hideProgress() }
            handleConsent(consent)
        }
    }

    override fun onRefresh() {
        // Only switches the view to loading; nothing is fetched here.
        applyOnView { showLoading() }
    }

    override fun onDismissed() {
        AnalyticsTracker.track(analyticsTracker(), "crypto_consent_dismiss")
        applyOnView { setConsentGranted(false) }
    }

    private fun handleConsent(consent: CryptoConsent) {
        AnalyticsTracker.track(analyticsTracker(), "crypto_consent_accept")
        // A null value means there are no pending transfers to report, so the view just reports
        // consent as granted. True shows the success screen and false shows the failure screen,
        // each with its own event.
        when (consent.hasCompletedTransfers) {
            null -> applyOnView { setConsentGranted(true) }
            true -> {
                AnalyticsTracker.track(
                    analyticsTracker(),
                    "crypto_pending_receive_success_screen"
                )
                applyOnView { showConsentSuccess() }
            }
            false -> {
                AnalyticsTracker.track(
                    analyticsTracker(),
                    "crypto_pending_receive_failure_screen"
                )
                applyOnView { showConsentFailure() }
            }
        }
    }
}
