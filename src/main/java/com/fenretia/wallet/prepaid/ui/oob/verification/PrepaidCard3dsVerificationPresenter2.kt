/*
 * Drives a screen that shows a pending out-of-band card authorisation and lets the user approve or
 * decline it. loadPendingAuth fills the view from a PendingOobAuthUiModel. confirmAuth and
 * rejectAuth each log an analytics event, show progress and call the repository inside a launched
 * block. Once that call returns, they hide progress and open the matching result screen.
 */
package com.fenretia.wallet.prepaid.ui.oob.verification

import app.payment2.iconForScheme as drawableForScheme
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.prepaid.domain.repository.PrepaidCardRepository
import app.auth3.ModelProvider
import app.prepaidcard.PendingOobAuthUiModel
import activityresult.CurrencyFormatter

class PrepaidCard3dsVerificationPresenter(
    presenterFacade: ModelProvider,
    val prepaidCardRepository: PrepaidCardRepository
) :
    BasePresenter<PrepaidCard3dsVerificationView>(presenterFacade),
    PrepaidCard3dsVerificationContract {

    override fun loadPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        applyOnView { showPendingAuthDetails(pendingOobAuthUiModel) }
    }

    override fun rejectAuth(authId: String) {
        analyticsTracker.trackEvent(EVENT_PRESSED_DECLINE_BUTTON)
        applyOnView { showDeclineProgress() }
        launchWithDefaultErrorHandling {
            prepaidCardRepository.declineOobAuth(authId)
            // Runs only if declineOobAuth returns without throwing. hideProgress runs first and
            // openDeclinedScreen is chained with also, so progress is cleared before navigating.
            applyOnView { hideProgress().also { openDeclinedScreen() } }
        }
    }

    override fun confirmAuth(authId: String) {
        analyticsTracker.trackEvent(EVENT_PRESSED_CONFIRM_BUTTON)
        applyOnView { showConfirmProgress() }
        launchWithDefaultErrorHandling {
            prepaidCardRepository.approveOobAuth(authId)
            applyOnView { hideProgress().also { openAcceptedScreen() } }
        }
    }

    override fun trackScreenView() {
        analyticsTracker.trackEvent(SCR_3DS)
    }

    /**
     * The last four digits are shown twice: once next to the brand and once on their own. The
     * merchant name gets a trailing colon, so "Shop" is shown as "Shop:".
     */
    private fun PrepaidCard3dsVerificationView.showPendingAuthDetails(authInfo: PendingOobAuthUiModel) {
        showCardBrandAndDigits(authInfo.cardBrand, authInfo.lastFourDigits)
        showLastFourDigits(authInfo.lastFourDigits)
        showMerchantName("${authInfo.merchantName}:")
        // The scheme is mapped to a drawable through the imported iconForScheme extension, aliased
        // here as drawableForScheme.
        showCardBrandIcon(authInfo.schema.drawableForScheme())
        applyConfiguration(authInfo.configurationUiModel)
        showAmount(
            CurrencyFormatter.formatCurrency(
                authInfo.transactionAmount,
                authInfo.transactionCurrency,
                2
            )
        )
    }

    /**
     * Identical to showDeclineProgress: both delegate to the same showProgress.
     */
    private fun PrepaidCard3dsVerificationView.showConfirmProgress() {
        showProgress()
    }

    private fun PrepaidCard3dsVerificationView.showDeclineProgress() {
        showProgress()
    }

    companion object {
        /**
         * The two button events share the screen event's string as a prefix.
         */
        private const val EVENT_PRESSED_DECLINE_BUTTON = "ppc_oob_auth_pending_scr_decline_btn"
        private const val EVENT_PRESSED_CONFIRM_BUTTON = "ppc_oob_auth_pending_scr_confirm_btn"
        private const val SCR_3DS = "ppc_oob_auth_pending_scr"
    }
}
