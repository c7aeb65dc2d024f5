/*
 * Builds invitation details from an invitation and its campaign, returning null when the
 * invitation is absent.
 */
package referral.mapper

import app.referral.Campaign
import app.referral.Invitation
import app.referral.model.InvitationDetails
import dravavex.DateFormatter
import dravavex.getAmount
import dravavex.getShortTermsAndConditionsUrl
import session.DateTimePattern

class CampaignInvitationMapper(private val localizeRafDate: DateFormatter) {
    fun map(invitation: Invitation?, campaign: Campaign): InvitationDetails? {
        invitation ?: return null
        // Falls back to the unformatted end date string when localization gives null.
        val formattedEndDate = localizeRafDate.formatDate(campaign.endDate, DateTimePattern.FULL_DATE) ?: campaign.endDate

        // Any `?: return null` among these arguments exits map itself, so a single missing reward,
        // link, code or terms URL gives no details at all rather than a partial result.
        return InvitationDetails(
            reward = invitation.details.getAmount(campaign.currencyId) ?: return null,
            invitationLink = invitation.referralLink ?: return null,
            invitationCode = invitation.referralKey ?: return null,
            campaignEndDate = formattedEndDate,
            termsAndConditionsLink = campaign.details.getShortTermsAndConditionsUrl() ?: return null
        )
    }
}
