/*
 * Two-constant enum telling apart the VIRTUAL_ASSISTANT and LIVE_AGENT kinds.
 */
package com.fenretia.chatbot.internal.model

internal enum class AssistantType {
    VIRTUAL_ASSISTANT,
    LIVE_AGENT;
}
