package app.messages

/** Kind of a message-centre message; a type the app does not know is UNKNOWN. */
enum class MessageType {
    PROMO,
    WARNING,
    ONBOARDING,
    ANNOUNCEMENT,
    UNKNOWN
}
