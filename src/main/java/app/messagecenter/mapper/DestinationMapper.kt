/*
 * Maps a destination string to the DestinationKey constant with exactly that name, or to
 * SAME_AS_WEB when no constant matches.
 */
package app.messagecenter.mapper

import app.messages.DestinationKey

class DestinationMapper {
    fun toDestination(mobileDestination: String): DestinationKey = try {
        DestinationKey.valueOf(mobileDestination)
    } catch (exception: IllegalArgumentException) {
        DestinationKey.SAME_AS_WEB
    }
}
