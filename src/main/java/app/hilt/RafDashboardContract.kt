/*
 * Presenter contract for RafDashboardView. It takes account actions, invitation details, KYC
 * results and the RafProgram, and it opens URLs with or without a session, as withSession says.
 */
package app.hilt

import app.mvp.MvpPresenter
import app.referral.RafProgram
import app.referral.model.AccountActionItem
import app.referral.model.InvitationDetails
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

interface RafDashboardContract : MvpPresenter<RafDashboardView> {
    fun handleAction(action: AccountActionItem)
    fun showInvitation(invitationDetails: InvitationDetails)
    fun handleKycResult(result: KycActivityResult)
    fun showRafProgram(rafProgram: RafProgram)
    fun openUrl(url: String, withSession: Boolean)
}
