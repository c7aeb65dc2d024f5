/*
 * Converts a network announcement into the app model, and uses UNKNOWN when the type is missing or
 * matches no AnnouncementType constant.
 */
package moneytransfer.mapper

import app.moneytransfer.model.Announcement
import app.moneytransfer.model.AnnouncementType
import com.fenretia.wallet.moneytransfer.data.network.model.AnnouncementResponse

class AnnouncementMapper {

    fun mapAnnouncement(response: AnnouncementResponse): Announcement {
        return Announcement(
            id = response.id,
            type = response.type?.resolveAnnouncementType() ?: AnnouncementType.UNKNOWN,
            text = response.text,
        )
    }

    /**
     * valueOf matches names exactly, including case, and runCatching turns its exception into
     * UNKNOWN.
     */
    private fun String.resolveAnnouncementType(): AnnouncementType =
        runCatching { AnnouncementType.valueOf(this) }.getOrDefault(AnnouncementType.UNKNOWN)
}
