/*
 * Declares the full set of callbacks a dashboard screen must implement, extending
 * ProgressErrorView. The callbacks cover splash, skeleton, retry and content states. They also
 * cover KYC status, steps, limits and documents, balances and currency, and loyalty and rewards
 * visibility. Further callbacks handle deep links, web views and URLs, inbox, account menu,
 * promotions, support chat, OOB authentication and route navigation. Every member is abstract and
 * returns Unit, so all results flow back through other interfaces rather than return values. Any
 * implementer has to provide every one of these members.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import customer.feedback.CustomerFeedbackEligibilityResult as EligibilityResult
import kyc3.KycDocumentType
import kyc3.KycStatus
import kyc2.KycConfiguration
import app.prepaidcard.PendingOobAuthUiModel
import user.profile.Destination

interface DashboardView3 : ProgressErrorView {
    fun showSplash()
    fun hideSplash()
    /**
     * These two members are re-declared with override, so they keep the exact signatures inherited
     * from ProgressErrorView.
     */
    override fun showLoading()
    override fun hideProgress()
    fun showSkeleton()
    fun showRetry()
    fun showContent()
    /**
     * Several callbacks take a raw Int state. The interface puts no range on it, so implementers
     * and callers must agree on its values.
     */
    fun showTab(state: Int)
    fun showBlockedAccount()
    fun showOobAuthentication(pendingOobAuthUiModel: PendingOobAuthUiModel)
    fun hideOobAuthentication()
    fun close()
    fun openDeepLink(uriDeepLinkConfiguration: UriDeepLinkConfiguration)
    /**
     * The Boolean tells the implementer whether to open the URL with or without the session. The
     * interface itself adds nothing to the URL.
     */
    fun openWebView(url: String, withSession: Boolean)
    fun selectNavigationItem(dashboardNavigation: DashboardNavigation)
    fun showKycConfiguration(kycConfiguration: KycConfiguration)
    fun showKycStep(kycStatus: KycStatus, state: Int)
    fun showKycLimits(kycConfiguration: KycConfiguration)
    fun showDocuments(docsList: List<KycDocumentType>)
    /**
     * caseId is nullable, so implementations must handle a missing case.
     */
    fun showCaseDetails(caseId: String?, state: Int)
    fun showCurrency(currency: Currency)
    fun hideRewards()
    fun showRewards()
    fun showLoyalty(loyaltyConfig: LoyaltyConfig)
    fun hideLoyalty()
    fun refreshDashboard()
    fun showBalance(currency: Currency)
    fun showSettingsItem(key: String)
    fun openPromotion(promoItemId: String)
    fun showPromotions()
    fun scrollToHistoryItem(historyItemKey: String)
    fun showChatSupport()
    fun markMessageRead(messageId: String)
    fun openUrl(url: String)
    fun showAccountMenu()
    fun hideAccountMenu()
    fun showInbox()
    fun hideInbox()
    fun hideBanner()
    fun navigateToRoute(route: Destination)
    fun resumeSession(sessionId: String, redirectId: String)
    fun handleDeepLink(deepLinkConfig: UriDeepLinkConfiguration)
    /**
     * These five KYC callbacks each take the whole KycStatus, not a derived value. The caller
     * decides which one applies.
     */
    fun showKycVerified(kycStatus: KycStatus)
    fun showKycSubmitIdAndFace(kycStatus: KycStatus)
    fun showKycPending(kycStatus: KycStatus)
    fun showKycInReview(kycStatus: KycStatus)
    fun showKycRequired(kycStatus: KycStatus)
    fun dismissDialog()
    fun showEmptyState()
    fun showError()
    fun showOffline()
    fun onKycStatusUpdated(kycStatus: KycStatus)
    fun showEligibilityResult(eligibilityResult: EligibilityResult)
    fun showNotificationDialog(customerName: String, notificationId: String)
    fun showCardsSection()
    fun openCardOrdering(cardScheme: String)
    fun openMoneyTransferDeepLink(uriDeepLinkConfiguration: UriDeepLinkConfiguration)
    fun showNoNetwork3()
    fun showSessionExpired2()
    fun showDeepLinkLoading()
}
