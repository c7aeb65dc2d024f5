/*
 * Adds a name and a url, both non-null, to the base agentId.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChatRequestSuccess(agentId: String, val name: String, val url: String) : AgentMessage(agentId)
