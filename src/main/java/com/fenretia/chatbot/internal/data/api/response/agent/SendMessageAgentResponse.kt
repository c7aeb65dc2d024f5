/*
 * Empty type for the send-to-agent reply; it keeps no data from the reply.
 */
package com.fenretia.chatbot.internal.data.api.response.agent

internal class SendMessageAgentResponse
