/*
 * AgentMessage subtype holding a name and a text, both non-null, with messageId null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChatMessage(
    agentId: String,
    val name: String,
    val text: String,
) : AgentMessage(agentId)
