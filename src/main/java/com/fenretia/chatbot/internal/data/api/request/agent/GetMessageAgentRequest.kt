/*
 * Request for agent messages, carrying the id of the last message already received; that id is
 * nullable.
 */
package com.fenretia.chatbot.internal.data.api.request.agent

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class GetMessageAgentRequest(
    val lastMessageId: String?
) : BaseRequest()
