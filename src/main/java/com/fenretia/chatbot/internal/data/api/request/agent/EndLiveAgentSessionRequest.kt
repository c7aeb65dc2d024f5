/*
 * Marks a request to end a live agent session; it adds no members of its own to BaseRequest.
 */
package com.fenretia.chatbot.internal.data.api.request.agent

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class EndLiveAgentSessionRequest : BaseRequest()
