/*
 * Two kinds of assistant: a virtual assistant or a live agent.
 */
package com.fenretia.chatbot.model

enum class AssistantType {
    VIRTUAL_ASSISTANT,
    LIVE_AGENT
}
