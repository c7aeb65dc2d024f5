/*
 * Presenter for the referral screen. On creation it checks the Discount and formats its amounts in
 * the discount's currency. The status code then picks the summary or the details view. Share, copy
 * and close requests turn into view calls, and share and copy also send analytics events. Whether
 * a US-territory phone number is in the session, per CountryCodes.isUsTerritory, picks the terms
 * layout and email-only sharing.
 */
package com.fenretia.wallet.moneytransfer.ui.referral

import activityresult.CountryCodes
import activityresult.CurrencyFormatter
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.model.Discount
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.moneytransfer.ui.referral.MoneyTransferReferralContract.Companion.EXTRA_STATUS_RAF
import java.math.BigDecimal
import session.SessionStorage

internal class ReferralRouter(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage
) : MoneyTransferBasePresenter<MoneyTransferReferralView>(presenterFacade),
    MoneyTransferReferralPresenter {

    override fun onViewCreated(discount: Discount, statusCode: String) {
        val info = discount.config
        val key = discount.key
        // A missing config or key sends the user to the dashboard instead of showing a broken
        // screen.
        if (info == null || key == null) {
            applyOnView { openDashboard() }
            return
        }
        // A null totalBonusAmount leaves the same way.
        val availableDiscount = info.totalBonusAmount ?: run {
            applyOnView { openDashboard() }
            return
        }
        val bonusAmount = CurrencyFormatter.formatCurrency(
            amount = BigDecimal(info.amount),
            currency = info.currency
        )
        val totalBonusAmount = CurrencyFormatter.formatCurrency(
            amount = BigDecimal.valueOf(availableDiscount.toLong()),
            currency = info.currency
        )
        applyOnView { showReferralKey(key) }
        // Only EXTRA_STATUS_RAF gives the summary. Any other string, including
        // EXTRA_STATUS_RAF_INFO, gives the details view plus terms.
        when (statusCode) {
            EXTRA_STATUS_RAF -> applyOnView { showBonusAmounts(totalBonusAmount, bonusAmount) }
            else -> {
                val bonusThreshold = CurrencyFormatter.formatCurrency(
                    amount = BigDecimal(info.threshold),
                    currency = info.currency
                )
                val maxReferees: Int = info.maxReferees
                    ?: throw IllegalArgumentException("Max referees could not be null")
                applyOnView {
                    showReferralDetails(
                        totalBonusAmount,
                        bonusAmount,
                        bonusThreshold,
                        maxReferees
                    )
                }
                // Terms are shown only in details mode, after the details text.
                updateTermsView()
            }
        }
    }

    private fun updateTermsView() {
        if (isSmtRafEnabled()) {
            applyOnView { showTermsAndPrivacy() }
        } else {
            applyOnView { showTermsLink() }
        }
    }

    override fun onShareRequested(discount: Discount) {
        // Sharing needs the key, the config and config.amount; if any is null it throws before any
        // view call or event.
        val referralKey = discount.key ?: throw IllegalArgumentException("Discount key could not be null")
        val customerName = getCustomerName()
        val bonusInfo = discount.config ?: throw IllegalArgumentException("Discount amount could not be null")
        val hasConfig = bonusInfo.amount != null

        if (hasConfig) {
            val formattedBonusThreshold = CurrencyFormatter.formatCurrency(
                amount = BigDecimal(bonusInfo.threshold),
                currency = bonusInfo.currency
            )
            val formattedBonusAmount = CurrencyFormatter.formatCurrency(
                amount = BigDecimal(bonusInfo.amount),
                currency = bonusInfo.currency
            )
            if (isSmtRafEnabled()) {
                applyOnView {
                    shareByEmail(
                        referralKey, customerName,
                        formattedBonusAmount, formattedBonusThreshold
                    )
                }
            } else {
                applyOnView {
                    showShareOptions(
                        referralKey, customerName, formattedBonusAmount,
                        formattedBonusThreshold
                    )
                }
            }
            // Tracked once per share request, whichever share method was chosen.
            trackEvent("smt_raf_code_share")
        } else {
            throw IllegalArgumentException("Discount amount could not be null")
        }
    }

    private fun trackEvent(eventName: String) {
        analyticsTracker.track(
            AnalyticsTrackerEvent.Builder()
                .withName(eventName)
                .build()
        )
    }

    private fun getCustomerName(): String {
        // An empty string if the customer, profile or first name is missing, so the share subject
        // then has no name.
        return sessionStorage.customer?.profile?.firstName.orEmpty()
    }

    private fun isSmtRafEnabled() = CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())

    override fun onCopyRequested() {
        applyOnView { copyReferralKey() }
        trackEvent("smt_raf_code_copy")
    }

    override fun onCloseRequested(statusCode: String) {
        // Mirrors the status split: the summary screen exits to the dashboard, while the details
        // copy just finishes and reveals the screen beneath.
        if (statusCode == EXTRA_STATUS_RAF) applyOnView { openDashboard() } else applyOnView { closeScreen() }
    }

    override fun onShareInfoRequested() {
        applyOnView { showShareScreen() }
    }
}
