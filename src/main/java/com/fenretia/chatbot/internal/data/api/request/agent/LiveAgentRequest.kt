/*
 * Request used for live-agent calls, adding no fields beyond those BaseRequest supplies.
 */
package com.fenretia.chatbot.internal.data.api.request.agent

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class LiveAgentRequest : BaseRequest()
