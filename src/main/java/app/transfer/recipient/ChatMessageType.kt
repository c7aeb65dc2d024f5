/*
 * Chat message kinds: one general message type plus UNKNOWN.
 */
package app.transfer.recipient

enum class ChatMessageType {
    RS_VC_GENERAL_MESSAGE, UNKNOWN
}
