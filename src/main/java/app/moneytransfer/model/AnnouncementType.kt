/*
 * Announcement types, parcelled by constant name in Announcement.
 */
package app.moneytransfer.model

enum class AnnouncementType {
    SUCCESS,
    INFO,
    WARNING,
    ERROR,
    UNKNOWN
}
