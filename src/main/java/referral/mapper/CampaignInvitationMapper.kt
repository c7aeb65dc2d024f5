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
        // An end date that can't be formatted is shown as the raw campaign string.
        val formattedEndDate = localizeRafDate.formatDate(campaign.endDate, DateTimePattern.FULL_DATE) ?: campaign.endDate

        // Any missing amount, link, key or terms URL makes the whole result null instead of a
        // partial invitation.
        return InvitationDetails(
            amount = invitation.details.getAmount(campaign.currencyId) ?: return null,
            link = invitation.referralLink ?: return null,
            key = invitation.referralKey ?: return null,
            expiryDate = formattedEndDate,
            termsAndConditionsUrl = campaign.details.getShortTermsAndConditionsUrl() ?: return null
        )
    }
}
