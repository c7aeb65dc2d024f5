/*
 * Maps a nullable position to the first LoyaltyTab that matches it; null or unmatched positions
 * give EARN.
 */
package tabs

import app.model5.LoyaltyTab

class BottomTabMapper {

    fun fromPosition(position: Int?): LoyaltyTab {
        LoyaltyTab.values().forEach {
            if (position?.let { position -> it.position == position } == true) {
                return it
            }
        }
        return LoyaltyTab.EARN
    }
}
