/*
 * Lists the states a chat session screen can be in. Data and Error both carry the message list,
 * and Error adds a notification.
 */
package com.fenretia.chatbot.internal.presentation.session

import com.fenretia.chatbot.presentation.view.chat.model.Message
import notification.Notification

sealed class SessionState {

    data object Idle : SessionState()

    data object Loading : SessionState()

    data class Data(val data: List<Message>) : SessionState()

    data class Error(val data: List<Message>, val notification: Notification) : SessionState()

    data object MiawLiveAgentFailure : SessionState()
}
