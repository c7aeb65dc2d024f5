/*
 * Drives the limits-and-verification screen. onStart loads the available limits and the KYC status
 * side by side, hands both to the mapper and shows the built items. A card tap records an
 * analytics event, then either navigates to increasing limits or runs startTaldaVik, which fetches
 * the KYC status again and shows it. An info tap on the increase card shows a limits disclosure.
 * Every call into the view goes through applyOnView, and the loading paths show progress first and
 * hide it when results arrive.
 */
package com.fenretia.wallet.risk.ui.kyc.limitsandverification

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.data.network.mapper.LimitsAndVerificationsUiMapper
import com.fenretia.wallet.risk.domain.repository.KycRepository
import app.risk.repository.UsLimitsRepository
import legal.LegalDisclosure
import legal.LimitsDocumentType
import verification.limits.LimitsAction
import kotlinx.coroutines.async

class LimitsAndVerificationPresenter(
    private val kycRepository: KycRepository,
    private val usLimitsRepository: UsLimitsRepository,
    private val limitsAndVerificationsMapper: LimitsAndVerificationsUiMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<LimitsAndVerificationView>(presenterFacade), DeclineDetail {

    /**
     * Only INCREASE_US_LIMITS has an info action; a VERIFY_ACCOUNT info tap does nothing.
     */
    override fun onCardInfoClicked(cardType: LimitsAction) {
        when (cardType) {
            LimitsAction.INCREASE_US_LIMITS -> {
                applyOnView {
                    showDisclosure(
                        LegalDisclosure.LimitsDisclosure(LimitsDocumentType.INCREASE_LIMITS_INFO)
                    )
                }
            }
            LimitsAction.VERIFY_ACCOUNT -> {
            }
        }
    }

    override fun onCardClicked(cardType: LimitsAction) {
        // Each branch tracks its own event before acting, so analytics can tell the two cards
        // apart.
        when (cardType) {
            LimitsAction.INCREASE_US_LIMITS -> {
                analyticsTracker.trackEvent(INCREASE_LIMITS_SELECTED_EVENT)
                applyOnView { navigateToIncreaseLimits() }
            }
            LimitsAction.VERIFY_ACCOUNT -> {
                analyticsTracker.trackEvent(ACCOUNT_VERIFICATION_SELECTED_EVENT)
                applyOnView { startTaldaVik() }
            }
        }
    }

    override fun onStart() {
        applyOnView { showProgress() }
        // A failed load goes to onError (progress hidden, the error shown)
        launchWithErrorHandling {
            // Limits and KYC status are loaded in parallel
            val availableLimits = async { usLimitsRepository.getAvailableLimits() }
            val kycStatus = async { kycRepository.getKycStatus() }
            // Both requests are already running at this point, so awaiting them one after the
            // other still lets them overlap, and the mapper gets both results together.
            val limitsAndVerifications = limitsAndVerificationsMapper.buildItems(
                availableLimits.await(),
                kycStatus.await()!!
            )
            applyOnView {
                hideProgress()
                showLimitsAndVerifications(limitsAndVerifications)
            }
        }
    }

    private fun startTaldaVik() {
        applyOnView { showProgress() }
        // Unlike onStart, errors here are caught by runCatching and passed to handleError; this
        // includes the exception that !! throws on a null status.
        launch {
            runCatching {
                kycRepository.getKycStatus()!!
            }.onSuccess { kycStatus -> applyOnView {
                hideProgress()
                showKycStatus(kycStatus)
            } }.onFailure {
                handleError(it)
            }
        }
    }

    companion object {
        @VisibleForTesting
        const val INCREASE_LIMITS_SELECTED_EVENT = "limits_and_verf_increase_limit_selected"

        @VisibleForTesting
        const val ACCOUNT_VERIFICATION_SELECTED_EVENT = "limits_and_verf_kyc_card_selected"
    }
}
