/*
 * AgentMessage subtype with a required name and url; unlike the fail variant, name is non-null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChatRequestSuccess(
    agentId: String,
    val name: String,
    val url: String,
) : AgentMessage(agentId)
