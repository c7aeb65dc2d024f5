/*
 * Returns the name unchanged, or, for redemptions, passes it as the format argument of the
 * redemption title resource string.
 */
package app.loyalty

import android.content.res.Resources
import app.resources7.ResourceIds

internal class PointsHistoryTitleMapper(
    private val resources: Resources
) {

    fun formatTitle(name: String, isRedemption: Boolean): String {
        return if (isRedemption) {
            resources.getString(ResourceIds.points_history_redemption_title, name)
        } else {
            name
        }
    }
}
