/*
 * Contract for fetching an unread message count, suspending while it loads.
 */
package app.messages3

interface UnreadCountProvider {
    suspend fun getUnreadCount(): Int?
}
