/*
 * Drives the money-transfer referral screen. Each view callback reads discount data from a
 * ChallengeCallback and the session, formats the amounts and passes a small action object to
 * applyOnView, which runs that object against MoneyTransferReferralView. onViewInit decides what
 * the screen shows; on the non-matching status path it also fetches external links in a coroutine
 * and shows them later. The session's privacy-notice flag picks between two variants, both for the
 * terms links and for discount sharing. Sharing and copying the code each record an analytics
 * event.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.referral

import com.solvibex.skrillpayments.v2.data.model.transactions.ExternalLinksResponse
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import com.fenretia.wallet.shared.utils.isTrue
import threedsecure.dsl.ChallengeCallback
import session.SessionStorage
import screenrecording.ScreenRecordingInteractor
import termsandconditions.TermsAndConditionsService
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import moneytransferreferral.MoneyTransferReferralContract
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralView
import app.auth3.ModelProvider as PresenterFacade
import amountformat.format
import java.math.BigDecimal

/**
 * presenterFacade and screenRecordingInteractor go only to the base presenter; sessionStorage and
 * termsAndConditionsService are kept for the referral logic.
 */
internal class MoneyTransferReferralPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val sessionStorage: SessionStorage,
    private val termsAndConditionsService: TermsAndConditionsService
) : MoneyTransferPresenter<MoneyTransferReferralView>(presenterFacade, screenRecordingInteractor), MoneyTransferReferralContract {

    /**
     * Read again on each access, so it follows the current session; it falls back to an empty
     * string when the composite, the profile or the first name is null.
     */
    private val customerName
        get() = sessionStorage.customerComposite?.profile?.firstName.orEmpty()

    /**
     * The terms link is always required and a missing one throws IllegalStateException; the
     * privacy link is required only when the flag is true.
     */
    private fun showTermsAndPrivacy(response: ExternalLinksResponse) {
        val termsAndConditionsUrl = response.rafTermsAndConditionsUrl
            ?: throw IllegalStateException("Terms and Conditions external link for RAF is missing!")
        if (isPrivacyNoticeRequired()) {
            val privacyNoticeUrl = response.privacyNoticeUrl
                ?: throw IllegalStateException("Privacy Notice external link is missing!")
            applyOnView(ShowTermsAndPrivacyView(termsAndConditionsUrl, privacyNoticeUrl))
        } else {
            applyOnView(ShowTermsView(termsAndConditionsUrl))
        }
    }

    /**
     * Only switches the view to its retry state; nothing is reloaded here.
     */
    override fun onRetryClicked() {
        applyOnView(ShowRetryState)
    }

    /**
     * An exact, case-sensitive string match; any other code, including an empty one, leads to the
     * error state.
     */
    override fun onStatusCodeReceived(statusCode: String) {
        if (EXTRA_STATUS_RAF == statusCode) {
            applyOnView(ShowRafSuccessState)
        } else {
            applyOnView(ShowErrorState)
        }
    }

    override fun onShareDiscount(discount: ChallengeCallback) {
        // requireNotNull throws IllegalArgumentException with this message, so a missing key stops
        // sharing before any view action.
        val key = requireNotNull(discount.key) { "Discount key could not be null" }
        // The local copy shadows the property, so the session is read once for this share.
        val customerName = customerName
        val discountInfo = discount.discountInfo
        val refereeAmount = requireNotNull(discountInfo?.refereeAmount) { "Discount amount could not be null" }
        val currency = discountInfo.currency
        // Both amounts are formatted with the same currency from the discount info.
        val referrerAmount = format(discountInfo.referrerAmount.toBigDecimal(), currency)
        val refereeAmountFormatted = format(refereeAmount.toBigDecimal(), currency)
        if (isPrivacyNoticeRequired()) {
            applyOnView(ShowDiscountSharing(key, customerName, refereeAmountFormatted, referrerAmount))
        } else {
            applyOnView(ShowDiscountSharingLegacy(key, customerName, refereeAmountFormatted, referrerAmount))
        }
        // The event is tracked after either sharing variant.
        trackEvent(SHARE_DISCOUNT_CODE_EVENT)
    }

    override fun onViewInit(discount: ChallengeCallback, statusCode: String) {
        val discountInfo = discount.discountInfo
        val key = discount.key
        // Guards run in order: missing info or key gives the empty state, and a missing bonus
        // gives the no-discount error; both return before the code is shown.
        if (discountInfo == null || key == null) {
            applyOnView(ShowEmptyState)
            return
        }
        val bonusAmount = discountInfo.bonusAmount
        if (bonusAmount == null) {
            applyOnView(ShowNoDiscountError)
            return
        }
        val currency = discountInfo.currency
        val refereeAmount = format(BigDecimal(discountInfo.refereeAmount), currency)
        // toLong makes the bonus a whole number first, so a bonus of 10 becomes BigDecimal 10 with
        // scale 0.
        val bonus = format(BigDecimal.valueOf(bonusAmount.toLong()), currency)
        applyOnView(ShowReferralCode(key))
        // A matching status shows only bonus and referee amounts, needs no maxReferees and fetches
        // no links.
        if (EXTRA_STATUS_RAF == statusCode) {
            applyOnView(ShowReferralAmounts(bonus, refereeAmount))
        } else {
            val referrerAmount = format(discountInfo.referrerAmount.toBigDecimal(), currency)

            // Checked after ShowReferralCode was applied, so a null here throws once the code is
            // already on screen.
            val maxReferees = requireNotNull(discountInfo.maxReferees) { "Max referees could not be null" }
            applyOnView(ShowReferralDetails(bonus, refereeAmount, referrerAmount, maxReferees))
            // The terms links are shown only once loaded; a failed load is ignored
            launch {
                runCatching {
                    termsAndConditionsService.getExternalLinks(PAYMENT_METHOD_MONEY_TRANSFER)
                }.onSuccess {
                    showTermsAndPrivacy(it)
                }
            }
        }
    }

    override fun onCopyCodeClicked() {
        applyOnView(ShowCopiedCode)
        trackEvent(COPY_DISCOUNT_CODE_EVENT)
    }

    /**
     * The same flag chooses the terms variant and the sharing variant.
     */
    private fun isPrivacyNoticeRequired(): Boolean = sessionStorage.isPrivacyNoticeRequired.isTrue()

    private fun trackEvent(eventName: String) {
        // The event carries only its name.
        analyticsTracker.track(AnalyticsEvent.AnalyticsEventBuilder().name(eventName).build())
    }

    companion object {
        private const val SHARE_DISCOUNT_CODE_EVENT = "smt_raf_code_share"
        private const val COPY_DISCOUNT_CODE_EVENT = "smt_raf_code_copy"
        private const val EXTRA_STATUS_RAF = "EXTRA_STATUS_RAF"
        private const val PAYMENT_METHOD_MONEY_TRANSFER = "money-transfer"
    }
}
