/*
 * Holds returned agent messages; the list itself may be null.
 */
package com.fenretia.chatbot.data.api.response.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

data class AgentMessageResponse(
  val messages: List<AgentMessage>?
)
