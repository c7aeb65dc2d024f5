package support

/**
 * Support entry points; the existing comment marks only the chatbot entry.
 */
enum class SupportChannel {
    // Talk to Chatbot
    CHATBOT,

    MESSAGE_US,

    CALL_US
}
