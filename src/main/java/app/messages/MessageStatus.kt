package app.messages

/** Read state of a message; a status the app does not know counts as UNREAD. */
enum class MessageStatus {
    READ,
    UNREAD
}
