/*
 * Picks the disclaimer link for a points-history entry from its points type. Only point expiry
 * gets content: a localized label and a fixed support page URL. Every other listed type gets a
 * link whose text and URL are both empty.
 */
package com.fenretia.wallet.loyalty.ui.history.mapper.details

import android.content.res.Resources
import app.points2.PointsType
import app.resources7.ResourceIds
import solrano.PointsHistoryDisclaimerLink

class PointsHistoryDetailsDisclaimerLinkMapper(
    private val resources: Resources
) {

    fun map(type: PointsType): PointsHistoryDisclaimerLink {
        return when (type) {
            is PointsType.PointExpiry,
            -> {
                val linkText =
                    resources.getString(ResourceIds.pointExpiryDisclaimer)

                PointsHistoryDisclaimerLink(
                    text = linkText,
                    url = "https://www.wallet.example/en/support/question/28/"
                )
            }
            is PointsType.Earn,
            is PointsType.EarnReversal,
            is PointsType.Redeem,
            PointsType.Unknown,
            -> PointsHistoryDisclaimerLink("", "")
        }
    }
}
