/*
 * Adds a name and a url to the agentId stored by AgentMessage.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChasitorSessionData(agentId: String, val name: String, val url: String) : AgentMessage(agentId)
