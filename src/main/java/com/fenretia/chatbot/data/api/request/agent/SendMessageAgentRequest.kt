/*
 * Agent-chat message body: the text plus user data inherited from BaseRequest.
 */
package com.fenretia.chatbot.data.api.request.agent

import com.fenretia.chatbot.data.api.request.BaseRequest

class SendMessageAgentRequest(val message: String) : BaseRequest()
