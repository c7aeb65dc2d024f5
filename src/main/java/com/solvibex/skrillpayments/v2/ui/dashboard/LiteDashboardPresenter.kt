/*
 * Drives a lightweight dashboard screen. On creation it shows progress, reads whether the customer
 * is loaded, loyalty eligibility, transfer and crypto availability and the phone's region, then
 * toggles view parts and replays the last saved onboarding flow. Each click handler records its
 * flow through the resolver and shows a flow-specific action whose text depends on whether lite
 * activation has started. Dialog primary clicks mark the transfer flow and map dialog ids to view
 * toggles. Calls wrapped in runCatching that fail leave the view unchanged instead of crashing.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import activityresult.isBrazil
import activityresult.isUsTerritory
import app.auth3.ModelProvider
import app.crypto.interactor.CryptoEligibilityResolver
import app.loyalty.flow.LoyaltyFlowInteractor
import app.moneytransfer.payments.PaymentMethodRouter
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingStartedFromFlowResolver.LiteStartedFromFlow
import com.fenretia.wallet.base.ui.BasePresenter
import kotlinx.coroutines.async
import session.SessionStorage

class LiteDashboardPresenter internal constructor(
    presenterFacade: ModelProvider,
    private val smtEligibilityResolver: PaymentMethodRouter,
    private val cryptoEligibilityResolver: CryptoEligibilityResolver,
    private val sessionStorage: SessionStorage,
    private val liteOnboardingStartedFromFlowResolver: LiteOnboardingStartedFromFlowResolver,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
) : BasePresenter<PromoBannerView>(presenterFacade), LiteDashboardContract {

    /**
     * Picks the complete-verification title once lite activation has been started, otherwise the
     * get-started text; handlers call it after saving their flow.
     */
    private suspend fun getPrimaryBtnTextRes(): Int {
        val supportLiteDemo = liteOnboardingStartedFromFlowResolver.hasLiteActivationBeenStarted()
        return if (supportLiteDemo) R.string.key_cm_action_complete_verification_title else R.string.key_cm_redeem_get_started_singular
    }

    /**
     * Only true shows logos; false leaves the logos in whatever state the view has.
     */
    private fun handleLiteAccountEligibility(liteAccountEligibilityResponse: Boolean) {
        if (liteAccountEligibilityResponse) {
            applyOnView { showLogos() }
        }
    }

    /**
     * Any failure from the interactor counts as not eligible, so loading the dashboard still
     * finishes.
     */
    private suspend fun loadIsLoyaltyEligibilityResponse(): Boolean {
        return runCatching { loyaltyFlowInteractor.isLoyaltyEligibleAndEnabled() }
            .getOrDefault(false)
    }

    /**
     * Replays the saved flow by calling its click handler, which saves the same flow again and
     * shows its action; for example, a saved CRYPTO flow runs onBuyAndSellCryptoClicked. NONE
     * leaves the view as is. Each handler launches its own coroutine, so this returns before the
     * action appears.
     */
    private suspend fun navigateToGetStartedScreen() {
        when (liteOnboardingStartedFromFlowResolver.getLiteDashStartedFromFlow()) {
            LiteStartedFromFlow.PAY_ONLINE -> onPayOnlineClicked()
            LiteStartedFromFlow.SEND_MONEY -> onSendMoneyClicked()
            LiteStartedFromFlow.CRYPTO -> onBuyAndSellCryptoClicked()
            LiteStartedFromFlow.SMT -> onMoneyTransferClicked()
            LiteStartedFromFlow.PPC -> onGetPrepaidCardClicked()
            LiteStartedFromFlow.FOLLOW_THE_GAME -> onFollowTheGameCardClicked()
            LiteStartedFromFlow.LOYALTY -> onLoyaltyCardClicked()
            LiteStartedFromFlow.NONE -> Unit
        }
    }

    private fun resetView() {
        applyOnView { showSkipAction() }
    }

    private fun savePpcStartedFrom() {
        launchCoroutine { runCatching { liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.PPC) } }
    }

    /**
     * Progress is hidden before any eligibility-driven change, so the spinner goes away even when
     * both flags are false.
     */
    private fun applyEligibility(
        eligibilityLiteAccountResponse: Boolean,
        isLoyaltyEligible: Boolean,
    ) {
        applyOnView { hideProgress() }
        handleLiteAccountEligibility(eligibilityLiteAccountResponse)
        if (isLoyaltyEligible) {
            applyOnView { hideCardsHint() }
        }
    }

    override fun onViewCreated() {
        applyOnView { showProgress() }
        launch {
            // The customer-loaded flag is what decides lite account eligibility and thus the
            // logos.
            val eligibilityLiteAccount = sessionStorage.isCustomerLoaded()
            // Awaited at once, so every later step waits for the loyalty result.
            val isLoyaltyEligible = async { loadIsLoyaltyEligibilityResponse() }.await()

            applyEligibility(eligibilityLiteAccount, isLoyaltyEligible)
            // Runs after applyEligibility, so with loyalty eligible and a route available the hint
            // is first hidden and then shown again, ending visible.
            if (smtEligibilityResolver.isAnyRouteAvailable()) {
                applyOnView { showCardsHint() }
            }
            if (cryptoEligibilityResolver.isCryptoAvailableOnLiteDashboard()) {
                applyOnView { hideSkipAction() }
            }
            // A US phone hides the banner here, but replaying a PAY_ONLINE flow below shows it
            // again with the US cover.
            if (isUsTerritory(sessionStorage.getPhoneNumber())) {
                applyOnView { hideBanner() }
            }
            applyOnView { showTerms() }
            navigateToGetStartedScreen()
        }
    }

    override fun onFollowTheGameCardClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.FOLLOW_THE_GAME)
                val resId = getPrimaryBtnTextRes()
                applyOnView { showPrimaryAction(resId) }
            }
        }
    }

    override fun onPayOnlineClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.PAY_ONLINE)
                val resId = getPrimaryBtnTextRes()
                // US is checked before Brazil, and any other or unmatched number gets the default
                // cover.
                when {
                    isUsTerritory(sessionStorage.getPhoneNumber()) -> {
                        applyOnView { showBanner(R.drawable.img_header_skrill_cover_us, resId) }
                    }

                    isBrazil(sessionStorage.getPhoneNumber()) -> {
                        applyOnView { showBanner(R.drawable.img_header_skrill_cover_brazil, resId) }
                    }
                    else -> {
                        applyOnView { showBanner(R.drawable.img_header_skrill_cover, resId) }
                    }
                }
            }
        }
    }

    override fun onMoneyTransferClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.SMT)
                getPrimaryBtnTextRes().also { resId ->
                    applyOnView { showAction(resId) }
                }
            }
        }
    }

    override fun onMessageDialogPrimaryClick(dialogId: Int) {
        // Dialog 107 needs no handling here
        if (dialogId == 107) {
            return
        }

        launchCoroutine {
            runCatching {
                // Runs for every other id, even ones with no case below, and a failure here does
                // not stop the view update.
                liteOnboardingStartedFromFlowResolver.markComingFromLiteSmtFlow()
            }
            // Ids outside 100 to 106 cause no view change.
            when (dialogId) {
                100 -> resetView()
                101 -> applyOnView { hideTerms() }
                102 -> applyOnView { showFooter() }
                103 -> applyOnView { hideHint() }
                104 -> applyOnView { hideFooter() }
                105 -> applyOnView { showHint() }
                106 -> {
                    applyOnView { hideLogos() }
                }
            }
        }
    }

    /**
     * Saving runs in its own coroutine, so the text lookup below does not wait for it and may
     * still see the earlier activation state.
     */
    override fun onGetPrepaidCardClicked() {
        savePpcStartedFrom()
        launchCoroutine {
            runCatching {
                val resId = getPrimaryBtnTextRes()
                applyOnView { showSecondaryAction(resId) }
            }
        }
    }

    /**
     * Same pattern as the other handlers, shown through the link action.
     */
    override fun onSendMoneyClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.SEND_MONEY)
                getPrimaryBtnTextRes().also { resId ->
                    applyOnView { showLinkAction(resId) }
                }
            }
        }
    }

    /**
     * Crypto flow uses the option action slot.
     */
    override fun onBuyAndSellCryptoClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.CRYPTO)
                getPrimaryBtnTextRes().also { resId ->
                    applyOnView { showOptionAction(resId) }
                }
            }
        }
    }

    /**
     * Loyalty flow uses the tertiary action slot.
     */
    override fun onLoyaltyCardClicked() {
        launchCoroutine {
            runCatching {
                liteOnboardingStartedFromFlowResolver.saveStartedFromFlow(LiteStartedFromFlow.LOYALTY)
                getPrimaryBtnTextRes().also { resId ->
                    applyOnView { showTertiaryAction(resId) }
                }
            }
        }
    }
}
