/*
 * AgentMessage subtype with a nullable name and an Int position; messageId stays null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageQueueUpdate(
    agentId: String,
    val name: String?,
    val position: Int,
) : AgentMessage(agentId)
