/*
 * Presenter for the refer-a-friend dashboard that turns dashboard data, user actions and KYC
 * results into calls on RafDashboardView. Dashboard models go through RafDashboardMapper, and
 * invitation text is built from a string resource. A Verify action fetches the KYC status in a
 * coroutine and then asks the view to start verification. Each view call goes through applyOnView.
 */
package app.hilt

import android.content.res.Resources
import app.auth3.ModelProvider
import app.referral.RafProgram
import app.referral.model.AccountActionItem
import app.referral.model.InvitationDetails
import app.referral.resources.ResourceIds
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.referafriend.ui.dashboard.mapper.RafDashboardMapper
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc.KycRepository2
import kyc2.KycConfiguration
import kyc2.KycRequirement

class RafDashboardPresenter(
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val rafDashboardMapper: RafDashboardMapper,
    private val kycSharedApi: KycRepository2,
) : BasePresenter<RafDashboardView>(presenterFacade), RafDashboardContract {

    private fun getInvitationText(
        reward: String,
        invitationLink: String,
        invitationCode: String,
        campaignEndDate: String,
        termsAndConditionsLink: String
    ): String {
        // The five values fill the placeholders of rafInvitationMessage by position, so their
        // order must match the resource's format string.
        return resources.getString(
            ResourceIds.rafInvitationMessage, reward, invitationLink, invitationCode, campaignEndDate,
            termsAndConditionsLink
        )
    }

    private fun startTaldaVikAsync() {
        launchCoroutine {
            // The `!!` sits inside runCatching, so a null KYC status becomes a
            // NullPointerException that reaches handleError rather than crashing the coroutine.
            kotlin.runCatching {
                kycSharedApi.fetchKycStatus()!!
            }.onSuccess {
                val configuration = KycConfiguration(it)
                // The fetched status is wrapped in a KycConfiguration, and verification always
                // starts from KycRequirement.UNKNOWN.
                applyOnView { startTaldaVik(configuration, KycRequirement.UNKNOWN) }
            }.onFailure { e ->
                handleError(e)
            }
        }
    }

    override fun handleAction(action: AccountActionItem) {
        when (action) {
            is AccountActionItem.LearnMore -> applyOnView { openLink(action.url) }
            is AccountActionItem.Verify -> startTaldaVikAsync()
        }
    }

    override fun showInvitation(invitationDetails: InvitationDetails) {
        // Fields are passed in the order getInvitationText declares them, which is the resource's
        // placeholder order.
        val invitationText = getInvitationText(
            invitationDetails.reward,
            invitationDetails.invitationLink,
            invitationDetails.invitationCode,
            invitationDetails.campaignEndDate,
            invitationDetails.termsAndConditionsLink
        )
        applyOnView { showError(invitationText) }
    }

    override fun handleKycResult(result: KycActivityResult) {
        // Every result except Canceled leads to showKycCompleted. Canceled leaves the view
        // unchanged.
        when (result) {
            KycActivityResult.Completed,
            KycActivityResult.InProgress,
            KycActivityResult.NetverifyError,
            KycActivityResult.Failed -> applyOnView { showKycCompleted() }
            KycActivityResult.Canceled -> Unit
        }
    }

    override fun showRafProgram(rafProgram: RafProgram) {
        val uiModel = rafDashboardMapper.mapDashboard(rafProgram)
        applyOnView { showDashboard(uiModel) }
    }

    override fun openUrl(url: String, withSession: Boolean) {
        // withSession true routes the URL to openLink, and false routes it to openWebView.
        if (withSession) {
            applyOnView { openLink(url) }
        } else {
            applyOnView { openWebView(url) }
        }
    }
}
