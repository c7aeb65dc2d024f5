/*
 * Creates the image-with-description rows for the referral program screen: a refer-a-friend card
 * that shows the promotion period, a card for in-progress or fulfilled status, and an invite card.
 * Titles and descriptions come from string resources. Only the status card's content depends on
 * fulfilment.
 */
package referral.mapper

import activityresult.formatShortDate
import activityresult.parseIsoCalendar
import android.content.res.Resources
import app.referral.model.ListItem
import com.fenretia.wallet.gui.components.R as ComponentsR
import referral.R

class ReferralProgramItemMapper(
    private val resources: Resources
) {
    fun createFriendReferralItem(position: Int, startDate: String, endDate: String) = ListItem.ImageWithDescription(
        position = position,
        imageRes = ComponentsR.drawable.ic_il_friend_referal,
        title = resources.getString(R.string.refer_a_friend),
        description = resources.getString(R.string.join_promo_info, startDate.formatDate(), endDate.formatDate())
    )

    /**
     * A fulfilled program gets the fulfilled title and a description; otherwise the card shows the
     * in-progress title and no description.
     */
    fun createGoodWillCreditItem(position: Int, isProgramFulfilled: Boolean) = ListItem.ImageWithDescription(
        position = position,
        imageRes = ComponentsR.drawable.ic_il_good_will_credit,
        title = if (isProgramFulfilled) {
            resources.getString(R.string.program_fulfilled_title)
        } else {
            resources.getString(R.string.program_in_progress_title)
        },
        description = if (isProgramFulfilled) {
            resources.getString(R.string.program_fulfilled_description)
        } else {
            null
        }
    )

    fun createInviteItem(position: Int) = ListItem.ImageWithDescription(
        position = position,
        imageRes = ComponentsR.drawable.ic_il_friend_referal,
        title = resources.getString(R.string.invite_a_friend),
        description = null
    )

    /**
     * Parses the string as an ISO calendar date and renders it as a short date; when parsing gives
     * null, the original string is shown unchanged.
     */
    private fun String.formatDate(): String {
        return parseIsoCalendar(this)
            ?.time
            ?.let { formatShortDate(it) }
            ?: this
    }
}
