/*
 * Works out which dashboard screen to show from the session's account verification status.
 * resolveRepresentation gets the status from the SessionStateChecker using the SessionStorage and
 * branches on it. Both lite statuses depend on whether the customer is verified. The
 * US-verification-needed status needs the navigation target cached in storage. The other statuses
 * map straight to a screen. NavigationRouter consumes the resulting DashboardRepresentation.
 */
package app.profile

import analytics.AnalyticsHub
import kyc2.KycConfiguration
import kyc3.AccountVerificationStatus
import session.SessionStateChecker
import session.SessionStorage

class DashboardRepresentationProcessor(
    private val accountStatusHelper: SessionStateChecker,
    private val sessionStorage: SessionStorage,
    private val tracker: AnalyticsHub,
) {

    /**
     * The when is used as an expression with no else branch, so it must cover every status; adding
     * a status will not compile until it is mapped here.
     */
    fun resolveRepresentation(): DashboardRepresentation {
        val status = accountStatusHelper.createSessionProfile(sessionStorage)
        return when (status) {
            AccountVerificationStatus.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED,
            AccountVerificationStatus.LITE_ACCOUNT_SENDER_DETAILS_NEEDED -> resolveLiteAccount()
            AccountVerificationStatus.US_VERIFICATION_NEEDED -> resolveUsVerification()
            AccountVerificationStatus.US_VERIFICATION_IN_PROGRESS -> DashboardRepresentation.UsVerificationInProgress
            AccountVerificationStatus.FULL_ACCOUNT -> DashboardRepresentation.WalletDashboard
        }
    }

    /**
     * Shared by both lite statuses: a verified customer gets HandleScheduledMoney and an
     * unverified one gets LiteDashboard.
     */
    private fun resolveLiteAccount(): DashboardRepresentation =
        if (accountStatusHelper.isCustomerVerified(sessionStorage.customer)) {
            DashboardRepresentation.HandleScheduledMoney
        } else {
            DashboardRepresentation.LiteDashboard
        }

    /**
     * The KycConfiguration is built from sessionStorage.navigationTarget. When that is null, the
     * error goes to the tracker and LiteDashboard is returned, so the caller still gets a screen.
     */
    private fun resolveUsVerification(): DashboardRepresentation =
        sessionStorage.navigationTarget?.let {
            DashboardRepresentation.UsVerification(
                KycConfiguration(it)
            )
        } ?: run {
            tracker.logError(IllegalStateException("Missing KycStatus cache!"))
            DashboardRepresentation.LiteDashboard
        }

    sealed class DashboardRepresentation {
        data object WalletDashboard : DashboardRepresentation()
        data object LiteDashboard : DashboardRepresentation()
        data class UsVerification(val kycConfiguration: KycConfiguration) : DashboardRepresentation()
        data object UsVerificationInProgress : DashboardRepresentation()
        data object HandleScheduledMoney : DashboardRepresentation()
    }
}
