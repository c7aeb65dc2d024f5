/*
 * Holds a name, and passes agentId straight to the AgentMessage constructor.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChatEnded(agentId: String, val name: String) : AgentMessage(agentId)
