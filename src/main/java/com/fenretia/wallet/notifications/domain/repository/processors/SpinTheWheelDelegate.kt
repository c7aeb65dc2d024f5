/*
 * Helper for spin-the-wheel notifications. parse builds params from a string map, and the other
 * methods turn those params into a web view deep link, a spins text and a points title. The caller
 * supplies the resource ids for the text and the title.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.StringRes
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import notifications.templates.SpinTheWheelParams

class SpinTheWheelDelegate {

    fun toDeepLink(params: SpinTheWheelParams): DeepLinkDestination = DeepLinkDestination.RedeemDestination.WebView(url = params.url)

    /**
     * The given resource must have one placeholder, which receives the earned spin count as a
     * BigInteger.
     */
    fun formatSpinsText(
        params: SpinTheWheelParams,
        res: Resources,
        @StringRes textResId: Int
    ): String = res.getString(textResId, params.earnedSpins)

    fun formatPointsTitle(
        params: SpinTheWheelParams,
        res: Resources,
        @StringRes titleResId: Int
    ): String = res.getString(titleResId, params.points)

    /**
     * POINTS stays a raw string, while EARNED_SPINS is converted to a whole number. A missing key
     * of the three returns null.
     */
    fun parse(data: Map<String, String>): SpinTheWheelParams? { return SpinTheWheelParams(
        points = data["POINTS"] ?: return null,
        earnedSpins = data["EARNED_SPINS"]?.toBigInteger() ?: return null,
        url = data["URL"] ?: return null
    ) }
}
