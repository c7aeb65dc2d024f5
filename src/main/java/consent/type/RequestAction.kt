/*
 * Request actions: share a link, send, cancel, decline, or UNKNOWN.
 */
package consent.type

enum class RequestAction {
    SHARE_LINK,
    SEND,
    CANCEL,
    DECLINE,
    UNKNOWN
}
