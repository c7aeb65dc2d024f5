/*
 * AgentMessage subtype where name may be null but reason is required; messageId stays null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChatRequestFail(
    agentId: String,
    val name: String?,
    val reason: String,
) : AgentMessage(agentId)
