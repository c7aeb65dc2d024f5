/*
 * AgentMessage subtype holding a name and a url, both non-null, with messageId left null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChasitorSessionData(
    agentId: String,
    val name: String,
    val url: String,
) : AgentMessage(agentId)
