/*
 * AgentMessage subtype with only a name; it never sets a messageId.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChatEnded(
    agentId: String,
    val name: String,
) : AgentMessage(agentId)
