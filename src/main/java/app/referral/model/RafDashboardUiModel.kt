/*
 * Parcelable dashboard state: optional invitation details and a list of items.
 */
package app.referral.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RafDashboardUiModel(
	val invitationDetails: InvitationDetails?,
	val items: List<ListItem>
) : Parcelable
