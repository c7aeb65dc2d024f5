/*
 * Request carrying one text message for the live agent, on top of the BaseRequest fields.
 */
package com.fenretia.chatbot.internal.data.api.request.agent

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class SendMessageAgentRequest(
    val message: String
) : BaseRequest()
